package com.welvador.casa.dashboard.interfaces;

/**
 * The interface Dash board activity view.
 */
public interface DashBoardActivityView {
    /**
     * Hide tool bar.
     */
    public void hideToolBar();

    /**
     * Show tool bar.
     */
    public void showToolBar();

    /**
     * On logout success.
     */
    public void onLogoutSuccess();

    /**
     * Update tool title.
     *
     * @param title the title
     */
    public void updateToolTitle(String title);

    /**
     * Lock drawer.
     */
    public void lockDrawer();

    /**
     * Unlock drawer.
     */
    public void unlockDrawer();

    /**
     * Close drawer.
     */
    public void closeDrawer();

    /**
     * Open drawer.
     */
    public void openDrawer();

    /**
     * Is menu fragment open boolean.
     *
     * @return the boolean
     */
    public boolean isMenuFragmentOpen();

    /**
     * On resume.
     */
    public void onResume();

    /**
     * Initialize views.
     */
    public void initializeViews();

    /**
     * Update navigation bar menu state.
     *
     * @param menuItemId the menu item id
     */
    public void updateNavigationBarMenuState(int menuItemId);

    /**
     * Set drawer icon.
     */
    public void setDrawerIcon();

    /**
     * Set menu fragment open.
     *
     * @param menuFragmentOpen the menu fragment open
     */
    public void setMenuFragmentOpen(boolean menuFragmentOpen);
}
