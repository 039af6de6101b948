/*
 * Starts an update with a choice string and receives the dialog that reports the result.
 */
package com.welvador.casa.softwareupdate;

import com.welvador.casa.adddevice.dialog.CustomDialog;

public interface SoftwareUpdatePresenter {

    void setUpdateNow(String updateNow);

    void setView(CustomDialog customDialog);

}
