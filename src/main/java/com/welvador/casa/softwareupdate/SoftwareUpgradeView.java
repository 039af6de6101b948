/*
 * View side of the software update screen: binding, progress, back navigation, the later-update
 * dialog, device list filling and connection errors.
 */
package com.welvador.casa.softwareupdate;

import android.content.Context;
import android.view.View;

public interface SoftwareUpgradeView {
    void hideShowProgressBar(boolean isVisible);

    void initView(View v);

    void manageOnBackPressed();

    void openSoftwareUpdateTimeLaterDilaog();

    void setListForUpgradeVersion(String response);

    void showConnectionErrorDialog(Context context);
}
