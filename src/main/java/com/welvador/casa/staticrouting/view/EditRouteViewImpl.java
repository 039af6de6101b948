/*
 * Connects the edit screen for one static route to an EditRoutePresenter. It looks up the widgets,
 * fills them from the chosen route's JSON, and checks the input both as the user types and again
 * on save. It also shows the loading dialog and the delete confirmation. initViews must run first,
 * because every widget field stays null until then. setSelectedRoute must come before
 * manageRouteJsonData and before any text edit, because both read the route's IP type. That type
 * picks the IPv4 rules, where the netmask is shown and checked, or the IPv6 rules, where the
 * netmask is hidden and skipped.
 */
package com.welvador.casa.staticrouting.view;

import android.content.Context;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.casaapidetails.holder.Route;
import com.welvador.casa.staticrouting.interfaces.EditRoutePresenter;
import com.welvador.casa.staticrouting.interfaces.EditRouteView;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MultiTextWatcher;
import com.welvador.casa.utils.NeomorphFrameLayout;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.DialogLoding;

import jp.co.valvilio.mobile.R;

import org.json.JSONException;
import org.json.JSONObject;

public class EditRouteViewImpl implements EditRouteView {
    /**
     * Tagged with the class's simple name and used only to report JSON parse failures in
     * manageRouteJsonData.
     */
    private Logger logger = Logger.withTag(EditRouteViewImpl.class.getSimpleName());
    private EditRoutePresenter editRoutePresenter;
    /**
     * A single loading dialog, built in the constructor, serves both the delete and the edit busy
     * states, so show and hide calls from the two flows act on the same dialog.
     */
    private DialogLoding dialogLoding;
    private Context mContext;
    private AppCompatEditText edtTarget;
    private AppCompatEditText edtNetmask;
    private AppCompatEditText edtGateway;
    private AppCompatEditText edtMatrix;
    private AppCompatImageView imgDownArrow;
    /**
     * The route being edited. Its IP type decides the title, validation and dialog text, and its
     * JSON and section name feed manageRouteJsonData and the delete call.
     */
    private Route selectedRoute;
    private LinearLayout llSelectInterface;
    private AppCompatTextView tvDeleteRoute;
    private NeomorphFrameLayout neoEditNewRouteButton;
    private AppCompatTextView tvDeleteRouteText;
    private ProgressBar deleteRouteProgressBar;
    private AppCompatImageView imgBackArrow;
    private LinearLayout llLan, llWan;
    private AppCompatImageView imgWanTick, imgLanTick;
    /**
     * tvSelectedInterfaceType holds the interface value that getInputText returns. It is filled
     * either from the route JSON or by onLanCLick and onWanClick.
     */
    private AppCompatTextView tvSelectedInterfaceType, tvLan, tvWan;
    private LinearLayout llNetmaskLayout;
    private AppCompatTextView tvtToolbarTitle;
    private AppCompatTextView tvSaveEditedIp;
    private ProgressBar editRouteProgressBar;
    private AppCompatTextView tvTargetError;
    private AppCompatTextView tvNetmaskError;
    private AppCompatTextView tvGatewayError;

    /**
     * Only the context and loading dialog are set here; the widget fields stay null until
     * initViews runs.
     */
    public EditRouteViewImpl(Context mContext) {
        this.mContext = mContext;
        dialogLoding = new DialogLoding(mContext);
    }

    @Override
    public void setListeners(View.OnClickListener listener) {
        // One listener receives clicks from all six views, so it has to tell them apart itself,
        // for example by view id.
        tvSaveEditedIp.setOnClickListener(listener);
        tvDeleteRoute.setOnClickListener(listener);
        imgBackArrow.setOnClickListener(listener);
        imgDownArrow.setOnClickListener(listener);
        llLan.setOnClickListener(listener);
        llWan.setOnClickListener(listener);
    }

    @Override
    public void openDeleteRouteConformationDialog() {
        CustomDialog customDialog;
        // Any IP type other than "Ipv4", compared ignoring case, gets the IPv6 title and message.
        if (selectedRoute.getRouteIpType().equalsIgnoreCase("Ipv4"))
            customDialog = new CustomDialog(mContext, mContext.getString(R.string.delete_ipv4_route), mContext.getString(R.string.delete_route_dialog_text_for_ipv4), mContext.getString(R.string.cancel), mContext.getString(R.string.delete), true);
        else
            customDialog = new CustomDialog(mContext, mContext.getString(R.string.delete_ipv6_route), mContext.getString(R.string.delete_route_dialog_text_for_ipv6), mContext.getString(R.string.cancel), mContext.getString(R.string.delete), true);
        customDialog.setCancelable(false);
        customDialog.show();
        // The callback is attached after show(). Both buttons dismiss the dialog, and only the
        // positive one starts the delete through the presenter, passing the route's section name
        // and IP type.
        customDialog.setConnectionFailedDialogCallBack(new CustomDialog.ConnectionFailedDialogCallBack() {
            @Override
            public void positiveButtonClicked() {
                customDialog.dismissDialog();
                editRoutePresenter.manageDeleteRouteApiCall(mContext, selectedRoute.getRouteSectionName(), selectedRoute.getRouteIpType());
            }

            @Override
            public void negativeButtonClicked() {
                customDialog.dismissDialog();
            }
        });
        // The window is sized after show() to full width and content height; getWindow can return
        // null, hence the check.
        Window window = customDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void doBeforeDeleteRoute() {
        // Hides the delete label while the loading dialog is up; doAfterDeleteRoute restores both.
        dialogLoding.showDialog();
        tvDeleteRouteText.setVisibility(View.GONE);
    }

    @Override
    public void doAfterDeleteRoute() {
        dialogLoding.hideDialog();
        tvDeleteRouteText.setVisibility(View.VISIBLE);
    }

    @Override
    public void doBeforeEditRoute() {
        dialogLoding.showDialog();
        // Disables save so it cannot be pressed again while the edit request runs;
        // doAfterEditRoute turns it back on.
        tvSaveEditedIp.setEnabled(false);
        tvSaveEditedIp.setEnabled(false);
    }

    @Override
    public void doAfterEditRoute() {
        dialogLoding.hideDialog();
        tvSaveEditedIp.setEnabled(true);
        tvSaveEditedIp.setEnabled(true);

    }

    @Override
    public String[] getInputText() {
        // Slots are 0 interface, 1 target, 2 netmask (null for non-IPv4 routes), 3 gateway and 4
        // metric. Any failed check returns an empty array instead, so callers must test the length
        // before reading slots.
        String[] inputDataString = new String[5];
        // Checks run in a fixed order and stop at the first failure, so each call reports one
        // problem. For example, an IPv4 route with an empty gateway and a bad netmask shows only
        // the gateway toast.
        if (edtGateway.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.gateway_field_is_required));
            return new String[0];
        } else if (selectedRoute.getRouteIpType().equalsIgnoreCase("Ipv4") && edtNetmask.getText().toString().trim().isEmpty()) {
            tvNetmaskError.setText(mContext.getString(R.string.netmask_field_is_required));
            return new String[0];
        } else if (selectedRoute.getRouteIpType().equalsIgnoreCase("Ipv4") && !MyApplication.get(mContext).getComponent().getAppHelper().validateIpAddressAndNetmask(edtNetmask.getText().toString().trim())) {
            tvNetmaskError.setText(mContext.getString(R.string.enter_valid_netmask));
            return new String[0];
        } else if (edtTarget.getText().toString().trim().isEmpty()) {
            tvTargetError.setText(mContext.getString(R.string.target_field_is_required));
            return new String[0];
        } else if (selectedRoute.getRouteIpType().equalsIgnoreCase("Ipv4") && !MyApplication.get(mContext).getComponent().getAppHelper().validateIpAddressAndNetmask(edtTarget.getText().toString().trim())) {
            tvTargetError.setText(mContext.getString(R.string.enter_valid_target));
            return new String[0];
        } else if (selectedRoute.getRouteIpType().equalsIgnoreCase("Ipv6") && !MyApplication.get(mContext).getComponent().getAppHelper().validateIpv6withSubnetMaskingAddress(edtTarget.getText().toString().trim())) {
            tvTargetError.setText(mContext.getString(R.string.enter_valid_target));
            return new String[0];
        } else if (selectedRoute.getRouteIpType().equalsIgnoreCase("Ipv4") && !MyApplication.get(mContext).getComponent().getAppHelper().validateIpAddressAndNetmask(edtGateway.getText().toString().trim())) {
            tvGatewayError.setText(mContext.getString(R.string.enter_valid_gateway));
            return new String[0];
        } else if (selectedRoute.getRouteIpType().equalsIgnoreCase("Ipv6") && !MyApplication.get(mContext).getComponent().getAppHelper().validateIpv6Address(edtGateway.getText().toString().trim())) {
            tvGatewayError.setText(mContext.getString(R.string.enter_valid_gateway));
            return new String[0];
        } else if (tvSelectedInterfaceType.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_select_interface));
            return new String[0];
        } else {
            // The interface is taken untrimmed, exactly as displayed, e.g. "LAN" after
            // manageRouteJsonData upper-cases a JSON value of "lan".
            inputDataString[0] = tvSelectedInterfaceType.getText().toString();
            inputDataString[1] = edtTarget.getText().toString().trim();
            if (selectedRoute.getRouteIpType().equalsIgnoreCase("Ipv4")) {
                inputDataString[2] = edtNetmask.getText().toString().trim();
            } else {
                inputDataString[2] = null;
            }
            inputDataString[3] = edtGateway.getText().toString().trim();
            // The metric is never validated and may be an empty string.
            inputDataString[4] = edtMatrix.getText().toString().trim();
            return inputDataString;
        }
    }

    @Override
    public void initViews(View view) {
        edtTarget = view.findViewById(R.id.edtTarget);
        edtNetmask = view.findViewById(R.id.edtNetmask);
        edtGateway = view.findViewById(R.id.edtGateway);
        edtMatrix = view.findViewById(R.id.edtMatrix);
        imgDownArrow = view.findViewById(R.id.imgDownArrow);
        llSelectInterface = view.findViewById(R.id.ll_select_interface);
        tvDeleteRoute = view.findViewById(R.id.tv_delete_route);
        neoEditNewRouteButton = view.findViewById(R.id.neoEditNewRouteButton);
        tvDeleteRouteText = view.findViewById(R.id.tvDeleteRouteText);
        deleteRouteProgressBar = view.findViewById(R.id.deleteRouteProgressBar);
        imgBackArrow = view.findViewById(R.id.imgBackArrow);
        llLan = view.findViewById(R.id.llLan);
        llWan = view.findViewById(R.id.llWan);
        tvSelectedInterfaceType = view.findViewById(R.id.tvSelectedInterfaceType);
        imgLanTick = view.findViewById(R.id.imgLanTick);
        imgWanTick = view.findViewById(R.id.imgWanTick);
        tvWan = view.findViewById(R.id.tvWan);
        tvLan = view.findViewById(R.id.tvLan);
        llNetmaskLayout = view.findViewById(R.id.llNetmaskLayout);
        tvtToolbarTitle = view.findViewById(R.id.tvtToolbarTitle);
        tvTargetError = view.findViewById(R.id.tvTargetError);
        tvNetmaskError = view.findViewById(R.id.tvNetmaskError);
        tvGatewayError = view.findViewById(R.id.tvGatewayError);
        tvSaveEditedIp = view.findViewById(R.id.tv_save_edit_ipv4);
        // Save starts disabled; only the text watcher below turns it on, once every required field
        // passes its check.
        tvSaveEditedIp.setClickable(false);
        tvSaveEditedIp.setEnabled(false);
        // One watcher covers all four fields, and any change rechecks every field, so the error
        // labels and save state reflect the whole form rather than just the edited field.
        new MultiTextWatcher()
                .registerEditText(edtTarget)
                .registerEditText(edtGateway)
                .registerEditText(edtNetmask)
                .registerEditText(edtMatrix)
                .setCallback(new MultiTextWatcher.TextWatcherWithInstance() {
                    @Override
                    public void beforeTextChanged(EditText editText, CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(EditText editText, CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(EditText editText, Editable editable) {
                        // This reads the route's IP type on every edit, so setSelectedRoute must
                        // have run before any registered field changes.
                        if (selectedRoute.getRouteIpType().equalsIgnoreCase("Ipv4")) {
                            // An empty field hides its error instead of showing one, so a blank
                            // form shows no errors yet still keeps save disabled.
                            if (edtTarget.getText().toString().isEmpty()) {
                                tvTargetError.setVisibility(View.GONE);
                            } else {
                                if (!MyApplication.get(mContext).getComponent().getAppHelper().validateIpAddressAndNetmask(edtTarget.getText().toString())) {
                                    tvTargetError.setVisibility(View.VISIBLE);
                                } else {
                                    tvTargetError.setVisibility(View.GONE);
                                }
                            }
                            if (edtNetmask.getText().toString().isEmpty()) {
                                tvNetmaskError.setVisibility(View.GONE);
                            } else {
                                if (!MyApplication.get(mContext).getComponent().getAppHelper().validateIpAddressAndNetmask(edtNetmask.getText().toString())) {
                                    tvNetmaskError.setVisibility(View.VISIBLE);
                                } else {
                                    tvNetmaskError.setVisibility(View.GONE);
                                }
                            }
                            if (edtGateway.getText().toString().isEmpty()) {
                                tvGatewayError.setVisibility(View.GONE);
                            } else {
                                if (!MyApplication.get(mContext).getComponent().getAppHelper().validateIpAddressAndNetmask(edtGateway.getText().toString())) {
                                    tvGatewayError.setVisibility(View.VISIBLE);
                                } else {
                                    tvGatewayError.setVisibility(View.GONE);
                                }
                            }

                            // Save is enabled only when gateway, target and netmask are all
                            // non-empty and pass the IPv4 check; metric plays no part. For
                            // example, a valid target and gateway with an empty netmask keep save
                            // disabled and grey (color_D6D6DE).
                            if (edtGateway.getText().toString().isEmpty() || !MyApplication.get(mContext).getComponent().getAppHelper().validateIpAddressAndNetmask(edtGateway.getText().toString()) || edtTarget.getText().toString().isEmpty() || !MyApplication.get(mContext).getComponent().getAppHelper().validateIpAddressAndNetmask(edtTarget.getText().toString()) || edtNetmask.getText().toString().isEmpty() || !MyApplication.get(mContext).getComponent().getAppHelper().validateIpAddressAndNetmask(edtNetmask.getText().toString())) {
                                tvSaveEditedIp.setClickable(false);
                                tvSaveEditedIp.setEnabled(false);
                                tvSaveEditedIp.setTextColor(ContextCompat.getColor(mContext, R.color.color_D6D6DE));
                            } else {
                                tvSaveEditedIp.setClickable(true);
                                tvSaveEditedIp.setEnabled(true);
                                tvSaveEditedIp.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
                            }
                        } else {
                            // Non-IPv4 routes ignore the netmask field entirely, both for its
                            // error label and for the save state.
                            if (edtTarget.getText().toString().isEmpty()) {
                                tvTargetError.setVisibility(View.GONE);
                            } else {
                                if (!MyApplication.get(mContext).getComponent().getAppHelper().validateIpv6withSubnetMaskingAddress(edtTarget.getText().toString())) {
                                    tvTargetError.setVisibility(View.VISIBLE);
                                } else {
                                    tvTargetError.setVisibility(View.GONE);
                                }
                            }
                            if (edtGateway.getText().toString().isEmpty()) {
                                tvGatewayError.setVisibility(View.GONE);
                            } else {
                                if (!MyApplication.get(mContext).getComponent().getAppHelper().validateIpv6Address(edtGateway.getText().toString())) {
                                    tvGatewayError.setVisibility(View.VISIBLE);
                                } else {
                                    tvGatewayError.setVisibility(View.GONE);
                                }
                            }
                            // For IPv6, save needs a non-empty gateway that passes the plain
                            // address check and a non-empty target that passes the subnet-aware
                            // check.
                            if (edtGateway.getText().toString().isEmpty() || !MyApplication.get(mContext).getComponent().getAppHelper().validateIpv6Address(edtGateway.getText().toString()) || edtTarget.getText().toString().isEmpty() || !MyApplication.get(mContext).getComponent().getAppHelper().validateIpv6withSubnetMaskingAddress(edtTarget.getText().toString())) {
                                tvSaveEditedIp.setClickable(false);
                                tvSaveEditedIp.setEnabled(false);
                                tvSaveEditedIp.setTextColor(ContextCompat.getColor(mContext, R.color.color_D6D6DE));
                            } else {
                                tvSaveEditedIp.setClickable(true);
                                tvSaveEditedIp.setEnabled(true);
                                tvSaveEditedIp.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));
                            }
                        }
                    }
                });
    }

    @Override
    public Route getSelectedRoute() {
        return selectedRoute;
    }

    @Override
    public void setSelectedRoute(Route selectedRoute) {
        // The route is stored before the widgets change, so later calls read the new type.
        // initViews must have run, since the toolbar, netmask row and delete label are set here.
        this.selectedRoute = selectedRoute;
        if (selectedRoute.getRouteIpType().equalsIgnoreCase("Ipv4")) {
            tvtToolbarTitle.setText(mContext.getString(R.string.edit_ipv4));
            llNetmaskLayout.setVisibility(View.VISIBLE);
            tvDeleteRouteText.setText(mContext.getString(R.string.delete_this_ipv4));
        } else {
            tvtToolbarTitle.setText(mContext.getString(R.string.edit_ipv6));
            llNetmaskLayout.setVisibility(View.GONE);
            tvDeleteRouteText.setText(mContext.getString(R.string.delete_this_ipv6));
        }
    }

    @Override
    public void manageRouteJsonData() {
        try {
            // Reads "interface", "gateway" and "target", plus "netmask" for IPv4 routes and an
            // optional "metric". A missing required key throws, jumps to the catch and leaves the
            // later fields unfilled. For example, JSON without "target" fills the interface and
            // gateway but not the target or netmask.
            JSONObject jsonObject = new JSONObject(selectedRoute.getRouteJsonData());
            String interfaceType = jsonObject.getString("interface");
            tvSelectedInterfaceType.setText(interfaceType.toUpperCase());
            String gatewayValue = jsonObject.getString("gateway");
            edtGateway.setText(gatewayValue);
            String targetValue = jsonObject.getString("target");
            edtTarget.setText(targetValue);
            if (selectedRoute.getRouteIpType().equalsIgnoreCase("Ipv4")) {
                // getString throws here for a missing netmask before anything is logged, with the
                // same outcome as a failure on the next line.
                Log.i("netmask", ":::::::::::::::::" + jsonObject.getString("netmask"));
                String netmaskValue = jsonObject.getString("netmask");
                edtNetmask.setText(netmaskValue);
            }
            // The has() check lets a route without a metric keep the field as it was instead of
            // aborting the fill.
            if (jsonObject.has("metric")) {
                String metricString = jsonObject.getString("metric");
                edtMatrix.setText(metricString);
            }
        } catch (JSONException e) {
            logger.e(e);
        }
    }

    @Override
    public void onDropDownInterfaceArrowClicked() {
        // Toggles the interface list and its arrow icon. Any state other than GONE, including
        // INVISIBLE, counts as open and is hidden.
        if (llSelectInterface.getVisibility() == View.GONE) {
            llSelectInterface.setVisibility(View.VISIBLE);
            imgDownArrow.setImageResource(R.drawable.ic_arrow_drop_up);
        } else {
            llSelectInterface.setVisibility(View.GONE);
            imgDownArrow.setImageResource(R.drawable.ic_arrow_drop_down);
        }
    }

    @Override
    public void onLanCLick() {
        // Closes the list, sets the label from R.string.lan and moves the tick to LAN; onWanClick
        // does the same for WAN.
        llSelectInterface.setVisibility(View.GONE);
        tvSelectedInterfaceType.setText(mContext.getString(R.string.lan));
        imgLanTick.setVisibility(View.VISIBLE);
        imgWanTick.setVisibility(View.GONE);
    }

    @Override
    public void onWanClick() {
        llSelectInterface.setVisibility(View.GONE);
        tvSelectedInterfaceType.setText(mContext.getString(R.string.wan));
        imgLanTick.setVisibility(View.GONE);
        imgWanTick.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEditRoutePresenter(EditRoutePresenter editRoutePresenter) {
        // Must be set before the delete confirmation is confirmed, since its positive button calls
        // this presenter.
        this.editRoutePresenter = editRoutePresenter;
    }
}
