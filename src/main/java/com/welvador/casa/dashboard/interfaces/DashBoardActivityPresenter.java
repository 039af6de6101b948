package com.welvador.casa.dashboard.interfaces;

import androidx.fragment.app.Fragment;

import com.welvador.casa.dashboard.presenter.DashBoardActivityPresenterImpl;

/**
 * The interface Dash board activity presenter.
 */
public interface DashBoardActivityPresenter {
    /**
     * Open fragment.
     *
     * @param fragment the fragment
     * @param tag      the tag
     */
    void openFragment(Fragment fragment, String tag);

    /**
     * Replace fragment.
     *
     * @param fragment the fragment
     * @param tag      the tag
     */
    void replaceFragment(Fragment fragment, String tag);

    /**
     * Manage on back pressed.
     */
    void manageOnBackPressed();

    /**
     * Handle intent.
     */
    void handleIntent();

    /**
     * Initialize back stack changed listener.
     */
    void initializeBackStackChangedListener();

    /**
     * Is from home fragment boolean.
     *
     * @return the boolean
     */
    boolean isFromHomeFragment();

    /**
     * Is from scan bar code activity boolean.
     *
     * @return the boolean
     */
    boolean isFromScanBarCodeActivity();

    /**
     * Is from trouble shoot boolean.
     *
     * @return the boolean
     */
    boolean isFromTroubleShoot();

    /**
     * Sets on back pressed listener.
     *
     * @param listenOnBackPressed the listen on back pressed
     */
    void setOnBackPressedListener(DashBoardActivityPresenterImpl.ListenOnBackPressed listenOnBackPressed);
}
