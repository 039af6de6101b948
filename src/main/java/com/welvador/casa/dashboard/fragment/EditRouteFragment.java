/*
 * Hosts the screen for editing one static route. It hides the dashboard toolbar while shown and
 * restores it when destroyed. It builds an EditRouteViewImpl and an EditRoutePresenterImpl, wires
 * them to each other, and gives the view the Route passed in the arguments. Clicks from the view's
 * widgets come back to this fragment: save goes to the presenter's API call, while delete, WAN/LAN
 * selection and the interface dropdown go to the view. Leaving through the back arrow asks for
 * confirmation first, then opens StaticRoutingFragment through the activity presenter.
 */
package com.welvador.casa.dashboard.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.casaapidetails.holder.Route;
import com.welvador.casa.staticrouting.interfaces.EditRoutePresenter;
import com.welvador.casa.staticrouting.interfaces.EditRouteView;
import com.welvador.casa.staticrouting.presenter.EditRoutePresenterImpl;
import com.welvador.casa.staticrouting.view.EditRouteViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class EditRouteFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = EditRouteFragment.class.getSimpleName();
    private Context mContext;
    private EditRoutePresenter editRoutePresenter;
    private EditRouteView editRouteView;
    private Route selectedRoute;
    private Logger logger = Logger.withTag(TAG);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the host activity as the context; every later cast to DashBoardActivity assumes
        // the fragment is hosted there.
        mContext = getActivity();
    }

    @Override
    public void onDestroy() {
        // Shows the toolbar again, undoing the hideToolBar call made in onCreateView.
        super.onDestroy();
        ((DashBoardActivity) mContext).showToolBar();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_ip, null);
        ((DashBoardActivity) mContext).hideToolBar();
        EditRouteViewImpl editRouteViewImpl = new EditRouteViewImpl(mContext);
        editRouteView = editRouteViewImpl;
        EditRoutePresenterImpl editRoutePresenterImpl = new EditRoutePresenterImpl(mContext, editRouteViewImpl);
        editRoutePresenter = editRoutePresenterImpl;
        // The presenter already got the view in its constructor, and here the view gets the
        // presenter, so each side can call the other.
        editRouteView.setEditRoutePresenter(editRoutePresenterImpl);
        // Reads the route to edit from the "routeList" argument as a Serializable, so whoever
        // opens this fragment must set arguments with that key.
        selectedRoute = (Route) getArguments().getSerializable("routeList");
        // Order matters here: views are created first, then listeners are attached, and only then
        // are they filled by setSelectedRoute and manageRouteJsonData.
        editRouteView.initViews(view);
        editRouteView.setListeners(this);
        editRouteView.setSelectedRoute(selectedRoute);
        editRouteView.manageRouteJsonData();
        return view;
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        // The floating button and the text button both save, and the two delete controls open the
        // same confirmation, so each pair shares one case.
        switch (v.getId()) {
            case R.id.imgBackArrow:
                showDialogForDataLoss();
                break;
            case R.id.neoEditNewRouteButton:
            case R.id.tv_save_edit_ipv4:
                editRoutePresenter.manageEditRouteApiCall();
                break;
            case R.id.neoDeleteRouteButton:
            case R.id.tv_delete_route:
                editRouteView.openDeleteRouteConformationDialog();
                break;
            case R.id.llWan:
                editRouteView.onWanClick();
                break;
            case R.id.llLan:
                editRouteView.onLanCLick();
                break;
            case R.id.imgDownArrow:
                editRouteView.onDropDownInterfaceArrowClicked();
                break;
            default:
                break;
        }
    }


    /**
     * Shows a dialog that cannot be cancelled by tapping outside. The positive button leaves by
     * opening the static route list, and the negative button only closes the dialog and keeps the
     * edits.
     */
    private void showDialogForDataLoss() {
        CustomDialog dialog = new CustomDialog(mContext,
                mContext.getString(R.string.leave_this_page),
                mContext.getString(R.string.if_you_go_back_changes_you_made_will_not_save),
                mContext.getString(R.string.cancel),
                mContext.getString(R.string.leave_this_page_),
                true);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setConnectionFailedDialogCallBack(new CustomDialog.ConnectionFailedDialogCallBack() {
            @Override
            public void positiveButtonClicked() {
                dialog.dismissDialog();
                ((DashBoardActivity) getFragmentContext(EditRouteFragment.this)).getDashBoardActivityPresenter()
                            .openFragment(new StaticRoutingFragment(),
                                    StaticRoutingFragment.class.getSimpleName());
            }

            @Override
            public void negativeButtonClicked() {
                dialog.dismissDialog();
            }
        });
        // The window is resized after show(), to full screen width and wrapped height, and only
        // when the dialog has a window.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Static accessor that lets the anonymous dialog callback reach this fragment's stored
     * context.
     */
    public static Context getFragmentContext(EditRouteFragment editRouteFragment) {
        return editRouteFragment.mContext;
    }
}
