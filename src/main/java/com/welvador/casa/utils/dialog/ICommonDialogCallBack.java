/*
 * Receives CommonDialog's button taps; the dialog dismisses itself after either call returns.
 */
package com.welvador.casa.utils.dialog;

public interface ICommonDialogCallBack {
    void onPositiveButtonClick();

    void onNegativeButtonClick();
}
