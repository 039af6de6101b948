/*
 * Screen for adding a URL or domain entry. On view creation it sets the toolbar title and back
 * arrow, and replaces the toolbar's navigation click with a leave-confirmation dialog. Confirming
 * the dialog pops the fragment back stack. A view/presenter pair is built and the UI is set up
 * from the arguments. The save menu item is looked up in onPrepareOptionsMenu, toggled through
 * enableDisableSaveButton and, when selected, asks the presenter to save.
 */
package com.welvador.casa.dashboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.parentalcontrol.AddNewUrlPresenter;
import com.welvador.casa.parentalcontrol.AddNewUrlPresenterImpl;
import com.welvador.casa.parentalcontrol.AddNewUrlView;
import com.welvador.casa.parentalcontrol.AddNewUrlViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class AddNewUrlFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "AddNewUrlFragment";
    private Context mContext;
    private MenuItem itemSave;
    private Logger logger = Logger.withTag(TAG);
    private AddNewUrlPresenter addNewUrlPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected would not be called for
        // this fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_add_new_url, container, false);
        ((DashBoardActivity) mContext).setToolbarTitle(mContext.getResources().getString(R.string.add_new_url_domain));
        ((DashBoardActivity) mContext).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        ((DashBoardActivity) mContext).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        View appBarLayout = ((DashBoardActivity) mContext).findViewById(R.id.app_bar_main);
        Toolbar toolbar = appBarLayout.findViewById(R.id.toolbar);
        // The navigation click is replaced, so the back arrow asks for confirmation instead of
        // going back directly.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogForDataLoss();
            }
        });
        // The view gets this fragment as its listener, and the presenter drives the same view
        // instance.
        AddNewUrlView addNewUrlView = new AddNewUrlViewImpl(mContext, view, this);
        addNewUrlPresenter = new AddNewUrlPresenterImpl(mContext, addNewUrlView);
        addNewUrlView.initViews();
        addNewUrlView.setListener(this);
        addNewUrlView.manageUiFromBundle(getArguments());

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        itemSave = menu.findItem(R.id.action_save);
        itemSave.setVisible(true);
        // Shown first, then enableDisableSaveButton(false) hides and disables it. Each menu
        // preparation therefore ends with save hidden until enableDisableSaveButton(true) is
        // called.
        enableDisableSaveButton(false);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        if (item.getItemId() == R.id.action_save) {
            // Returning true marks the item as handled, so the event goes no further.
            addNewUrlPresenter.onSaveChangesButtonCLicked();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

    }

    public void enableDisableSaveButton(boolean isEnable) {
        // itemSave is null until onPrepareOptionsMenu has run; calls before that do nothing.
        if (itemSave != null) {
            itemSave.setEnabled(isEnable);
            // Visibility follows the enabled state, so a disabled save button is also hidden.
            itemSave.setVisible(isEnable);
        }
    }

    private void showDialogForDataLoss() {

        CustomDialog customDialog = new CustomDialog(mContext, mContext.getString(R.string.leave_this_page),
                mContext.getString(R.string.if_you_leave_this_page_change_you_made_will_not_be_saved),
                mContext.getString(R.string.cancel),
                mContext.getString(R.string.leave_this_page_), true);
        // The dialog cannot be dismissed by back or an outside tap; only its buttons close it.
        customDialog.setCancelable(false);
        customDialog.show();
        customDialog.setConnectionFailedDialogCallBack(new CustomDialog.ConnectionFailedDialogCallBack() {
            @Override
            public void positiveButtonClicked() {
                customDialog.dismissDialog();
                ((DashBoardActivity) getFragmentContext()).getSupportFragmentManager().popBackStack();

            }

            @Override
            public void negativeButtonClicked() {
                customDialog.dismissDialog();
            }
        });

        Window window = customDialog.getWindow();
        if (window != null)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private Context getFragmentContext() {
        return mContext;
    }
}
