/*
 * Shows the list of blocked URLs and lets the user add one from the toolbar menu. onCreateView
 * sets up the toolbar with this fragment as its back callback, builds a ParentalControlViewImpl
 * and a presenter, and asks the presenter for the blocked list. The add menu item is made visible
 * in onPrepareOptionsMenu and forwarded to the presenter when chosen. Toolbar back opens
 * DeviceInfoFragment instead of popping the back stack.
 */
package com.welvador.casa.dashboard.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.ToolBarBackBtnCallBack;
import com.welvador.casa.parentalcontrol.ParentalControlPresenter;
import com.welvador.casa.parentalcontrol.ParentalControlPresenterImpl;
import com.welvador.casa.parentalcontrol.ParentalControlView;
import com.welvador.casa.parentalcontrol.ParentalControlViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class ParentalControlFragment extends Fragment implements View.OnClickListener, ToolBarBackBtnCallBack {

    @SuppressWarnings({"unused"})
    private Logger logger = Logger.withTag(TAG);
    private static final String TAG = "ParentalControlFragment";
    private Context mContext;
    private ParentalControlPresenter parentalControlPresenter;

    /**
     * Add menu item, found and made visible each time the menu is prepared.
     */
    private MenuItem itemAdd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Required for the add item callbacks below.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView;
        fragmentView = inflater.inflate(R.layout.fragment_parental_control, container, false);
        ((DashBoardActivity) mContext).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        // Passing this fragment as the callback makes onToolBarBackBtnClick run when the toolbar
        // back button is pressed.
        MyApplication.get(mContext).getComponent().getAppHelper().initToolBar((DashBoardActivity) mContext, mContext.getResources().getString(R.string.parental_control), this);
        ParentalControlView view = new ParentalControlViewImpl(mContext, fragmentView);
        parentalControlPresenter = new ParentalControlPresenterImpl(mContext, view);
        view.initViews();
        // This fragment is registered as the click listener, and onClick below handles no id.
        view.setListener(this);
        // Requests the blocked URL list as soon as the view is set up.
        parentalControlPresenter.getBlockedUrlList();

        return fragmentView;
    }

    /**
     * Takes no action for any view.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {

    }

    /**
     * Navigates to a new DeviceInfoFragment rather than popping the current one.
     */
    @Override
    public void onToolBarBackBtnClick() {
        ((DashBoardActivity)mContext).getDashBoardActivityPresenter().openFragment(new DeviceInfoFragment(), DeviceInfoFragment.class.getSimpleName());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Consumes the add item; other items go to the default handler.
        if (item.getItemId() == R.id.action_add) {
            parentalControlPresenter.onAddNewUrlButtonClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        itemAdd = menu.findItem(R.id.action_add);
        itemAdd.setVisible(true);
    }

}
