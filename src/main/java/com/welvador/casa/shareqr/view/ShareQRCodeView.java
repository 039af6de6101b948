package com.welvador.casa.shareqr.view;

import android.content.Context;
import android.view.View;

import com.welvador.casa.casaapidetails.holder.FemtoAllSsidResponse;
import com.welvador.casa.casaapidetails.holder.SsidListResult;

import java.util.List;

/**
 * Contract for the share screen's view. The presenter's calls on its ShareQRCodeViewImpl use these
 * names: doUiBeforeListingSsid before a fetch, then doUiOperationAfterFetchingSsidList or
 * doUiOperationifSsidListNotAvailable. doBeforeSsidCountApiCall and doAfterSsidCountApiCall
 * bracket the count request.
 */
public interface ShareQRCodeView {

    void initView(View view);

    void settingRecyclerView(Context mContext);

    void invalidateRoomAdapter(List<SsidListResult> ssidListShowToUser);

    void onCreateNewSsidClick();

    void onSsidNameClicked(SsidListResult ssidListResult);

    void managePassword();

    void setDataToArrayList(FemtoAllSsidResponse ssidAllResponse);

    void showMaximumSsidLimitDialog(boolean isMaxLimitReached);

    void showDataOnUiIfWifiIsNotAvailable();

    void doUiOperationAfterFetchingSsidList(FemtoAllSsidResponse femtoAllSsidResponse);

    void doUiOperationifSsidListNotAvailable();

    void doUiBeforeListingSsid();

    void doBeforeSsidCountApiCall();

    void doAfterSsidCountApiCall();
}
