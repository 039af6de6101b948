package com.welvador.casa.parentalcontrol;

import android.view.View;

import java.util.List;

/**
 * This interface for ParentalControlView.
 */
public interface ParentalControlView {
    /**
     * Initialize all views of Parental Control Fragment.
     */
    void initViews();

    /**
     * Set on click Listener on views of the fragment.
     *
     * @param onClickListener  click listener
     */
    void setListener(View.OnClickListener onClickListener);
    /**
     * Initialize recycler view to show urls with delete button and edit button.
     *
     * @param blockUrlList urls to show
     */
    void initRecyclerViewAndShowUrlList(List<String> blockUrlList);
    /**
     * Manage ui after getting block url list from server.
     */
    void manageUiAfterGettingUrlList();
    /**
     * Manage ui before getting block url list from server.
     */
    void manageUiBeforeGettingUrlList();
    /**
     * Manage ui when no url is blocked yet.
     */
    void manageUiOnNoUrlInList();
}
