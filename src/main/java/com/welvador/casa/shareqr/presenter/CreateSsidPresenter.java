package com.welvador.casa.shareqr.presenter;

import com.welvador.casa.shareqr.view.CreateSsidViewImpl;

public interface CreateSsidPresenter {
    void createSsid(String ssidType, String encryption, String ieee80211w, String band, String startTime, String stopTime,
                    String startDate, String stopDate, String repeatDays, String hiddenStatus);

    void createSsidForBoth(String ssidType, String encryption, String ieee80211w, String band, String startTime, String stopTime,
                           String startDate, String stopDate, String repeatDays, String hiddenStatus);

    void setView(CreateSsidViewImpl createSsidViewImpl);
}
