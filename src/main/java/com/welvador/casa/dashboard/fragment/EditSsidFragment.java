/*
 * Hosts the edit screen for a Wi-Fi network. It decodes one or two SsidListResult objects from
 * JSON arguments, then builds an EditSsidViewImpl and an EditSsidPresenterImpl that both receive
 * those objects and the both-band flag. Widget clicks are relayed to the view or the presenter.
 * Saving gathers security, network type, schedule times and dates, repeat, band and stealth values
 * from the view and passes them, with the selected networks, to the presenter. It also registers
 * for back presses with the activity presenter, and it hides the dashboard toolbar while shown and
 * restores it on destroy.
 */
package com.welvador.casa.dashboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.casaapidetails.holder.SsidListResult;
import com.welvador.casa.dashboard.presenter.DashBoardActivityPresenterImpl;
import com.welvador.casa.editssid.EditSsidPresenter;
import com.welvador.casa.editssid.EditSsidPresenterImpl;
import com.welvador.casa.editssid.EditSsidView;
import com.welvador.casa.editssid.EditSsidViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class EditSsidFragment extends Fragment implements View.OnClickListener, DashBoardActivityPresenterImpl.ListenOnBackPressed {

    private static final String TAG = "EditSsidFragment";
    private Context mContext;
    private SsidListResult ssidSelected;
    /**
     * Second network record, set only when the "ssidSelectedJsonOne" argument is present;
     * otherwise it stays null.
     */
    private SsidListResult ssidSelectedOne;
    private Logger logger = Logger.withTag(TAG);
    private EditSsidPresenter editSsidPresenter;
    private EditSsidView editSsidView;
    /**
     * Read from the "BOTH_2_4_AND_5" argument, and false when the key is absent.
     */
    private boolean isBothBand;

    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Registering here lets the activity presenter forward back presses to
        // onBackPressedCallback.
        if (mContext != null)
            ((DashBoardActivity) mContext).getDashBoardActivityPresenter().setOnBackPressedListener(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_edit_ssid, container, false);
        ((DashBoardActivity) mContext).hideToolBar();
        // Must run before the view and presenter are built, because both take the decoded networks
        // and the band flag in their constructors.
        setSelectedSsidData();
        EditSsidViewImpl editSsidViewImpl = new EditSsidViewImpl(mContext, ssidSelected, ssidSelectedOne, isBothBand);
        editSsidView = editSsidViewImpl;
        editSsidPresenter = new EditSsidPresenterImpl(mContext, editSsidViewImpl, ssidSelected, ssidSelectedOne, isBothBand);
        editSsidView.initialiseViews(rootView);
        editSsidView.setListeners(this);
        return rootView;
    }

    private void setSelectedSsidData() {
        Bundle bundle = getArguments();
        Gson gson = new Gson();
        if (bundle != null) {
            String ssidSelectedJson = bundle.getString("ssidSelectedJson");
            String ssidSelectedJsonOne = bundle.getString("ssidSelectedJsonOne");
            isBothBand = bundle.getBoolean("BOTH_2_4_AND_5");
            // Decodes the same string read above; Gson returns null for a null string, so
            // ssidSelected is null when that key is absent.
            ssidSelected = gson.fromJson(bundle.getString("ssidSelectedJson"), SsidListResult.class);
            if (ssidSelectedJsonOne != null) {
                ssidSelectedOne = gson.fromJson(ssidSelectedJsonOne, SsidListResult.class);
            }
            logger.v("get editable Information from server" + ssidSelectedJson);
            logger.v("get editable Information from server 1 " + ssidSelectedJsonOne);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgEditPassword:
                editSsidView.onEditPasswordIconClicked();
                break;
            case R.id.imgShowPassword:
            case R.id.cb_show_pass:
                editSsidView.managePassword();
                break;
            case R.id.tv_save_edit_ssid:
                this.logger.i("save button click__________________");
                // The security label is read back from the screen text, not through the view
                // interface.
                TextView textView = rootView.findViewById(R.id.tVSecurityType_edit);
                // Maps the shown label onto ieee80211w before saving: "WPA2/WPA3" sets "1", "WPA3"
                // sets "2", and any other label leaves the stored value unchanged.
                if (textView.getText().toString().equals("WPA2/WPA3")) {
                    ssidSelected.setIeee80211w("1");
                } else if (textView.getText().toString().equals("WPA3")) {
                    ssidSelected.setIeee80211w("2");
                }
                // The selected network's own start time is passed alongside the view's start time,
                // so the presenter receives both the edited value and the stored one.
                editSsidPresenter.onSaveEditNetworkButtonClicked(ssidSelected, ssidSelectedOne, isBothBand,
                        editSsidView.getSelectedSecurity(), editSsidView.getSSIDTypeNetwork(),
                        editSsidView.getStartTime(), editSsidView.getStopTime(),
                        editSsidView.getStartDate(), editSsidView.getStopDate(), editSsidView.getRepeateData(),
                        ssidSelected.getStartTime(), editSsidView.getBandData(),editSsidView.getIsStealthEnableStatus());
                break;
            case R.id.tv_delete_ssid:
                editSsidPresenter.shoConfirmationDialogToDeleteSsid();
                break;
            case R.id.linear_normal_type:
                editSsidView.hideNetworkViewFromNormal();
                break;
            case R.id.llStartTime:
                editSsidView.timePickerOpenStart();
                break;
            case R.id.llEndTime:
                editSsidView.timePickerOpenEnd();
                break;
            case R.id.llStartDate:
                editSsidView.datePickerOpenStart();
                break;
            case R.id.llEndDate:
                editSsidView.datePickerOpenEnd();
                break;
            case R.id.llRepeat:
                editSsidView.onRepeateViewHideShowView();
                break;
            case R.id.ivBackEditSsid:
                editSsidView.manageOnBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((DashBoardActivity) mContext).showToolBar();
    }

    @Override
    public void onBackPressedCallback(String fragmentTag) {
        // The activity presenter passes the tag of the current fragment, and only a match with
        // this class name, ignoring case, triggers this screen's back handling.
        if (fragmentTag.equalsIgnoreCase(EditSsidFragment.class.getSimpleName())) {
            editSsidView.manageOnBackPressed();
        }
    }
}
