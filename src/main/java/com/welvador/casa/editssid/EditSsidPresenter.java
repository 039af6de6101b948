package com.welvador.casa.editssid;

import com.welvador.casa.casaapidetails.holder.SsidListResult;

public interface EditSsidPresenter {
    void deleteSelectedSsid();

    void shoConfirmationDialogToDeleteSsid();

    void onSaveEditNetworkButtonClicked(SsidListResult ssidListResult, SsidListResult ssidListResultTwo, boolean isBoth2P4And5,
                                        String security, String networkType, String startTime, String stopTime,
                                        String startDate, String stopDate, String repeatDays, String savedStartTime,
                                        String band, String isStealthSsidEnable);
}
