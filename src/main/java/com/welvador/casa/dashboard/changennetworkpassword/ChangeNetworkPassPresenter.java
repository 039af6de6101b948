/*
 * Actions the password screen sends to its presenter: the connect press, the back arrow, and
 * storing default network info.
 */
package com.welvador.casa.dashboard.changennetworkpassword;

import com.welvador.casa.casaapidetails.holder.SsidListResult;

import java.util.List;

public interface ChangeNetworkPassPresenter {

    void onLoginButtonClick();

    void onBackArrowPressed();

    void setDefaultSsidInfoInDb(List<SsidListResult> result,String masterSsid);

}
