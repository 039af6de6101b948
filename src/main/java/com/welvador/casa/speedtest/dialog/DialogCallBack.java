/*
 * Receives a CustomDialog's button clicks, one method per button.
 */
package com.welvador.casa.speedtest.dialog;

public interface DialogCallBack {

    void positiveButtonClicked();
    void negativeButtonClicked();
}
