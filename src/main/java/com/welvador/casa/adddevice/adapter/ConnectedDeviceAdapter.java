/*
 * Binds a list of DeviceDetail entries into rows and marks each row online or offline by comparing
 * the device SSID with the SSID of the phone's current Wi-Fi network. A tap toggles the row's
 * selection for deletion while DeviceHelper reports a delete in progress, and reports each change
 * through IConnectedDeviceAdapter. Outside that mode, a tap makes the row's device the
 * DeviceHelper connected device and opens an admin login or device info fragment on the
 * DashBoardActivity. When Wi-Fi is not connected, a connection-error dialog is shown instead.
 * Selection state lives on the DeviceDetail objects, so it is shared with whoever holds the same
 * list.
 */
package com.welvador.casa.adddevice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.adddevice.AddDeviceActivityInteractor;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.dashboard.fragment.AdminLoginFragment;
import com.welvador.casa.dashboard.fragment.DeviceInfoFragment;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.NeomorphFrameLayout;

import java.util.List;

import jp.co.valvilio.mobile.R;

/**
 * This adapter is used to bind the connected device information
 */
public class ConnectedDeviceAdapter extends BaseAdapter
{
    /**
     * Used for resources, system services and dialogs, and cast to DashBoardActivity when
     * navigating, so it must be that activity for row taps to work.
     */
    private Context mContext;
    /**
     * Rows index straight into this list by position. updateDeviceList swaps the reference without
     * copying, so outside changes to the list show up on the next bind.
     */
    private List<DeviceDetail> deviceDetailList;
    private Logger logger = Logger.withTag(ConnectedDeviceAdapter.class.getSimpleName());
    /**
     * Holds the current Wi-Fi SSID with quotes removed, or the placeholder "<unknown ssid>" when
     * Wi-Fi is off. Only an exact, case-sensitive match with a device SSID shows that device as
     * online.
     */
    private String connectedDeviceSsid = "";
    private IConnectedDeviceAdapter iConnectedDeviceAdapter;
    /**
     * Stays null until showConnectionFailedDialog first builds a dialog. Each later call replaces
     * it, and getCustomDialog hands out the latest one.
     */
    private CustomDialog customDialog;
    /**
     * Passed through only to the reconnect call made from the dialog's positive button on older
     * Android versions.
     */
    private AddDeviceActivityInteractor.AddDeviceViewInteractor addDeviceViewInteractor;

    /**
     * Constructor of {@link ConnectedDeviceAdapter}
     *
     * @param mContext                 mContext
     * @param deviceDetailList         deviceDetailList
     * @param iConnectedDeviceAdapter  iConnectedDeviceAdapter
     * @param addDeviceViewInteractor  addDeviceViewInteractor
     */
    public ConnectedDeviceAdapter(Context mContext, List<DeviceDetail> deviceDetailList, IConnectedDeviceAdapter iConnectedDeviceAdapter, AddDeviceActivityInteractor.AddDeviceViewInteractor addDeviceViewInteractor)
    {
        this.mContext = mContext;
        this.deviceDetailList = deviceDetailList;
        this.iConnectedDeviceAdapter = iConnectedDeviceAdapter;
        this.addDeviceViewInteractor = addDeviceViewInteractor;
        // Seeds the SSID before the first bind, although getView recomputes it for every row.
        setConnectedDeviceSsid();
    }

    /**
     * This method is used to set the device at the given position as the connected device
     * and open its detail screen
     *
     * @param position position
     */
    private void deviceInfoActivity(int position)
    {
        // Must run before manageOnAdaptorItemClicked, which reads this connected device's auth key
        // and, in the error dialog, its SSID.
        DeviceHelper.getInstance().setConnectedDevice(deviceDetailList.get(position));
        manageOnAdaptorItemClicked();
    }

    /**
     * Looks up the row's views on every bind because no holder is cached with setTag.
     * llDeviceDetail is never assigned here, so its getter returns null.
     */
    private ConnectedDeviceViewHolder initView(View view)
    {
        ConnectedDeviceViewHolder connectedDeviceViewHolder = new ConnectedDeviceViewHolder();
        connectedDeviceViewHolder.setTvNetworkType(view.findViewById(R.id.tvNetwork_type));
        connectedDeviceViewHolder.setTvDeviceLocation(view.findViewById(R.id.tvDeviceLocation));
        connectedDeviceViewHolder.setTvDeviceStatus(view.findViewById(R.id.tvDeviceStatus));
        connectedDeviceViewHolder.setNeoDeviceDetail(view.findViewById(R.id.neoDeviceDetail));
        connectedDeviceViewHolder.setImgProductImage(view.findViewById(R.id.imgProductImage));
        return connectedDeviceViewHolder;
    }

    /**
     * Decides where a normal tap leads. A Wi-Fi connection is required to open any fragment;
     * without one, only the error dialog appears.
     */
    private void manageOnAdaptorItemClicked()
    {
        if(MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi())
        {
            // A connected device with no stored login auth key goes to AdminLoginFragment; any
            // non-null key goes to DeviceInfoFragment.
            if(DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey() == null)
            {
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new AdminLoginFragment(), AdminLoginFragment.class.getSimpleName());
            }
            else
                {
                    ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new DeviceInfoFragment(), DeviceInfoFragment.class.getSimpleName());
                }
        }
        else
        {
            showConnectionFailedDialog();
        }
    }

    /**
     * Handles a tap on a row. In delete mode the tap flips the device's selected flag; otherwise
     * it opens the device.
     */
    private void onConnectedDeviceClicked(int position, ConnectedDeviceViewHolder connectedDeviceViewHolder)
    {

        try
        {
            // While a delete is in progress, each tap toggles the row, keeping the model flag, the
            // callback's selection and the background colour in step.
            if (DeviceHelper.getInstance().isDeleteDeviceInProgress())
            {
                if (deviceDetailList.get(position).getSelected())
                {
                    deviceDetailList.get(position).setSelected(false);
                    iConnectedDeviceAdapter.removeSelectedDevice(deviceDetailList.get(position));
                    // Uses the same two colours that setDeviceDetail chooses from getSelected, so
                    // the repaint after notifyDataSetChanged matches this immediate change.
                    connectedDeviceViewHolder.getNeoDeviceDetail().setBackgroundColor(ContextCompat.getColor(mContext, R.color.neo_bckground));
                }
                else
                {
                    deviceDetailList.get(position).setSelected(true);
                    iConnectedDeviceAdapter.addSelectedDeviceToDelete(deviceDetailList.get(position));
                    connectedDeviceViewHolder.getNeoDeviceDetail().setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_CACADB));
                }
                // Rebinds every row, which repaints each one from its selected flag.
                notifyDataSetChanged();
            }
            else
            {
                deviceInfoActivity(position);
            }
        }
        catch(Exception e)
        {
            // Any exception is logged and the tap is dropped.
            logger.e(e);
        }
    }

    /**
     * Reads the Wi-Fi SSID only when the connection helper reports a Wi-Fi link. For example, a
     * reported value of "\"HomeNet\"" becomes HomeNet, which can then equal a device SSID stored
     * without quotes.
     */
    private void setConnectedDeviceSsid()
    {
        if(MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi())
        {
            connectedDeviceSsid = DeviceHelper.getInstance().getConnectedWifiSsid(mContext).replace("\"", "");
        }
        else
        {
            connectedDeviceSsid = "<unknown ssid>";
        }
    }

    /**
     * This method is used to set device details
     *
     * @param deviceDetail            deviceDetail
     * @param connectedDeviceViewHolder connectedDeviceViewHolder
     */
    private void setDeviceDetail(DeviceDetail deviceDetail, ConnectedDeviceViewHolder connectedDeviceViewHolder)
    {
        try
        {
            // The background is set from the model flag on every bind, so rows that Android reuses
            // never keep a stale highlight.
            if (deviceDetail.getSelected())
                connectedDeviceViewHolder.getNeoDeviceDetail().setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_CACADB));
            else
                connectedDeviceViewHolder.getNeoDeviceDetail().setBackgroundColor(ContextCompat.getColor(mContext, R.color.neo_bckground));

            // Matches without regard to case, so an SSID such as "CASA6_X1" gets the casa6 image.
            // A null or non-matching SSID falls back to img_casa.
            if(deviceDetail.getSsid() != null && deviceDetail.getSsid().toLowerCase().contains("casa6"))
                connectedDeviceViewHolder.getImgProductImage().setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.casa6img));
            else
                connectedDeviceViewHolder.getImgProductImage().setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_casa));

            connectedDeviceViewHolder.getTvNetworkType().setText(deviceDetail.getSsid());
            connectedDeviceViewHolder.getTvDeviceLocation().setText(deviceDetail.getSelectedRoom());

            // Online means the device's SSID equals the phone's current network name. Any other
            // SSID, including null, shows offline.
            if(connectedDeviceSsid != null && connectedDeviceSsid.equals(deviceDetail.getSsid()))
            {
                setUiForEnableDevice(connectedDeviceViewHolder);
            }
            else
            {
                setUiForDisableDevice(connectedDeviceViewHolder);
            }
        }
        catch (Exception e)
        {
           logger.e(e);
        }
    }

    /**
     * Tints the left, top, right and bottom compound drawables, skipping missing ones. SRC_IN
     * keeps each icon's shape and replaces its colour.
     */
    private void setTextViewDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * The dot drawable has to be set before tinting, because setTextViewDrawableColor only tints
     * drawables already attached to the view.
     */
    private void setUiForDisableDevice(ConnectedDeviceViewHolder connectedDeviceViewHolder)
    {
        connectedDeviceViewHolder.getTvDeviceStatus().setText(mContext.getResources().getString(R.string.offline));
        connectedDeviceViewHolder.getTvDeviceStatus().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot, 0, 0, 0);
        setTextViewDrawableColor(connectedDeviceViewHolder.getTvDeviceStatus(), R.color.color_CACADB);
    }

    /**
     * Same steps as the offline case, with the online label and colour.
     */
    private void setUiForEnableDevice(ConnectedDeviceViewHolder connectedDeviceViewHolder)
    {
        connectedDeviceViewHolder.getTvDeviceStatus().setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot, 0, 0, 0);
        connectedDeviceViewHolder.getTvDeviceStatus().setText(mContext.getResources().getString(R.string.online));
        setTextViewDrawableColor(connectedDeviceViewHolder.getTvDeviceStatus(), R.color.color_9FD476);
    }

    /**
     * This method is used to get the count of connected device list
     *
     * @return list count
     */
    @Override
    public int getCount()
    {
        return deviceDetailList.size();
    }

    public CustomDialog getCustomDialog()
    {
        return customDialog;
    }

    /**
     * This method is used to get the connected device list item
     *
     * @param position position
     * @return item on selected position
     */
    @Override
    public Object getItem(int position)
    {
        return deviceDetailList.get(position);
    }

    /**
     * This method is used to get connected device list item id
     *
     * @param i i
     * @return item position
     */
    @Override
    public long getItemId(int i)
    {
        // Row ids are just positions, so they are not stable when the list changes.
        return i;
    }

    /**
     * This method is used to bind the connected device information
     *
     * @param position    position
     * @param view        view
     * @param parent      parent
     * @return view of connected device
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        // Reuses the recycled row when one is given. Otherwise it inflates with no parent, which
        // the SuppressLint annotation allows. If inflation fails, the method returns null.
        if (view == null)
        {
            try
            {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.layout_connected_device, null);
            }
            catch (Exception e)
            {
                logger.e(e);
            }
        }

        if (view != null)
        {
            ConnectedDeviceViewHolder connectedDeviceViewHolder = initView(view);

            // Every bind overwrites the DeviceHelper connected device, so after a layout pass it
            // holds whichever row was bound last. A tap sets it again through deviceInfoActivity.
            DeviceHelper.getInstance().setConnectedDevice(deviceDetailList.get(position));
            // Recomputed for each row, so online status reflects Wi-Fi state at bind time rather
            // than construction time.
            setConnectedDeviceSsid();
            setDeviceDetail(deviceDetailList.get(position), connectedDeviceViewHolder);

            // A long press selects the row only when no delete is in progress. It does not call
            // notifyDataSetChanged; only this row's background changes right away.
            connectedDeviceViewHolder.getNeoDeviceDetail().setOnLongClickListener(view1 -> {
                if(!DeviceHelper.getInstance().isDeleteDeviceInProgress())
                {
                    deviceDetailList.get(position).setSelected(true);
                    iConnectedDeviceAdapter.addSelectedDeviceToDelete(deviceDetailList.get(position));
                    connectedDeviceViewHolder.getNeoDeviceDetail().setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_CACADB));
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            });

            // The captured position and holder belong to this bind; recycling the view replaces
            // this listener on the next bind.
            connectedDeviceViewHolder.getNeoDeviceDetail().setOnClickListener(v -> onConnectedDeviceClicked(position, connectedDeviceViewHolder));
        }
        return view;
    }

    /**
     * This method is used to reset the delete device functionality
     */
    public void resetDeviceSelection()
    {
        // Clears every selected flag and turns off the delete-in-progress flag. The flag stays on
        // if the list is null. Nothing is redrawn here, so the caller must refresh the list to
        // repaint.
        try
        {
            if(deviceDetailList != null)
            {
                for (DeviceDetail detail : deviceDetailList)
                {
                    detail.setSelected(false);
                }
                DeviceHelper.getInstance().setDeleteDeviceInProgress(false);
            }
        }
        catch(Exception e)
        {
            logger.e(e);
        }
    }

    /**
     * Clears selections like resetDeviceSelection, but leaves the delete-in-progress flag as it is
     * and does not redraw.
     */
    public void setAllSelectedAsFalse()
    {
        if(deviceDetailList != null)
        {
            for (DeviceDetail detail : deviceDetailList)
            {
                detail.setSelected(false);
            }
        }
    }

    /**
     * This class maintains the view holder for each component of item views
     */
    public class ConnectedDeviceViewHolder
    {
        /**
         * Filled by initView for each bind. The public fields and accessors hold the same
         * references.
         */
        public AppCompatTextView tvNetworkType;
        public AppCompatTextView tvDeviceLocation;
        public AppCompatTextView tvDeviceStatus;
        public LinearLayout llDeviceDetail;
        public NeomorphFrameLayout neoDeviceDetail;
        public AppCompatImageView imgProductImage;

        public AppCompatImageView getImgProductImage()
        {
            return imgProductImage;
        }

        public LinearLayout getLlDeviceDetail()
        {
            return llDeviceDetail;
        }

        public NeomorphFrameLayout getNeoDeviceDetail()
        {
            return neoDeviceDetail;
        }

        public AppCompatTextView getTvDeviceLocation()
        {
            return tvDeviceLocation;
        }

        public AppCompatTextView getTvDeviceStatus()
        {
            return tvDeviceStatus;
        }

        public AppCompatTextView getTvNetworkType()
        {
            return tvNetworkType;
        }

        public void setImgProductImage(AppCompatImageView imgProductImage)
        {
            this.imgProductImage = imgProductImage;
        }

        public void setLlDeviceDetail(LinearLayout llDeviceDetail)
        {
            this.llDeviceDetail = llDeviceDetail;
        }

        public void setNeoDeviceDetail(NeomorphFrameLayout neoDeviceDetail)
        {
            this.neoDeviceDetail = neoDeviceDetail;
        }

        public void setTvDeviceLocation(AppCompatTextView tvDeviceLocation)
        {
            this.tvDeviceLocation = tvDeviceLocation;
        }

        public void setTvDeviceStatus(AppCompatTextView tvDeviceStatus)
        {
            this.tvDeviceStatus = tvDeviceStatus;
        }

        public void setTvNetworkType(AppCompatTextView tvNetworkType)
        {
            this.tvNetworkType = tvNetworkType;
        }
    }

    /**
     * This method is used to update the list with added device
     */
    public void updateDeviceList(List<DeviceDetail> deviceDetailList)
    {
        // Nothing is redrawn here; the caller must call notifyDataSetChanged to show the new list.
        this.deviceDetailList = deviceDetailList;
        setConnectedDeviceSsid();
    }

    /**
     * Does nothing unless DeviceHelper has a connected device with a non-null SSID, because the
     * message text includes that SSID.
     */
    public void showConnectionFailedDialog()
    {
        if(DeviceHelper.getInstance().getConnectedDevice() !=  null && DeviceHelper.getInstance().getConnectedDevice().getSsid() != null)
        {
            // SDK versions above P (Android 10 and later) get a message with a Wi-Fi settings
            // button. Older versions get a try-again button.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
            {
                customDialog = new CustomDialog(mContext, mContext.getString(R.string.txt_Connection_error),
                        mContext.getString(R.string.connection_error_dialog_title_for_android_10_txt_1)+" "+DeviceHelper.getInstance().getConnectedDevice().getSsid()+mContext.getString(R.string.connection_error_dialog_title_for_android_10_txt_2),
                        mContext.getString(R.string.cancel),
                        mContext.getString(R.string.wifi_setting), true);
            }
            else
            {
                customDialog = new CustomDialog(mContext, mContext.getString(R.string.txt_Connection_error),
                        mContext.getString(R.string.txt_connection_error_note_first) + DeviceHelper.getInstance().getConnectedDevice().getSsid() + mContext.getString(R.string.txt_connection_error_note_second),
                        mContext.getString(R.string.cancel),
                        mContext.getString(R.string.try_again), true);
            }

            // Cannot be cancelled by back press or an outside tap, so only its two buttons close
            // it.
            customDialog.setCancelable(false);
            customDialog.show();

            customDialog.setConnectionFailedDialogCallBack(new CustomDialog.ConnectionFailedDialogCallBack() {
                @Override
                public void positiveButtonClicked() {
                    // The SDK check is repeated so the positive button matches the label that was
                    // chosen when the dialog was built.
                    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
                    {
                        customDialog.dismissDialog();
                        mContext.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                    else
                    {
                        // The dialog is not dismissed here; it is handed to the app helper's
                        // reconnect call together with the view interactor.
                        MyApplication.get(mContext).getComponent().getAppHelper().reConnectDeviceCall(customDialog,addDeviceViewInteractor);
                    }
                }

                @Override
                public void negativeButtonClicked() {
                    customDialog.dismissDialog();
                }
            });

            // Widens the dialog to the full screen width after show, when its window is available;
            // a null window leaves the default size.
            Window window = customDialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
