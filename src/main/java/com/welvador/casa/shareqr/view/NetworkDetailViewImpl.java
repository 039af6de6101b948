/*
 * Shows one SSID's details and its Wi-Fi QR code, and builds the share texts. The constructor
 * calls setSecurityType before getConnectionDeviceDetails, and that order matters because the QR
 * payload and texts read securityType. initView binds the views, then draws the QR and fills the
 * fields; no view field is usable before it runs. A tap on delete opens the presenter's
 * confirmation dialog, and doUiBeforeDelete and doUiAfterDelte lock the button and show a loading
 * dialog around the request.
 */
package com.welvador.casa.shareqr.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.casaapidetails.holder.SsidListResult;
import com.welvador.casa.shareqr.helper.ShareQRCodeHelper;
import com.welvador.casa.shareqr.presenter.NetworkDetailsPresenterImpl;
import com.welvador.casa.utils.AppHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.dialog.DialogLoding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import jp.co.valvilio.mobile.R;

public class NetworkDetailViewImpl implements NetworkDetailView, View.OnClickListener {

    private Logger logger = Logger.withTag(NetworkDetailViewImpl.class.getSimpleName());


    private Context mContext;
    private ImageView ivDefaultQRScanView;
    private TextView tvSsidName, tvSsidPass, tvBand, tvSecurityType, tvNetworkSchedule, tvStealthSsid, tvBandHead, tvSecurityTypeHead, tvNetworkScheduleHead;
    private TextView tvStealthSsidHead, tvDelete;
    private Bitmap qrBitmap;
    private CustomDialog customDialog;
    /**
     * Null when the encryption value matches none of the mappings in setSecurityType.
     */
    private String securityType;
    private SsidListResult ssidSelected;
    private SsidListResult ssidSelectedOne;
    /**
     * Stays null when ssidSelected is null; generateAndShowQR passes it to the helper as is.
     */
    private String qrCodeStringtoGenerateQR = null;
    /**
     * Share message and copy text; both carry the key unless the type is Open.
     */
    private String shareText = null;
    private String shareCopyText = null;
    /**
     * When true, the band row shows the fixed 2.4/5.0 GHz label instead of the device-based
     * lookup.
     */
    private boolean isBoth2p4And5Band;
    private NetworkDetailsPresenterImpl networkDetailsPresenter;

    private DialogLoding dialogLoding;

    /**
     * setSecurityType must run before getConnectionDeviceDetails, since the payload and texts
     * depend on securityType.
     */
    public NetworkDetailViewImpl(Context context, NetworkDetailsPresenterImpl networkDetailsPresenterT, SsidListResult ssidSelected, boolean isBoth2p4And5Band, SsidListResult ssidSelectedOne) {
        mContext = context;
        this.networkDetailsPresenter = networkDetailsPresenterT;
        this.ssidSelected = ssidSelected;
        this.ssidSelectedOne = ssidSelectedOne;
        this.isBoth2p4And5Band = isBoth2p4And5Band;
        dialogLoding = new DialogLoding(context);
        setSecurityType();
        getConnectionDeviceDetails();
    }

    /**
     * Turns the day field into display text. For English it maps All, in any case, to EveryDay,
     * and null or empty to "". Other locales convert the days through AppHelper. On an exception
     * the current response is returned; a null input in another locale fails at contains and so
     * comes back as null.
     */
    private String getData(String response) {
        try {
            // The exact language code "en" is compared; every other language takes the conversion
            // branch.
            if (Locale.getDefault().getLanguage().equals("en")) {
                if (!TextUtils.isEmpty(response)) {
                    if (response.equalsIgnoreCase(mContext.getString(R.string.All)))
                        response = mContext.getString(R.string.EveryDay);
                } else {
                    response = "";
                }
            } else {
                if (response.contains(",")) {
                    // Comma lists are split, converted as a list, and joined again.
                    ArrayList<String> listWithNaDayOfTheWeek = new ArrayList(Arrays.asList(response.split(",")));
                    ArrayList<String> convertedDay = new AppHelper(mContext).getListOfJpString(listWithNaDayOfTheWeek);
                    StringBuffer finalDay = new StringBuffer();
                    for (String day : convertedDay) {
                        finalDay.append(day);
                        // Every entry gets a comma, the last one included: two converted days X
                        // and Y give "X,Y,".
                        finalDay.append(",");
                    }
                    response = finalDay.toString();
                } else {
                    response = new AppHelper(mContext).getWeekDaysInJp(response);

                }
            }

            return response;
        } catch (Exception e) {
            logger.e("error in setCheckedDataApiResponce: ___________" + e.getMessage(), e);
            return response;
        }
    }

    /**
     * Case-sensitive match against "default"; a null device type counts as not default.
     */
    private boolean isDefaultSsid(SsidListResult ssidDetail) {
        return ssidDetail.getDeviceType() != null && ssidDetail.getDeviceType().equals("default");
    }

    private boolean isStealthSsid(SsidListResult ssidDetail) {
        // Hidden "1" matches in any case; null or any other value counts as visible.
        return ssidDetail.getHidden() != null && ssidDetail.getHidden().equalsIgnoreCase("1");
    }

    /**
     * Toggles the four value rows (band, security, schedule, stealth) and their four headings
     * together.
     */
    private void showHideInCaseOfDefault(boolean isShowOrHide) {
        tvBand.setVisibility(isShowOrHide ? View.VISIBLE : View.GONE);
        tvSecurityType.setVisibility(isShowOrHide ? View.VISIBLE : View.GONE);
        tvNetworkSchedule.setVisibility(isShowOrHide ? View.VISIBLE : View.GONE);
        tvStealthSsid.setVisibility(isShowOrHide ? View.VISIBLE : View.GONE);
        tvBandHead.setVisibility(isShowOrHide ? View.VISIBLE : View.GONE);
        tvSecurityTypeHead.setVisibility(isShowOrHide ? View.VISIBLE : View.GONE);
        tvNetworkScheduleHead.setVisibility(isShowOrHide ? View.VISIBLE : View.GONE);
        tvStealthSsidHead.setVisibility(isShowOrHide ? View.VISIBLE : View.GONE);
    }

    @Override
    public void doUiAfterDelte() {
        dialogLoding.hideDialog();
        tvDelete.setClickable(true);
        tvDelete.setFocusable(true);
        tvDelete.setEnabled(true);
    }

    @Override
    public void doUiBeforeDelete() {
        dialogLoding.showDialog();
        tvDelete.setClickable(false);
        tvDelete.setFocusable(false);
        tvDelete.setEnabled(false);
    }

    @Override
    public void generateAndShowQR() {
        qrBitmap = MyApplication.get(mContext).getComponent().getShareQRCodeHelper().generateQRForSsid(qrCodeStringtoGenerateQR);
        if (qrBitmap != null) {
            ivDefaultQRScanView.setImageBitmap(qrBitmap);
        }
    }

    @Override
    public void getConnectionDeviceDetails() {

        if (ssidSelected != null) {
            // Wi-Fi QR payload "WIFI:T:<type>;S:<ssid>;P:<key>;;". For example WPA2, "Home" and
            // "abc12345" give "WIFI:T:WPA2;S:Home;P:abc12345;;". An unknown type leaves out T, and
            // a backslash escapes \ ; , : in the SSID and key. With a null ssidSelected no
            // strings are built and all three stay null.
            qrCodeStringtoGenerateQR = "WIFI:" + (securityType != null ? "T:" + securityType + ";" : "") + "S:" + ShareQRCodeHelper.escapeQrValue(ssidSelected.getSsid()) + ";P:" + ShareQRCodeHelper.escapeQrValue(ssidSelected.getKey()) + ";;";
            // Only "ja" changes word order; every other language puts share_qr_text first.
            String lang = Locale.getDefault().getLanguage();
            // Open leaves the key out of both texts. A null type, from an unmapped encryption,
            // takes the else branch and so includes the key.
            if (securityType != null && securityType.equalsIgnoreCase("Open")) {
                if (lang != null && lang.equalsIgnoreCase("ja")) {
                    shareText = " '" + ssidSelected.getSsid() + "' " + mContext.getString(jp.co.valvilio.mobile.R.string.share_qr_text);
                } else {
                    shareText = mContext.getString(jp.co.valvilio.mobile.R.string.share_qr_text) + " '" + ssidSelected.getSsid() + "'";
                }


                shareCopyText = "WIFI : " + ssidSelected.getSsid();
            } else {
                // Unlike the QR payload, the SSID and key are inserted here unescaped.
                if (lang != null && lang.equalsIgnoreCase("ja")) {
                    shareText = " '" + ssidSelected.getSsid() + "' " +
                            mContext.getString(jp.co.valvilio.mobile.R.string.share_qr_text) + "'\n" +
                            mContext.getString(jp.co.valvilio.mobile.R.string.share_qr_pass) + ssidSelected.getKey();

                } else {
                    shareText = mContext.getString(jp.co.valvilio.mobile.R.string.share_qr_text) + " '" + ssidSelected.getSsid() + "'\n" +
                            mContext.getString(jp.co.valvilio.mobile.R.string.share_qr_pass) + ssidSelected.getKey();
                }

                shareCopyText = "WIFI : " + ssidSelected.getSsid() + "\n" + mContext.getString(jp.co.valvilio.mobile.R.string.password) + ssidSelected.getKey();
            }


        }
    }

    @Override
    public void initView(View view, SsidListResult ssidSelected, SsidListResult ssidSelectedOne1) {
        tvSsidName = view.findViewById(R.id.tv_network_name);
        tvSsidPass = view.findViewById(R.id.tv_password);
        tvBand = view.findViewById(R.id.tv_band);
        tvSecurityType = view.findViewById(R.id.tv_security_type);
        tvNetworkSchedule = view.findViewById(R.id.tv_network_schedule);
        tvStealthSsid = view.findViewById(R.id.tv_stealth_ssid);
        tvBandHead = view.findViewById(R.id.tv_band_heading);
        tvSecurityTypeHead = view.findViewById(R.id.tv_security_type_heading);
        tvNetworkScheduleHead = view.findViewById(R.id.tv_network_schedule_heading);
        tvStealthSsidHead = view.findViewById(R.id.tv_stealth_ssid_heading);
        tvDelete = view.findViewById(R.id.tv_delete);
        ivDefaultQRScanView = view.findViewById(R.id.iv_qr_code_selected_ssid);


        tvDelete.setOnClickListener(this);
        generateAndShowQR();
        showDataOnUi();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only delete is handled, and it goes to the presenter's confirmation dialog instead
            // of deleting directly.
            case R.id.tv_delete:

                networkDetailsPresenter.showConfirmationDeleteDialog();

                break;

            default:
                break;
        }
    }

    @Override
    public void showEnableDisableDialog(String head, String message, String trueReturn, String falseReturn) {

    }

    @Override
    public void setSecurityType() {
        try {
            if (ssidSelected != null && ssidSelected.getEncryption() != null) {
                if (ssidSelected.getEncryption().equalsIgnoreCase("psk")) {
                    securityType = "WPA";
                } else if (ssidSelected.getEncryption().equalsIgnoreCase("psk2")) {
                    securityType = "WPA2";
                } else if (ssidSelected.getEncryption().equalsIgnoreCase("None")) {
                    securityType = "Open";
                } else if (ssidSelected.getEncryption().equalsIgnoreCase("psk2+ccmp")&&
                        !TextUtils.isEmpty(ssidSelected.getIeee80211w())&&
                        ssidSelected.getIeee80211w().equalsIgnoreCase("1")) {
                    securityType = "WPA2/WPA3";
                } else if (ssidSelected.getEncryption().equalsIgnoreCase("psk2+ccmp")&&
                        !TextUtils.isEmpty(ssidSelected.getIeee80211w())&&
                        ssidSelected.getIeee80211w().equalsIgnoreCase("2")) {
                    securityType = "WPA3";
                }
            }

        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void showDataOnUi() {
        if (ssidSelected != null) {
            if (ssidSelected.getSsid() != null) {
                tvSsidName.setText(ssidSelected.getSsid());
            }
            if (ssidSelected.getKey() != null) {
                // The key is shown only for a known, non-Open type; a null type shows no password.
                if (securityType != null && !securityType.equalsIgnoreCase("Open")) {
                    tvSsidPass.setText(ssidSelected.getKey());
                }
            }
            if (securityType != null) {
                tvSecurityType.setText(securityType);
            }
            // Default SSIDs hide delete and the four detail rows, leaving only the name, password
            // and QR code.
            tvDelete.setVisibility(isDefaultSsid(ssidSelected) ? View.GONE : View.VISIBLE);
            showHideInCaseOfDefault(!isDefaultSsid(ssidSelected));
            tvStealthSsid.setText(isStealthSsid(ssidSelected) ? mContext.getString(R.string.enable) : mContext.getString(R.string.disable));

            if (ssidSelected.getDevice() != null) {
                // The combined label is used whenever the flag is set, without a lookup for the
                // device.
                if (isBoth2p4And5Band) {
                    tvBand.setText("2.4/5.0 GHz");
                } else {
                    String band;
                    AppHelper appHelper = MyApplication.get(mContext).getComponent().getAppHelper();
                    band = appHelper.getBandAccordingToDeviceType(ssidSelected.getDevice());
                    tvBand.setText(band);
                }
            }

            // A set start time also requires a stop time, which is lowercased with no null check.
            // The text has three lines: start and stop dates, start and stop times in lower case,
            // then the days from getData.
            if (ssidSelected.getStartTime() != null) {
                String startDate = MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeDateAfterFormateEEEEDDMMYYYY(ssidSelected.getStartDate());
                String endTime = MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeDateAfterFormateEEEEDDMMYYYY(ssidSelected.getStopDate());
                String startTime = MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeTimeAfterFormateHHMMA(ssidSelected.getStartTime().toLowerCase()).toLowerCase();
                String endDate = MyApplication.get(mContext).getComponent().getShareQRCodeHelper().changeTimeAfterFormateHHMMA(ssidSelected.getStopTime().toLowerCase()).toLowerCase();
                String scheduleDate = startDate + " " + mContext.getString(R.string.to) + " " + endTime + "\n" + startTime + " " + mContext.getString(R.string.to) + " " + endDate + "\n" + getData(ssidSelected.getDay());
                tvNetworkSchedule.setText(scheduleDate);
            } else {
                tvNetworkSchedule.setText(mContext.getString(R.string.none));

            }
        }
    }


    @Override
    public void managePassword() {

    }


}
