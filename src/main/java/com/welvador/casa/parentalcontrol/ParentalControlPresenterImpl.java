/*
 * Loads the blocked URL list for the parental control screen and opens the add URL screen. Loading
 * follows the same route as saving: on Wi‑Fi an mDNS task locates the device, with a multicast
 * setup as fallback. The list request then drives the view's loading, list and empty states. Each
 * URL received is also kept in blockedUrlList, which is handed to the add screen in its arguments.
 * Opening that screen casts the Context, so it must be a DashBoardActivity.
 */
package com.welvador.casa.parentalcontrol;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.FemtoGetBlockedUrlCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoGetBlockedUrlList;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.casaapidetails.holder.BlockUrlList;
import com.welvador.casa.dashboard.fragment.AddNewUrlFragment;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import java.util.ArrayList;

import jp.co.valvilio.mobile.R;

/**
 * A presenter class implementing {@link ParentalControlPresenter} interface.
 */
public class ParentalControlPresenterImpl implements ParentalControlPresenter {
    private Context mContext;
    private ParentalControlView parentalControlView;
    private Logger logger = Logger.withTag(TAG);
    private static final String TAG = "ParentalControlPresenterImpl";
    /**
     * Only grows: each successful load with entries appends to it, and the same list object is
     * placed in the add screen's arguments.
     */
    public ArrayList<String> blockedUrlList = new ArrayList<>();

    public ParentalControlPresenterImpl(Context context, ParentalControlView parentalControlView) {
        this.mContext = context;
        this.parentalControlView = parentalControlView;
    }

    /**
     * Make mdns call if we are connected with wifi then on MdnsFailure we will trigger multicast dns call.
     */
    @Override
    public void getBlockedUrlList() {
        // Off Wi‑Fi no request is made and only the connection error dialog appears, so the view
        // keeps its current state.
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            new MdnsAsyncTask(mContext, new MdnsCallback() {
                @Override
                public void onMdnsSuccess(String femtoIPAddress) {
                    callForGetBlockedUrlList();
                }

                @Override
                public void onMdnsFailure() {
                    logger.i("___GO FOR MULTICAST_______");
                    try {
                        new MdnsHelper(mContext).setUpCallForIpV4AndV6(mContext);
                        // After the multicast setup the callback thread waits 500 ms before
                        // requesting the list. Any exception from the setup, the wait or starting
                        // the request is logged, and nothing else happens.
                        Thread.sleep(500);
                        callForGetBlockedUrlList();
                    } catch (Exception e) {
                        logger.e(TAG + "_________", e);
                    }
                }
            }).executeSerially();
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    /**
     * It will call our feature API to get blocked url list and show on ui. If url list is empty show message.
     */
    private void callForGetBlockedUrlList() {
        // Shows the progress layout and hides the content. onSuccess and onFailure both restore
        // them through manageUiAfterGettingUrlList.
        parentalControlView.manageUiBeforeGettingUrlList();
        new FemtoGetBlockedUrlList(mContext, new FemtoGetBlockedUrlCallback() {
            @Override
            public void onInternalLoginFail() {
                MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
            }

            @Override
            public void onSuccess(BlockUrlList data) {
                parentalControlView.manageUiAfterGettingUrlList();
                // A non-empty result fills the recycler view and is saved for the add screen. An
                // empty one shows the two empty-state messages instead.
                if (!data.getBlockedWebsites().isEmpty()) {
                    parentalControlView.initRecyclerViewAndShowUrlList(data.getBlockedWebsites());
                    blockedUrlList.addAll(data.getBlockedWebsites());
                } else {
                    parentalControlView.manageUiOnNoUrlInList();
                }
            }

            @Override
            public void onFailure() {
                parentalControlView.manageUiAfterGettingUrlList();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.try_again));
            }
        }).executeThreadPool();
    }

    /**
     * This will be called when the add new url button is clicked
     * In this case we redirect the user to add new url screen.
     */
    @Override
    public void onAddNewUrlButtonClicked() {
        Fragment addNewUrlFragment = new AddNewUrlFragment();
        Bundle bundle = new Bundle();
        // These three keys are read by the add screen's manageUiFromBundle. The true flag selects
        // add mode rather than edit, and the empty URL leaves the field blank, so save stays
        // disabled.
        bundle.putBoolean("isFromAddNewUrlButton", true);
        bundle.putStringArrayList("block_url_list", blockedUrlList);
        bundle.putString("blocked_url", "");
        addNewUrlFragment.setArguments(bundle);
        ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(addNewUrlFragment, AddNewUrlFragment.class.getSimpleName());
    }
}
