/*
 * Shows the connected device's details. On view creation it sets up the toolbar, binds the text
 * views and starts an mDNS lookup. Both the lookup's success and its failure lead to
 * getDeviceInfo; on failure a multicast IPv4/IPv6 setup and a 500 ms pause come first.
 * getDeviceInfo shows a progress layout and runs a device-detail task, then fills the views from
 * the first entry under "result". A failed task leaves the screen with a toast, and a failed
 * internal login sends the user back to the add-device flow.
 */
package com.welvador.casa.dashboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.callbacks.ToolBarBackBtnCallBack;
import com.welvador.casa.casaapidetails.asynctask.DeviceDetailAsyncTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

import org.json.JSONObject;

/**
 * This Fragment is used for DeviceInfo
 */

public class AboutDeviceFragment extends Fragment implements ToolBarBackBtnCallBack, MdnsCallback {
    /**
     * Host activity captured in onCreate; onCreateView and every callback cast it to
     * DashBoardActivity, so it must be set before the view is built.
     */
    private Context mContext;
    private AppCompatTextView tvModelNumber;
    private AppCompatTextView tvSerialNumbr;
    private AppCompatTextView tvHardware;
    private AppCompatTextView tvBuildTime;
    private AppCompatTextView tvMemory;
    private AppCompatTextView tvSoftwareVersion;
    private View rootView;
    private LinearLayout llProgressBarLayout;
    private LinearLayout neoLayout;
    /**
     * TAG is a compile-time constant, so this initializer already sees its value even though TAG
     * is declared below.
     */
    private Logger logger = Logger.withTag(TAG);
    private static final String TAG = "AboutDeviceFragment";
    private AppCompatTextView tvMemoryHeader;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which relies on mContext being non-null.
        mContext = getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_about_device, container, false);
        ((DashBoardActivity) mContext).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        // Passing this as the back callback routes the toolbar back press to
        // onToolBarBackBtnClick.
        MyApplication.get(mContext).getComponent().getAppHelper().initToolBar((DashBoardActivity) mContext, mContext.getResources().getString(R.string.about_casa), (ToolBarBackBtnCallBack) this);

        // Views are bound before callForGetIp, because getDeviceInfo later changes
        // llProgressBarLayout and neoLayout.
        initialize();
        setListener();

        callForGetIp();

        return rootView;
    }

    private void callForGetIp() {

        logger.i("___GO FOR MDNS_______");
        // The task reports back through onMdnsSuccess or onMdnsFailure, and both lead to
        // getDeviceInfo.
        new MdnsAsyncTask(mContext, this).executeSerially();

    }

    private void initialize() {

        tvModelNumber = rootView.findViewById(R.id.tvModelNumber);
        tvSerialNumbr = rootView.findViewById(R.id.tvSerialNumber);
        tvHardware = rootView.findViewById(R.id.tvHardware);
        tvBuildTime = rootView.findViewById(R.id.tvBuildTime);
        tvMemory = rootView.findViewById(R.id.tvMemory);
        tvSoftwareVersion = rootView.findViewById(R.id.tvSoftwareVersion);
        llProgressBarLayout = rootView.findViewById(R.id.llProgressBarLayout);
        neoLayout = rootView.findViewById(R.id.neoLayout);
        tvMemoryHeader = rootView.findViewById(R.id.tvMemoryHeader);

        // On Casa6 devices the memory row is relabelled, matching setDeviceDetailOnView, which
        // fills that row with MacAddress instead of MemTotal.
        if (MyApplication.get(mContext).getComponent().getAppHelper().isCasa6Device())
            tvMemoryHeader.setText(mContext.getString(R.string.MAC_Address));

    }

    private void setListener() {
    }

    @Override
    public void onMdnsSuccess(String mdnsData) {
        // The mDNS data is not used; success simply moves on to the detail request.
        getDeviceInfo();

    }

    @Override
    public void onMdnsFailure() {

        logger.i("___GO FOR MULTICAST_______");

        try {
            // The multicast setup runs first, then the calling thread sleeps 500 ms before the
            // request. Any exception, interruption included, is only logged, and device info is
            // then not fetched.
            new MdnsHelper(mContext).setUpCallForIpV4AndV6(mContext);
            Thread.sleep(500);
            getDeviceInfo();
        } catch (Exception ex) {
            logger.e(" error in go for Multicast___________", ex);
        }
    }

    public void getDeviceInfo() {

        // The details stay hidden behind the progress layout until the task answers.
        llProgressBarLayout.setVisibility(View.VISIBLE);
        neoLayout.setVisibility(View.GONE);

        new DeviceDetailAsyncTask(mContext, new AsyncTaskCallback() {
            @Override
            public void onFailure() {

                ((DashBoardActivity) getFragmentContext()).onBackPressed();

                // The toast uses the activity context after leaving the screen, so it is still
                // shown once the fragment is popped.
                ToastUtil.getInstance(getFragmentContext()).showCasaCustomToast(getFragmentContext().getString(R.string.network_password_failed));

            }

            @Override
            public void onSuccess(String response) {
                try {

                    // A null response leaves the progress layout visible and the details hidden.
                    if (response != null) {

                        getProgressBarLayout().setVisibility(View.GONE);
                        getNeoLayout().setVisibility(View.VISIBLE);

                        JSONObject object = new JSONObject(response);
                        JSONObject jsonObject = object.getJSONObject("result");
                        // The first key under "result" is taken as the device entry; for
                        // {"result":{"X1":{...}}} it picks "X1". An empty "result" makes next()
                        // throw, which is caught and logged after the progress layout was already
                        // hidden.
                        String serialNumber = jsonObject.keys().next();
                        JSONObject jsonObject1 = jsonObject.getJSONObject(serialNumber);
                        setDeviceDetailOnView(jsonObject1);
                    }

                } catch (Exception e) {
                    getLogger().e(e);
                }
            }

            @Override
            public void onInternalLoginFail() {
                ToastUtil.getInstance(getFragmentContext()).showCasaCustomToast(getFragmentContext().getString(R.string.please_login_again));
                // The login-fail path shows a toast, then hands control to the app helper to
                // reopen the add-device flow.
                MyApplication.get(getFragmentContext()).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(getFragmentContext(), false);

            }
        }).executeThreadPool();

    }

    /**
     * This method is used to set data on View
     *
     * @param jsonObject device details
     */
    private void setDeviceDetailOnView(JSONObject jsonObject) {


        try {

            // Each getString throws if its key is missing, so the catch below stops at the first
            // missing field and leaves the remaining views unchanged.
            tvModelNumber.setText(jsonObject.getString(".name").trim());
            tvSerialNumbr.setText(jsonObject.getString("Serial_number").trim());
            tvHardware.setText(jsonObject.getString("Hardware").trim());
            tvBuildTime.setText(jsonObject.getString("Build_Time").trim());

            // The same device check as in initialize chooses the field: MemTotal for other
            // devices, MacAddress for Casa6.
            if (!MyApplication.get(mContext).getComponent().getAppHelper().isCasa6Device())
                tvMemory.setText(jsonObject.getString("MemTotal").trim());
            else
                tvMemory.setText(jsonObject.getString("MacAddress").trim());

            tvSoftwareVersion.setText(jsonObject.getString("RMN_Software_Version").trim());
        } catch (Exception e) {
            logger.e(e);
        }
    }


    private Logger getLogger() {
        return logger;
    }

    private LinearLayout getProgressBarLayout() {
        return llProgressBarLayout;
    }

    private Context getFragmentContext() {
        return mContext;
    }

    private LinearLayout getNeoLayout() {
        return neoLayout;
    }

    /**
     * The toolbar back button behaves like the system back press of the host activity.
     */
    @Override
    public void onToolBarBackBtnClick() {
        ((DashBoardActivity) mContext).onBackPressed();
    }
}
