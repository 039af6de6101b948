/*
 * Controls the add-device screen's widgets for the presenter and acts as the callback for the
 * connected-device adapter and its connection dialog. The constructor finds the views and then
 * wires their clicks to the activity interactor, so the activity receives button taps.
 * setAdapterToList creates the adapter on first use and afterwards only swaps its data. Selection
 * callbacks from the adapter fill selectedDeviceDelete to switch between add and delete modes. The
 * context is cast to DashBoardActivity, so it must be that activity.
 */
package com.welvador.casa.adddevice;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.activity.ScannedBarcodeActivity;
import com.welvador.casa.adddevice.adapter.ConnectedDeviceAdapter;
import com.welvador.casa.adddevice.adapter.IConnectedDeviceAdapter;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.dialog.CameraAccessDialog;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MarshmallowHelper;
import com.welvador.casa.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.mobile.R;

/**
 * <p> AddDeviceView is a implementing class of AddDeviceViewInteractor. This is used for controlling UI for Add_device
 * screen.
 *
 */

public class AddDeviceViewImpl implements AddDeviceActivityInteractor.AddDeviceViewInteractor, IConnectedDeviceAdapter, CustomDialog.ConnectionFailedDialogCallBack {
    private final Context mContext;
    /**
     * Devices the user has marked for deletion. An ArrayList allows duplicates, so a device added
     * twice needs two removals.
     */
    private List<DeviceDetail> selectedDeviceDelete = new ArrayList<>();
    private Logger logger = Logger.withTag("AddDeviceView");
    private AddDeviceActivityInteractor addDeviceActivityInteractor;
    private TextView tvScanQrCode;
    private LinearLayout llNoDeviceAdded;
    private TextView tvViewSetupGuide;
    private MenuItem itemDelete;
    /**
     * Created lazily by setAdapterToList. manageOnActivityResultForAndroid10 and
     * removeSelectedDevice dereference it, so the list must have been set first.
     */
    private ConnectedDeviceAdapter connectedDeviceAdapter;
    private MenuItem itemRefresh;
    private MenuItem itemAdd;
    private MenuItem itemSave;
    private TextView tvGotoHome;
    private com.welvador.casa.speedtest.dialog.CustomDialog customDialog;

    public AddDeviceViewImpl(Context context, View rootView,
                             final AddDeviceActivityInteractor inactor) {
        this.mContext = context;
        addDeviceActivityInteractor = inactor;
        // Views must be found before setListener attaches listeners to them.
        initViews(rootView);
        setListener();
    }

    /**
     * Setting id for need views used in Add_device screen
     *
     * @param rootView root views of activity where we inflate the views
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews(View rootView) {
        ((DashBoardActivity) mContext).changeDrawerIcon();
        ((DashBoardActivity) mContext).setToolbarTitle(mContext.getString(R.string.home));
        tvScanQrCode = rootView.findViewById(R.id.tv_scan_qr_code);
        llNoDeviceAdded = rootView.findViewById(R.id.llNoDeviceAdded);
        tvViewSetupGuide = rootView.findViewById(R.id.tvViewSetupGuide);

    }


    /**
     * Set listener against click event of different button present on screen for user
     * interaction to perform action according button clicked
     */
    private void setListener() {
        // The activity interactor is passed as the click listener, so both taps are handled by the
        // activity.
        tvScanQrCode.setOnClickListener(addDeviceActivityInteractor);
        tvViewSetupGuide.setOnClickListener(addDeviceActivityInteractor);

    }


    /**
     * {@inheritdoc}
     */
    @Override
    public void manageAddDeviceClick(boolean isEnable) {
        // Both flags are set, so the view neither responds to clicks nor looks active when
        // disabled.
        tvScanQrCode.setClickable(isEnable);
        tvScanQrCode.setEnabled(isEnable);
    }


    /**
     * {@inheritdoc}
     */
    @Override
    public void manageOnActivityResultForAndroid10() {
        // When Wi-Fi is connected, the shared connected device is marked connected. Otherwise the
        // adapter's dialog opens with its having-problem section visible, the device is marked
        // disconnected and a try-again toast is shown.
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            DeviceHelper.getInstance().getConnectedDevice().setConnected(true);
        } else {

            connectedDeviceAdapter.getCustomDialog().show();
            connectedDeviceAdapter.getCustomDialog().manageHavingProblemLayoutVisibility(View.VISIBLE);
            DeviceHelper.getInstance().getConnectedDevice().setConnected(false);
            ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.try_again));

        }
    }


    /**
     * {@inheritdoc}
     */
    @Override
    public void onAddDeviceButtonClicked() {

        // Opens the scanner directly when the camera permission is already granted; otherwise
        // shows the camera access dialog.
        if (MarshmallowHelper.getInstance().isPermissionGrantedForCamera()) {
            MyApplication.get(mContext).getComponent().getAppHelper().openActivity(mContext, ScannedBarcodeActivity.class);
        } else {
            openRequestCameraPermissionDialog();
        }
    }

    @Override
    public void onPreparedOptionMenu(Menu menu) {
        // Menu items are cached for later use; findItem returns null for any ID missing from the
        // menu.
        itemAdd = menu.findItem(R.id.action_add);
        itemDelete = menu.findItem(R.id.action_delete);
        itemRefresh = menu.findItem(R.id.action_refresh);
        itemSave = menu.findItem(R.id.action_save);

    }


    /**
     * {@inheritdoc}
     */
    @Override
    public void openRequestCameraPermissionDialog() {
        Dialog dialog = new CameraAccessDialog(mContext);

        // The dialog cannot be dismissed by back press or outside touch, and its window layout is
        // adjusted after show().
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            // Width is 90 percent of the screen width, truncated to an int. On a 1080 px display
            // this gives 972 px, while height wraps content and the dialog is centered.
            layoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.90f);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;

            window.setAttributes(layoutParams);
        }
    }


    /**
     * {@inheritdoc}
     */
    @Override
    public void removeSelectedDevice(DeviceDetail deviceDetail) {
        // Does nothing when no device is selected. Removal uses equals on DeviceDetail. When the
        // last selection goes, the add icon returns and the adapter clears its selection state.
        if (selectedDeviceDelete != null && !selectedDeviceDelete.isEmpty()) {
            selectedDeviceDelete.remove(deviceDetail);
            if (selectedDeviceDelete.isEmpty()) {
                showAddDeviceIcon();
                connectedDeviceAdapter.resetDeviceSelection();
            }
        }
    }

    /**
     * {@inheritdoc}
     */
    @Override
    public void setAdapterToList(List<DeviceDetail> connectedDeviceList) {
        // The first call builds the adapter with this object as both the adapter callback and the
        // dialog callback. Later calls reuse it and notify it of the new list.
        if (connectedDeviceAdapter == null) {
            connectedDeviceAdapter = new ConnectedDeviceAdapter(mContext, connectedDeviceList, this, this);
        } else {
            connectedDeviceAdapter.updateDeviceList(connectedDeviceList);
            connectedDeviceAdapter.notifyDataSetChanged();
        }
        showGridView();
    }

    @Override
    public void addSelectedDeviceToDelete(DeviceDetail deviceDetail) {
        try {
            if (selectedDeviceDelete != null) {
                // Each selection also flags a delete in progress on the shared DeviceHelper and
                // switches the toolbar to the delete action. Exceptions are logged, not rethrown.
                selectedDeviceDelete.add(deviceDetail);
                DeviceHelper.getInstance().setDeleteDeviceInProgress(true);
                showDeleteDeviceIcon();
                manageDeleteDeviceClick(true);
            }
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void negativeButtonClicked() {

    }

    @Override
    public void positiveButtonClicked() {

    }

    @Override
    public void manageDeleteDeviceClick(boolean isClickable) {
    }

    @Override
    public void showDeleteDeviceIcon() {
    }

    @Override
    public void showGridView() {

    }

    @Override
    public void hideGridView() {
        ((DashBoardActivity) mContext).setToolbarTitle(mContext.getString(R.string.home));
        // Shows the empty-state layout after resetting the toolbar title to home.
        llNoDeviceAdded.setVisibility(View.VISIBLE);
    }

    @Override
    public void clickOnGoToHome() {

    }

    @Override
    public void loadDeviceList() {

    }

    @Override
    public void showAddDeviceIcon() {

    }


}
