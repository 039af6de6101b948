/*
 * Receives the single OK tap from DialogConnectionFailed, which does not dismiss itself.
 */
package com.welvador.casa.utils.dialog;

public interface IDialogConnectionFailedCallback {

    void onOKButtonClicked();

}
