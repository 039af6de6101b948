/*
 * Hosts the screen that adds a static route. It hides the activity toolbar while shown and
 * restores it in onDestroy. It builds a view and presenter and passes the arguments to the view.
 * Clicks are routed three ways: the interface dropdown and the LAN/WAN choices go to the view,
 * either save button goes to the presenter, and the back arrow opens a confirm dialog. Confirming
 * that dialog opens StaticRoutingFragment.
 */
package com.welvador.casa.dashboard.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.staticrouting.interfaces.AddNewRoutePresenter;
import com.welvador.casa.staticrouting.interfaces.AddNewRouteView;
import com.welvador.casa.staticrouting.presenter.AddNewRoutePresenterImpl;
import com.welvador.casa.staticrouting.view.AddNewRouteViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class AddNewRouteFragment extends Fragment implements View.OnClickListener {

    private Context mContext;
    private AddNewRouteView addNewRouteView;
    private AddNewRoutePresenter addNewRoutePresenter;
    private Logger logger = Logger.withTag(TAG);
    private static final String TAG = "AddNewRouteFragment";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so layout_ attributes on its root are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_add_new_ip, null);
        ((DashBoardActivity) mContext).hideToolBar();
        addNewRouteView = new AddNewRouteViewImpl(mContext);
        // The cast ties the presenter to AddNewRouteViewImpl and fails if another view
        // implementation is used.
        addNewRoutePresenter = new AddNewRoutePresenterImpl(mContext, (AddNewRouteViewImpl) addNewRouteView);
        addNewRouteView.initViews(view);
        addNewRouteView.manageArgument(getArguments());
        // This fragment receives the view's clicks and dispatches them in onClick below.
        addNewRouteView.setListeners(this);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((DashBoardActivity) mContext).showToolBar();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDownDownArrow:
                addNewRouteView.onDropDownInterfaceArrowClicked();
                break;

            case R.id.llLan:
                addNewRouteView.onLanCLick();
                break;

            case R.id.llWan:
                addNewRouteView.onWanClick();
                break;

            case R.id.imgBackArrow:
                showDialogForDataLoss();
                break;

            // Both save controls share one action.
            case R.id.neoEditNewRouteButton:
            case R.id.tv_save_create_ipv4:
                addNewRoutePresenter.onAddNewRouteButtonClicked();
                break;

        }
    }

    private void showDialogForDataLoss() {

        // The dialog is modal (not cancelable), so the user must pick one of its two buttons.
        CustomDialog customDialog = new CustomDialog(mContext, mContext.getString(R.string.leave_this_page),
                mContext.getString(R.string.if_you_go_back_changes_you_made_will_not_save),
                mContext.getString(R.string.stay),
                mContext.getString(R.string.leave_this_page_), true);
        customDialog.setCancelable(false);
        customDialog.show();
        customDialog.setConnectionFailedDialogCallBack(new CustomDialog.ConnectionFailedDialogCallBack() {
            @Override
            public void positiveButtonClicked() {

                customDialog.dismissDialog();
                ((DashBoardActivity) getFragmentContext()).getDashBoardActivityPresenter().openFragment(new StaticRoutingFragment(), StaticRoutingFragment.class.getSimpleName());

            }

            @Override
            public void negativeButtonClicked() {
                customDialog.dismissDialog();
            }
        });

        // The window is widened to full screen width after show, keeping its height to the
        // content.
        Window window = customDialog.getWindow();
        if (window != null)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private Context getFragmentContext() {
        return mContext;
    }
}
