package com.welvador.casa.parentalcontrol;

/**
 * This interface for ParentalControlPresenter.
 */
public interface ParentalControlPresenter {
    /**
     * To get blocked url list to show on url list screen.
     */
    void getBlockedUrlList();
    /**
     * This will be called when the add new url button is clicked
     * In this case we redirect the user to add new url screen.
     */
    void onAddNewUrlButtonClicked();
}
