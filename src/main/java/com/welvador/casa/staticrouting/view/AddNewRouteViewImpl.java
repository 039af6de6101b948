/*
 * Drives the add-new-route form for an IPv4 or IPv6 static route. initViews must run before the
 * other methods because it binds every widget, creates the loading dialog and attaches a text
 * watcher. That watcher re-checks the fields on each edit, shows or hides their error labels and
 * sets the save button state. manageArgument reads ipType from the bundle, and that field picks
 * the IPv4 or IPv6 rules everywhere else. getInputText does the final check in a fixed order and
 * returns either the route fields or an empty array. doBeforeAddRoute and doAfterAddRoute open and
 * close the loading dialog around the save.
 */
package com.welvador.casa.staticrouting.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.staticrouting.interfaces.AddNewRouteView;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MultiTextWatcher;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.DialogLoding;

import jp.co.valvilio.mobile.R;

public class AddNewRouteViewImpl implements AddNewRouteView {
    private LinearLayout llSelectionType, llLan, llWan, llNetmaskLayout;
    private AppCompatImageView imgDownDownArrow, imgLanTick, imgWanTick, imgBackArrow;
    private AppCompatTextView tvSelectedInterfaceType, tvWan, tvLan, toolbarTitle, tvSaveButton, tvTargetError, tvNetmaskError, tvGatewayError;
    private AppCompatEditText edtMatrix, edtGateway, edtNetmask, edtTarget;
    private Logger logger = Logger.withTag(AddNewRouteViewImpl.class.getSimpleName());
    private Context mContext;
    /**
     * Null until manageArgument runs; it is compared to "Ipv4" ignoring case, so any other value,
     * null included, gets the IPv6 rules.
     */
    private String ipType;
    private boolean isChangedAnyThing = false;
    /**
     * Created in initViews, so calling doBeforeAddRoute or doAfterAddRoute before initViews would
     * throw a NullPointerException.
     */
    private DialogLoding dialogLoding;

    public AddNewRouteViewImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void initViews(View view) {
        dialogLoding = new DialogLoding(mContext);
        llSelectionType = view.findViewById(R.id.ll_selected_type);
        imgDownDownArrow = view.findViewById(R.id.imgDownDownArrow);
        llLan = view.findViewById(R.id.llLan);
        llWan = view.findViewById(R.id.llWan);
        tvSelectedInterfaceType = view.findViewById(R.id.tvSelectedInterfaceType);
        imgLanTick = view.findViewById(R.id.imgLanTick);
        imgWanTick = view.findViewById(R.id.imgWanTick);
        toolbarTitle = view.findViewById(R.id.toolbarTitle);
        edtMatrix = view.findViewById(R.id.edtMatrix);
        edtGateway = view.findViewById(R.id.edtGateway);
        edtNetmask = view.findViewById(R.id.edtNetmask);
        edtTarget = view.findViewById(R.id.edtTarget);
        tvSaveButton = view.findViewById(R.id.tv_save_create_ipv4);
        tvWan = view.findViewById(R.id.tvWan);
        tvLan = view.findViewById(R.id.tvLan);
        imgBackArrow = view.findViewById(R.id.imgBackArrow);
        llNetmaskLayout = view.findViewById(R.id.llNetmaskLayout);
        tvTargetError = view.findViewById(R.id.tvTargetError);
        tvNetmaskError = view.findViewById(R.id.tvNetmaskError);
        tvGatewayError = view.findViewById(R.id.tvGatewayError);
        // The save button starts disabled; the watcher below sets its enabled state, clickability
        // and text colour again after each edit.
        tvSaveButton.setClickable(false);
        tvSaveButton.setEnabled(false);
        // One callback serves all four fields and checks every field on each call, not only the
        // one edited, so all error labels stay in step. Edits to edtMatrix also start a check even
        // though its own text is never validated.
        MultiTextWatcher mtw = new MultiTextWatcher();
        mtw.registerEditText(edtTarget)
                .registerEditText(edtGateway)
                .registerEditText(edtNetmask)
                .registerEditText(edtMatrix)
                .setCallback(new MultiTextWatcher.TextWatcherWithInstance() {
                    @Override
                    public void beforeTextChanged(EditText editText, CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(EditText editText, Editable s) {
                        // The branch comes from ipType: "Ipv4" or "IPV4" uses the IPv4
                        // address-and-netmask check on target, netmask and gateway; null or any
                        // other value uses the IPv6 checks and ignores the netmask field.
                        if (!TextUtils.isEmpty(ipType) && ipType.equalsIgnoreCase("Ipv4")) {
                            boolean isTargetValid = true;
                            boolean isNetmaskValid = true;
                            boolean isGatewayValid = true;
                            // An empty field hides its error label and counts as valid; only
                            // non-empty text that fails its validator shows the label.
                            if (edtTarget.getText().toString().isEmpty()) {
                                isTargetValid = true;
                                tvTargetError.setVisibility(View.GONE);
                            } else if (!MyApplication.get(mContext).getComponent().getAppHelper().validateIpAddressAndNetmask(edtTarget.getText().toString())) {
                                isTargetValid = false;

                                tvTargetError.setVisibility(View.VISIBLE);
                            } else {
                                isTargetValid = true;
                                tvTargetError.setVisibility(View.GONE);

                            }

                            if (edtNetmask.getText().toString().isEmpty()) {
                                tvNetmaskError.setVisibility(View.GONE);
                                isNetmaskValid = true;
                            } else if (!MyApplication.get(mContext).getComponent().getAppHelper().validateIpAddressAndNetmask(edtNetmask.getText().toString())) {
                                isNetmaskValid = false;
                                tvNetmaskError.setVisibility(View.VISIBLE);
                            } else {
                                isNetmaskValid = true;
                                tvNetmaskError.setVisibility(View.GONE);

                            }
                            if (edtGateway.getText().toString().isEmpty()) {
                                tvGatewayError.setVisibility(View.GONE);
                                isGatewayValid = true;
                            } else if (!MyApplication.get(mContext).getComponent().getAppHelper().validateIpAddressAndNetmask(edtGateway.getText().toString())) {
                                isGatewayValid = false;
                                tvGatewayError.setVisibility(View.VISIBLE);
                            } else {
                                isGatewayValid = true;
                                tvGatewayError.setVisibility(View.GONE);

                            }
                            if (edtGateway.getText().toString().isEmpty() &&
                                    edtTarget.getText().toString().isEmpty() &&
                                    edtNetmask.getText().toString().isEmpty() &&
                                    !isTargetValid && !isNetmaskValid && !isGatewayValid) {
                                tvSaveButton.setEnabled(false);
                                tvSaveButton.setClickable(false);
                                // The grey colour marks the disabled button and the dark colour
                                // below marks the enabled one, so text colour and enabled state
                                // always change together.
                                tvSaveButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_D6D6DE));

                            } else {
                                tvSaveButton.setEnabled(true);
                                tvSaveButton.setClickable(true);
                                tvSaveButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));

                            }

                        } else {
                            boolean isTargetValid = true;
                            boolean isGatewayValid = true;
                            // In the IPv6 branch the target accepts an address with a subnet part,
                            // while the gateway below must pass the plain IPv6 address check.
                            if (edtTarget.getText().toString().isEmpty()) {
                                isTargetValid = true;
                                tvTargetError.setVisibility(View.GONE);
                            } else if (!MyApplication.get(mContext).getComponent().getAppHelper().validateIpv6withSubnetMaskingAddress(edtTarget.getText().toString())) {
                                tvTargetError.setVisibility(View.VISIBLE);
                                isTargetValid = false;

                            } else {
                                isTargetValid = true;
                                tvTargetError.setVisibility(View.GONE);

                            }

                            if (edtGateway.getText().toString().isEmpty()) {
                                tvGatewayError.setVisibility(View.GONE);
                                isGatewayValid = true;
                            } else if (!MyApplication.get(mContext).getComponent().getAppHelper().validateIpv6Address(edtGateway.getText().toString())) {
                                isGatewayValid = false;
                                tvGatewayError.setVisibility(View.VISIBLE);
                            } else {
                                isGatewayValid = true;
                                tvGatewayError.setVisibility(View.GONE);

                            }

                            if (edtGateway.getText().toString().isEmpty() &&
                                    edtTarget.getText().toString().isEmpty()
                                    && !isTargetValid && !isGatewayValid) {
                                tvSaveButton.setEnabled(false);
                                tvSaveButton.setClickable(false);
                                tvSaveButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_D6D6DE));

                            } else {
                                tvSaveButton.setEnabled(true);
                                tvSaveButton.setClickable(true);
                                tvSaveButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_363A48));

                            }

                        }
                    }
                });

        // Returns true, consuming the event, only for an ACTION_UP whose raw X lies within the
        // right drawable's width of the view's right edge; every other event returns false and
        // goes on to normal handling. The view must have a right compound drawable, because its
        // bounds are read without a null check.
        tvSelectedInterfaceType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;
                // Consume a release that lands on the right-hand drawable
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (tvSelectedInterfaceType.getRight() - tvSelectedInterfaceType.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        return true;
                    }
                }
                return false;
            }
        });


    }

    @Override
    public void manageArgument(Bundle bundle) {
        // The bundle must not be null. A missing "ipType" key leaves ipType null, which gives the
        // IPv6 title and hides the netmask row. This touches views, so it must run after
        // initViews.
        ipType = bundle.getString("ipType");
        if (ipType != null && ipType.equalsIgnoreCase("Ipv4")) {
            toolbarTitle.setText(mContext.getString(R.string.add_new_ipv4));
            llNetmaskLayout.setVisibility(View.VISIBLE);
        } else {
            toolbarTitle.setText(mContext.getString(R.string.add_new_ipv6));
            llNetmaskLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDropDownInterfaceArrowClicked() {
        // Toggles the interface list open or closed, and the arrow icon follows the list's
        // visibility.
        if (llSelectionType.getVisibility() == View.GONE) {
            llSelectionType.setVisibility(View.VISIBLE);
            imgDownDownArrow.setImageResource(R.drawable.ic_arrow_drop_up);
        } else {
            llSelectionType.setVisibility(View.GONE);
            imgDownDownArrow.setImageResource(R.drawable.ic_arrow_dropdown);
        }
    }

    @Override
    public void onLanCLick() {
        // The chosen label goes into tvSelectedInterfaceType, which getInputText returns as
        // element 0, and only one tick is visible at a time.
        llSelectionType.setVisibility(View.GONE);
        tvSelectedInterfaceType.setText(mContext.getString(R.string.lan));
        imgLanTick.setVisibility(View.VISIBLE);
        imgWanTick.setVisibility(View.GONE);
    }

    @Override
    public void onWanClick() {
        llSelectionType.setVisibility(View.GONE);
        tvSelectedInterfaceType.setText(mContext.getString(R.string.wan));
        imgLanTick.setVisibility(View.GONE);
        imgWanTick.setVisibility(View.VISIBLE);
    }

    @Override
    public void doBeforeAddRoute() {
        // Pairs with doAfterAddRoute, which hides this dialog.
        dialogLoding.showDialog();
    }

    @Override
    public String[] getInputText() {
        // Callers must treat an empty result as failure. Checks run in this order: gateway
        // present, netmask present and valid (IPv4 only), target present, target format, gateway
        // format, interface chosen. The first check that fails sets its message and returns, so
        // each call reports at most one problem.
        String[] textList = new String[5];
        if (edtGateway.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.gateway_field_is_required));
            return new String[0];
        } else if ("Ipv4".equalsIgnoreCase(ipType) && (edtNetmask.getText().toString().trim().isEmpty())) {
            // Only the label text is set here; whether the label is visible is left to the
            // watcher.
            tvNetmaskError.setText(mContext.getString(R.string.netmask_field_is_required));
            return new String[0];
        } else if ("Ipv4".equalsIgnoreCase(ipType) && (!MyApplication.get(mContext).getComponent().getAppHelper().validateIpAddressAndNetmask(edtNetmask.getText().toString().trim()))) {
            tvNetmaskError.setText(mContext.getString(R.string.enter_valid_netmask));
            return new String[0];
        } else if (edtTarget.getText().toString().trim().isEmpty()) {
            // The gateway's presence is checked before the target's, so when both are empty only
            // the gateway toast appears.
            tvTargetError.setText(mContext.getString(R.string.target_field_is_required));
            return new String[0];
        }

        /**
         *handle the ipv4 v6 condition
         * */
        else if ("Ipv4".equalsIgnoreCase(ipType)
                && (!MyApplication.get(mContext).getComponent().getAppHelper().validateIpAddressAndNetmask(edtTarget.getText().toString().trim()))) {
            tvTargetError.setText(mContext.getString(R.string.enter_valid_target));
            return new String[0];
        } else if ((ipType == null || ipType.equalsIgnoreCase("Ipv6"))
                && (!MyApplication.get(mContext).getComponent().getAppHelper().validateIpv6withSubnetMaskingAddress(edtTarget.getText().toString().trim()))) {
            tvTargetError.setText(mContext.getString(R.string.enter_valid_target));
            return new String[0];
        } else if ("Ipv4".equalsIgnoreCase(ipType)
                && (!MyApplication.get(mContext).getComponent().getAppHelper().validateIpAddressAndNetmask(edtGateway.getText().toString().trim()))) {
            tvGatewayError.setText(mContext.getString(R.string.enter_valid_gateway));
            return new String[0];
        } else if ((ipType == null || ipType.equalsIgnoreCase("Ipv6"))
                && (!MyApplication.get(mContext).getComponent().getAppHelper().validateIpv6Address(edtGateway.getText().toString().trim()))) {
            tvGatewayError.setText(mContext.getString(R.string.enter_valid_gateway));
            return new String[0];
        } else {
            // The interface text is checked last, so a form with valid addresses but no LAN/WAN
            // choice ends here with a toast.
            if (tvSelectedInterfaceType.getText().toString().trim().isEmpty()) {
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_select_interface));
                return new String[0];

            } else {
                // Layout of the result: 0 is the interface label, 1 the target, 2 the netmask, 3
                // the gateway, and 4 the edtMatrix text, which is never validated and may be
                // empty. For example, an IPv4 route gives five entries with the netmask at index
                // 2, while an IPv6 route gives null at index 2.
                textList[0] = tvSelectedInterfaceType.getText().toString();
                textList[1] = edtTarget.getText().toString().trim();
                if ("Ipv4".equalsIgnoreCase(ipType)) {
                    textList[2] = edtNetmask.getText().toString().trim();
                } else {
                    textList[2] = null;
                }
                textList[3] = edtGateway.getText().toString().trim();
                textList[4] = edtMatrix.getText().toString().trim();
            }
        }

        return textList;
    }


    @Override
    public void setListeners(View.OnClickListener onClickListener) {
        // All six views share one listener, so the caller must tell the clicks apart by view.
        imgDownDownArrow.setOnClickListener(onClickListener);
        llSelectionType.setOnClickListener(onClickListener);
        llLan.setOnClickListener(onClickListener);
        llWan.setOnClickListener(onClickListener);
        tvSaveButton.setOnClickListener(onClickListener);
        imgBackArrow.setOnClickListener(onClickListener);

    }

    @Override
    public void doAfterAddRoute() {
        // Closes the dialog opened by doBeforeAddRoute; without this call the loading dialog stays
        // on screen.
        dialogLoding.hideDialog();
    }

    @Override
    public String getIpType() {
        // Returns the raw bundle value, so it is null before manageArgument runs or when the key
        // was absent.
        return ipType;
    }


}
