/*
 * Drives the parental control screen's visible state while the list loads and after. A progress
 * layout is swapped with the content layout, which then shows either a recycler view of blocked
 * URLs or two empty-list messages. initViews must run first, since it looks up every view and sets
 * the vertical layout manager the list needs.
 */
package com.welvador.casa.parentalcontrol;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvador.casa.parentalcontrol.adapter.UrlListAdapter;

import java.util.List;

import jp.co.valvilio.mobile.R;

/**
 * A view implementation class implementing {@link ParentalControlView} interface.
 */
public class ParentalControlViewImpl implements ParentalControlView {
    private Context mContext;
    private View myView;
    private RecyclerView rvUrlList;
    private AppCompatTextView tvNoUrlInList, tvEmptyUrlSet;
    private LinearLayout llProgressBarLayout;
    private RelativeLayout rlParentalControlLayout;
    public ParentalControlViewImpl(Context context, View view) {
        this.mContext = context;
        this.myView = view;
    }

    @Override
    public void initViews() {
        rvUrlList = myView.findViewById(R.id.rvUrlList);
        tvNoUrlInList = myView.findViewById(R.id.tvNoUrlInList);
        tvEmptyUrlSet = myView.findViewById(R.id.tv_empty_url_admin_set);
        llProgressBarLayout = myView.findViewById(R.id.llProgressBarLayout);
        rlParentalControlLayout = myView.findViewById(R.id.llParentalControlLayout);
        rvUrlList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void setListener(View.OnClickListener clickListener) {

    }
    /**
     * Set adapter on recycler view to show url list.
     */
    @Override
    public void initRecyclerViewAndShowUrlList(List<String> blockUrlList) {
        // Each call creates a new adapter that replaces any earlier one, and the empty-list
        // messages are hidden so only the list shows.
        UrlListAdapter urlListAdapter = new UrlListAdapter(mContext, blockUrlList);
        rvUrlList.setAdapter(urlListAdapter);
        rvUrlList.setVisibility(View.VISIBLE);
        tvNoUrlInList.setVisibility(View.GONE);
        tvEmptyUrlSet.setVisibility(View.GONE);
    }

    @Override
    public void manageUiAfterGettingUrlList() {
        // Only toggles the progress and content layouts; whether the list or the empty messages
        // show inside is set separately.
        llProgressBarLayout.setVisibility(View.GONE);
        rlParentalControlLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void manageUiBeforeGettingUrlList() {
        llProgressBarLayout.setVisibility(View.VISIBLE);
        rlParentalControlLayout.setVisibility(View.GONE);
    }

    @Override
    public void manageUiOnNoUrlInList() {
        // Does not touch the progress layout, so the presenter calls manageUiAfterGettingUrlList
        // first.
        tvNoUrlInList.setVisibility(View.VISIBLE);
        tvEmptyUrlSet.setVisibility(View.VISIBLE);
        rvUrlList.setVisibility(View.GONE);
    }

}
