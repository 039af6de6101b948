package com.welvador.casa.parentalcontrol;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

/**
 * This interface for AddNewUrlView
 */
public interface AddNewUrlView {

    /**
     * Do initialization of views
     */
    void initViews();

    /**
     * @return input url after some modification
     */
    String getInputUrl();

    /**
     * Empty in the shown implementation.
     */
    void setListener(View.OnClickListener clickListener);

    /**
     * Do the required ui changes before block call will start
     */
    void doBeforeBlockUrl();

    /**
     * Do the required ui changes after block call will complete whether it is success or failure
     */
    void doAfterBlockCall();

    /**
     * Do maipulation in views if block url screen open in edit mode
     *
     * @param bundle contains url to block.
     */
    void manageUiFromBundle(Bundle bundle);

    /**
     * true shows the error row and a red border; false hides the row and restores the grey border.
     */
    void updateUiOnInvalidUrl(boolean isInvalid);

    ArrayList<String> getBlockUrlList();

    /**
     * True only when the bundle lacks a true "isFromAddNewUrlButton" flag.
     */
    public boolean isOnEditUrlScreen();
}
