/*
 * Binds the device details layout: the name and MAC fields, the block/unblock text and the save
 * menu item. isDeviceBlocked is set whenever the block text is updated, and it decides whether a
 * tap opens the block or the unblock confirmation; the confirmed choice goes to the presenter as
 * "deny" or "disable". initializeViews must run before any setter, setPresenter before a dialog is
 * confirmed, and onPreparedOptionMenu before the save item reacts to typing.
 */
package com.welvador.casa.connecteddevicedetails;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.welvador.casa.utils.dialog.CommonDialog;
import com.welvador.casa.utils.dialog.ICommonDialogCallBack;

import jp.co.valvilio.mobile.R;

public class ConnectedDeviceDetailsViewImpl implements ConnectedDeviceDetailsView {
    private AppCompatEditText edtDeviceName, edtDeviceMacAddress;
    private TextInputLayout textInputLayoutDeviceName;
    private Context mContext;
    private ConnectedDeviceDetailsPresenter connectedDeviceDetailsPresenter;
    private TextView tvBlockDevice;
    private CommonDialog customDialog;
    private MenuItem itemSave;
    /**
     * True after uiUpdateForUnblock, when the device counts as blocked, and false after
     * uiUpdateForBlock; onBlockUnblockButtonCLick reads it to choose the dialog.
     */
    private boolean isDeviceBlocked = false;

    public ConnectedDeviceDetailsViewImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void setPresenter(ConnectedDeviceDetailsPresenter presenter) {
        connectedDeviceDetailsPresenter = presenter;
    }

    @Override
    public void initializeViews(View view) {
        textInputLayoutDeviceName = view.findViewById(R.id.text_input_layout_device_name);
        edtDeviceName = view.findViewById(R.id.edtDeviceName);
        edtDeviceMacAddress = view.findViewById(R.id.edtDeviceMacAddress);
        tvBlockDevice = view.findViewById(R.id.tv_block_device);

        edtDeviceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The save item needs at least three characters, spaces included: "ab" hides and
                // disables it, and "abc" shows it. Until the menu is prepared, itemSave is null
                // and typing changes nothing.
                if (edtDeviceName.getText().toString().length() >= 3) {
                    if (itemSave != null) {
                        itemSave.setVisible(true);
                        itemSave.setEnabled(true);
                    }
                } else {
                    if (itemSave != null) {
                        itemSave.setVisible(false);
                        itemSave.setEnabled(false);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public String getInputName() {
        String deviceName = edtDeviceName.getText().toString();
        // An empty name sets the error on the input layout and returns null, which the presenter
        // takes as "do not save"; a name made only of spaces is not empty and is returned.
        if (deviceName.isEmpty()) {
            textInputLayoutDeviceName.setError(mContext.getString(R.string.txt_empty_field));
            return null;
        } else {
            return edtDeviceName.getText().toString();
        }
    }

    @Override
    public void setMacAddress(String mac) {
        edtDeviceMacAddress.setText(mac);
    }

    @Override
    public void setDeviceName(String name) {
        edtDeviceName.setText(name);
    }

    @Override
    public void setActualMacAddress(String actualMacAddress) {
        // Any "*" in the actual MAC marks the device as blocked: the block text is hidden and
        // isDeviceBlocked is set. A value without "*" gives the red block text.
        if (actualMacAddress.contains("*")) {
            uiUpdateForUnblock();
        } else {
            uiUpdateForBlock();

        }
    }

    @Override
    public void onBlockUnblockButtonCLick() {
        if (isDeviceBlocked) {
            // Flag 1 makes the confirmation unblock and flag 0 makes it block; see
            // showBlockUnblockAccessDialog.
            showBlockUnblockAccessDialog(mContext.getString(R.string.Unblock_Access), mContext.getString(R.string.txt_unblock_device_dialog_sub_title), mContext.getString(R.string.unblock_text), 1);
        } else {
            showBlockUnblockAccessDialog(mContext.getString(R.string.Block_Access), mContext.getString(R.string.block_this_device_will_prevent_this_device), mContext.getString(R.string.block_text), 0);

        }
    }

    @Override
    public void onBlockUnblockSuccess(String action) {
        // "block" moves to the blocked state; any other string, including "unblock", restores the
        // block text.
        if (action.equals("block")) {
            uiUpdateForUnblock();
        } else {
            uiUpdateForBlock();
        }
    }


    @Override
    public void onEditDeviceNameIconClicked() {
    }


    @Override
    public void setListener(View.OnClickListener listener) {
        tvBlockDevice.setOnClickListener(listener);
    }

    /**
     * Not blocked: shows the block text in R.color.color_E61717, with the block outline icon at
     * its start.
     */
    private void uiUpdateForBlock() {
        isDeviceBlocked = false;
        tvBlockDevice.setVisibility(View.VISIBLE);
        tvBlockDevice.setText(mContext.getString(R.string.block_this_device));
        tvBlockDevice.setTextColor(ContextCompat.getColor(mContext, R.color.color_E61717));
        tvBlockDevice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_block_outline, 0, 0, 0);

    }

    /**
     * Blocked: only hides the text. The presenter may show it again through
     * visibilityOfBlockThisDeviceButton, and a tap then opens the unblock dialog, since
     * isDeviceBlocked stays true.
     */
    private void uiUpdateForUnblock() {
        isDeviceBlocked = true;
        tvBlockDevice.setVisibility(View.GONE);

    }

    @Override
    public void visibilityOfBlockThisDeviceButton(boolean visibility) {
        // Changes visibility only; the text and isDeviceBlocked stay as they were.
        tvBlockDevice.setVisibility(visibility ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onPreparedOptionMenu(Menu menu) {
        itemSave = menu.findItem(R.id.action_save);
        if (itemSave != null) {
            // When the menu is prepared, a non-blank name shows the save item. This path never
            // hides it, and it trims spaces while the text watcher does not.
            if (!TextUtils.isEmpty(edtDeviceName.getText().toString().trim())) {
                itemSave.setVisible(true);
                itemSave.setEnabled(true);
            }
        }
    }

    /**
     * Flag 0 confirms with "deny" and any other flag with "disable". The dialog cannot be
     * cancelled, so only its two buttons close it, and the positive one calls the presenter before
     * dismissing.
     */
    public void showBlockUnblockAccessDialog(String title, String subTitle, String positiveBtn, int flag) {
        customDialog = new CommonDialog(mContext, title, subTitle,
                positiveBtn, mContext.getString(R.string.cancel), false,
                new ICommonDialogCallBack() {
                    @Override
                    public void onPositiveButtonClick() {
                        if (flag == 0) {
                            connectedDeviceDetailsPresenter.onBlockUnblockDevice("deny");
                        } else {
                            connectedDeviceDetailsPresenter.onBlockUnblockDevice("disable");
                        }

                        customDialog.dismissDialog();
                    }

                    @Override
                    public void onNegativeButtonClick() {
                        customDialog.dismissDialog();
                    }
                });

        customDialog.setCancelable(false);
        customDialog.show();
    }
}
