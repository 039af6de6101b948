/*
 * Drives the software update screen: it lists the logged-in user's connected devices, shows a
 * version panel for the tapped one, and hands update choices to the presenter. initView must run
 * first, since it binds every view field and creates the presenter that the dialogs later call.
 * setListForUpgradeVersion fills the list, and list taps arrive through
 * onSoftwareUpdateDeviceListClick and switch to the version panel. The panel's Update Now and
 * Update Later buttons open dialogs that send yes, no or an hour string to the presenter. Back
 * navigation returns from the panel to the list before leaving the screen.
 */
package com.welvador.casa.softwareupdate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.softwareupgrade.adapter.SoftwareUpgradeDeviceListAdapter;
import com.welvador.casa.softwareupgrade.bean.SoftwareSerialVersionModel;
import com.welvador.casa.softwareupgrade.notification.dialog.SoftwareUpdateLaterTimeDialog;
import com.welvador.casa.speedtest.helper.SpeedTestDeviceHelper;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.NeomorphFrameLayout;
import com.welvador.casa.utils.dialog.ConnectionErrorDialog;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.mobile.R;

public class SoftwareUpgradeViewImpl implements SoftwareUpgradeView, ISoftwareUpgradeDevice, View.OnClickListener {

    private static final String TAG = "SoftwareUpgradeViewImpl";
    private Context mContext;
    private RecyclerView rvSoftwareList;
    private Logger logger = Logger.withTag(SoftwareUpgradeViewImpl.class.getSimpleName());
    private LinearLayout llMainView, llVersionView;
    private NeomorphFrameLayout neomorphFrameLayoutUpdateNow, neomorphFrameLayoutUpdateLater;
    private TextView tvVersionAvailable, tvUpTODate;
    /**
     * Set from the response given to setListForUpgradeVersion.
     */
    public String deviceVersion;
    public SoftwareUpdatePresenter presenter;
    private SoftwareUpgradeDeviceListAdapter softwareUpgradeDeviceListAdapter;
    /**
     * Rebuilt on each setListForUpgradeVersion call; whether it is empty also decides where back
     * navigation goes.
     */
    private List<SoftwareSerialVersionModel> allDeviceList;
    private LinearLayout linearLayoutProgressBar;
    private CustomDialog customDialogSoftwareUpdate;
    private SoftwareUpdateLaterTimeDialog updateSoftwareLaterTimeDialog;

    public SoftwareUpgradeViewImpl(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Requires initView first, since the progress layout is bound there.
     */
    @Override
    public void hideShowProgressBar(boolean isVisible) {
        if (isVisible) {
            linearLayoutProgressBar.setVisibility(View.VISIBLE);
        } else {
            linearLayoutProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(View v) {
        rvSoftwareList = (RecyclerView) v.findViewById(R.id.rvDeviceList);
        ImageView ivBack = (ImageView) v.findViewById(R.id.back_arrow);
        TextView toolbarTitle = (TextView) v.findViewById(R.id.toolbar_title);
        llMainView = (LinearLayout) v.findViewById(R.id.llListView);
        llVersionView = v.findViewById(R.id.llVersionView);
        neomorphFrameLayoutUpdateNow = (NeomorphFrameLayout) v.findViewById(R.id.neoUpdateNowView);
        neomorphFrameLayoutUpdateLater = (NeomorphFrameLayout) v.findViewById(R.id.neoUpdateLaterView);
        tvVersionAvailable = (TextView) v.findViewById(R.id.tvVersionNameAvailable);
        tvUpTODate = (TextView) v.findViewById(R.id.tvUpToDateSoftware);
        TextView tvVersionName = (TextView) v.findViewById(R.id.tvVersionName);
        linearLayoutProgressBar = (LinearLayout) v.findViewById(R.id.llProgressBarLayout);


        toolbarTitle.setText(mContext.getResources().getString(R.string.Software_Update));
        // The presenter is created here, so initView must have run before any dialog below calls
        // it.
        presenter = new SoftwareUpgradePresenterImpl(mContext);

        tvVersionName.setText(mContext.getString(R.string.Version) + " " + SpeedTestDeviceHelper.getInstance(mContext).getVersionName());


        ivBack.setOnClickListener(this);
        neomorphFrameLayoutUpdateNow.setOnClickListener(this);
        neomorphFrameLayoutUpdateLater.setOnClickListener(this);

        // List setup only happens when the layout has the list view; the custom decorator below
        // draws the dividers from the white line drawable.
        if (rvSoftwareList != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            rvSoftwareList.setLayoutManager(linearLayoutManager);
            Drawable dividerDrawable = ContextCompat.getDrawable(mContext, R.drawable.white_line_border);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            if (dividerDrawable != null) {
                dividerItemDecoration.setDrawable(dividerDrawable);
            }
            DividerItemDecorator adapter = new DividerItemDecorator(dividerDrawable);
            rvSoftwareList.addItemDecoration(adapter);
            rvSoftwareList.setNestedScrollingEnabled(false);
            rvSoftwareList.setHasFixedSize(false);
        }
    }

    @Override
    public void manageOnBackPressed() {

        // From the version panel, back returns to the list only when a list exists; with no
        // devices the panel is the whole screen, so back leaves by popping the fragment back
        // stack, which needs the context to be a DashBoardActivity.
        if (llVersionView.getVisibility() == View.VISIBLE && allDeviceList != null && !allDeviceList.isEmpty()) {
            llVersionView.setVisibility(View.GONE);
            llMainView.setVisibility(View.VISIBLE);

        } else {
            ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_arrow:
                manageOnBackPressed();
                break;
            case R.id.neoUpdateLaterView:
                openSoftwareUpdateTimeLaterDilaog();
                break;
            case R.id.neoUpdateNowView:
                // With Wi-Fi the confirmation dialog opens directly; without it the connection
                // error dialog opens first and its callback then opens the same confirmation
                // dialog.
                if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                    showSoftwareWifiNotConnectDialog(mContext.getString(R.string.Software_Update),
                            mContext.getString(R.string.software_update_dialog_message), mContext.getString(R.string.Ok));

                } else {
                    showConnectionErrorDialog(mContext);
                }

                break;
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onSoftwareUpdateDeviceListClick(int position, boolean upgradeAvailableOrNot, String version) {

        // Not upgradable: show the up-to-date text, hide both buttons and show the formatted
        // current version.
        if (!upgradeAvailableOrNot) {
            tvUpTODate.setVisibility(View.VISIBLE);
            neomorphFrameLayoutUpdateLater.setVisibility(View.GONE);
            neomorphFrameLayoutUpdateNow.setVisibility(View.GONE);

            tvVersionAvailable.setText(mContext.getString(R.string.Version) + " " + MyApplication.get(mContext).getComponent().getAppHelper().getVersionCodeAfterFormatted(version));

        } else {

            // Upgradable but offline: only the error dialog is shown, and the panel keeps its
            // previous button state and text.
            if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                tvUpTODate.setVisibility(View.GONE);
                neomorphFrameLayoutUpdateLater.setVisibility(View.VISIBLE);
                neomorphFrameLayoutUpdateNow.setVisibility(View.VISIBLE);
                tvVersionAvailable.setText(mContext.getString(R.string.Latest_Version) + " " + version + " " + mContext.getString(R.string.is_available));

            } else {
                MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
            }

        }

        // Runs in every case, so the version panel replaces the list even after the connection
        // error dialog.
        llVersionView.setVisibility(View.VISIBLE);
        llMainView.setVisibility(View.GONE);


    }

    @Override
    public void openSoftwareUpdateTimeLaterDilaog() {
        // A new dialog is made on each call; the callback below reads this field, so it dismisses
        // the latest dialog.
        updateSoftwareLaterTimeDialog = new SoftwareUpdateLaterTimeDialog(mContext);
        updateSoftwareLaterTimeDialog.setCancelable(false);
        updateSoftwareLaterTimeDialog.show();
        updateSoftwareLaterTimeDialog.setSoftwareTimeDialogCallBack(new SoftwareUpdateLaterTimeDialog.SoftwareLaterTimeDailogCallback() {
            @Override
            public void cancelButtonClicked(String hour) {
                updateSoftwareLaterTimeDialog.dismiss();
                // Cancel still reaches the presenter, as the string no.
                presenter.setUpdateNow("no");
            }

            @Override
            public void setSelectedHourButtonClicked(String hour) {
                updateSoftwareLaterTimeDialog.dismiss();
                // The chosen hour string goes to the presenter unchanged as its updateNow value.
                presenter.setUpdateNow(hour);
            }
        });

        // Stretches the dialog to full width and sizes its height to its content.
        Window window = updateSoftwareLaterTimeDialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setListForUpgradeVersion(String response) {
        logger.d("Software Device Version____" + response);
        deviceVersion = response;
        // Serial and version pairs stored for upgrades, merged into the device list below.
        List<SoftwareSerialVersionModel> deviceSoftwareModel = MyApplication.get(mContext).getComponent().getPreferenceHelper().getSerailNumberListForSoftwareUpgrade();
        allDeviceList = new ArrayList<>();
        // While a device deletion is in progress the list stays empty, which shows the version
        // panel instead of the list.
        if (!DeviceHelper.getInstance().isDeleteDeviceInProgress()) {
            logger.d("SoftwareUpgradeViewImplEasy Id____" + MyApplication.get(mContext).getComponent().getPreferenceHelper().getLoginUserEasyId());
            List<DeviceDetail> deviceDetailList = MyApplication.get(mContext).getComponent().getRoomDbHelper().getAllConnectedDeviceWithEasyId(mContext, MyApplication.get(mContext).getComponent().getPreferenceHelper().getLoginUserEasyId());
            if (deviceDetailList != null && !deviceDetailList.isEmpty()) {
                for (DeviceDetail deviceDetail : deviceDetailList) {
                    // Each connected device starts with its own software version and the false
                    // flag; one model is appended per device, so both lists grow in step.
                    SoftwareSerialVersionModel model = new SoftwareSerialVersionModel(deviceDetail.getSerialNumber(), deviceDetail.getSoftwareVersion(), false);
                    allDeviceList.add(model);
                    if (deviceSoftwareModel != null && !deviceSoftwareModel.isEmpty()) {
                        for (SoftwareSerialVersionModel softwareSerialVersionModel : deviceSoftwareModel) {
                            // Serials match case-insensitively, and only the first stored match is
                            // used. Example: a stored entry for ab12 meets device AB12, so that
                            // device's model takes the stored updated version and is marked as
                            // coming from a notification.
                            if (softwareSerialVersionModel.getSerialNumber().equalsIgnoreCase(deviceDetail.getSerialNumber())) {
                                // indexOf looks up the device's slot and relies on the two lists
                                // growing in step to reach its model.
                                int position = deviceDetailList.indexOf(deviceDetail);
                                SoftwareSerialVersionModel softwareSerialVersionModel1 = allDeviceList.get(position);
                                softwareSerialVersionModel1.setUpdatedVersion(softwareSerialVersionModel.getUpdatedVersion());
                                softwareSerialVersionModel1.setFromNotification(true);
                                break;
                            }
                        }
                    }
                }
            }
        }


        if (allDeviceList != null && !allDeviceList.isEmpty()) {
            if (rvSoftwareList != null) {
                // The adapter is handed this object, which implements the device-click callback.
                softwareUpgradeDeviceListAdapter = new SoftwareUpgradeDeviceListAdapter(mContext, allDeviceList, this);
                rvSoftwareList.setAdapter(softwareUpgradeDeviceListAdapter);
            }
            llVersionView.setVisibility(View.GONE);
            llMainView.setVisibility(View.VISIBLE);
        } else {
            llVersionView.setVisibility(View.VISIBLE);
            llMainView.setVisibility(View.GONE);
        }

    }

    @Override
    public void showConnectionErrorDialog(Context context) {
        // Its callback closes the error dialog and then opens the update confirmation dialog.
        final ConnectionErrorDialog connectionErrorDialog = new ConnectionErrorDialog(context);
        connectionErrorDialog.setCancelable(false);
        connectionErrorDialog.show();
        connectionErrorDialog.setConnectionErrorCallBack(() -> {
            connectionErrorDialog.dismissDialog();
            showSoftwareWifiNotConnectDialog(mContext.getString(R.string.Software_Update),
                    mContext.getString(R.string.software_update_dialog_message), mContext.getString(R.string.Ok));
        });
        Window window = connectionErrorDialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Builds the update confirmation dialog with a cancel button and the given right button; it is
     * also registered with the presenter so the presenter can close it when the update ends.
     */
    public void showSoftwareWifiNotConnectDialog(String header, String message, String rightButtontext) {
        customDialogSoftwareUpdate = new CustomDialog(mContext, header, message, mContext.getString(R.string.cancel), rightButtontext, true);
        customDialogSoftwareUpdate.setCancelable(false);
        customDialogSoftwareUpdate.show();
        customDialogSoftwareUpdate.setConnectionFailedDialogCallBack(new CustomDialog.ConnectionFailedDialogCallBack() {
            @Override
            public void negativeButtonClicked() {
                // Closes at once and sends no to the presenter, which still runs the mDNS and
                // update path with that value.
                customDialogSoftwareUpdate.dismissDialog();
                presenter.setUpdateNow("no");

            }

            @Override
            public void positiveButtonClicked() {
                // Keeps the dialog open with a progress bar; the presenter's setMessage dismisses
                // it when the task reports back.
                customDialogSoftwareUpdate.hideRightButtonTextAndShowProgressBar();
                presenter.setUpdateNow("yes");

            }
        });
        Window window = customDialogSoftwareUpdate.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Registered right after show, before the user can tap either button.
        presenter.setView(customDialogSoftwareUpdate);
    }

    /**
     * Draws a divider under every visible child except the last, spanning the list's width inside
     * its padding.
     */
    public class DividerItemDecorator extends RecyclerView.ItemDecoration {

        private Drawable mDivider;

        public DividerItemDecorator(Drawable divider) {
            mDivider = divider;
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int dividerLeft = parent.getPaddingLeft();
            int dividerRight = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            // Stops at childCount - 2 so the last child gets no line: with 3 children, dividers go
            // under children 0 and 1, and with 0 or 1 children none are drawn.
            for (int i = 0; i <= childCount - 2; i++) {
                View child = parent.getChildAt(i);
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Each divider starts below the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                int dividerTop = child.getBottom() + params.bottomMargin;
                int dividerBottom = dividerTop + mDivider.getIntrinsicHeight();
                mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                mDivider.draw(c);
            }
        }
    }
}
