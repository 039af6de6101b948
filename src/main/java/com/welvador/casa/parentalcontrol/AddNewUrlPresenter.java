package com.welvador.casa.parentalcontrol;

/**
 * This interface for AddNewUrlPresenter
 */
public interface AddNewUrlPresenter {

    /**
     * Trigger when save button clicked.
     */
    void onSaveChangesButtonCLicked();
}
