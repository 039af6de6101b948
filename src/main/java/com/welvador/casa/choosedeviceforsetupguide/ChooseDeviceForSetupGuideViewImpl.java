/*
 * Builds the setup-guide device chooser screen inside the dashboard activity. initializeViews sets
 * the toolbar title and back arrow, and sends toolbar navigation clicks to the presenter's back
 * handling. It then finds the grid and fills it. The grid is filled once with two fixed device
 * entries through the adapter, and the adapter handles taps on each entry.
 */
package com.welvador.casa.choosedeviceforsetupguide;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.choosedeviceforsetupguide.adapter.ChooseDeviceForSetupGuideAdapter;
import com.welvador.casa.choosedeviceforsetupguide.holder.ChooseDeviceForSetupGuideHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.co.valvilio.mobile.R;

public class ChooseDeviceForSetupGuideViewImpl implements ChooseDeviceForSetupGuideView {

    /**
     * Must be the DashBoardActivity, since initializeViews casts it to reach the toolbar and
     * action bar.
     */
    private Context mContext;
    private GridView gridChooseDeviceForSetupGuide;
    private ChooseDeviceForSetupGuideAdapter chooseDeviceForSetupGuideAdapter;
    /**
     * Holds the fixed entries, which are added only once because the adapter guard below stops
     * later calls from adding duplicates.
     */
    private List<ChooseDeviceForSetupGuideHolder> chooseDeviceForSetupGuideHolderList = new ArrayList<>();
    private ChooseDeviceForSetupGuidePresenter mChooseDeviceForSetupGuidePresenter;

    public ChooseDeviceForSetupGuideViewImpl(Context mContext, ChooseDeviceForSetupGuidePresenter mChooseDeviceForSetupGuidePresenter) {
        this.mContext = mContext;
        this.mChooseDeviceForSetupGuidePresenter = mChooseDeviceForSetupGuidePresenter;
    }

    @Override
    public void initializeViews(View view) {
        ((DashBoardActivity) mContext).setToolbarTitle(mContext.getResources().getString(R.string.Setup_Guide));
        // Throws NullPointerException if the activity has no support action bar, rather than
        // skipping the arrow.
        Objects.requireNonNull(((DashBoardActivity) mContext).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        // The toolbar is looked up in the activity's layout, not in the fragment view passed in.
        Toolbar toolbar = ((DashBoardActivity) mContext).findViewById(R.id.app_bar_main).findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().manageBackPressed();
            }
        });
        // Must be assigned before setAdapterToGridView, which calls setAdapter on this grid.
        gridChooseDeviceForSetupGuide = view.findViewById(R.id.gridChooseDeviceForSetupGuide);
        setAdapterToGridView();
    }

    @Override
    public void setAdapterToGridView() {
        // The guard keeps the list and adapter from being rebuilt, so a second call does nothing
        // and the grid keeps its two entries.
        if (chooseDeviceForSetupGuideAdapter == null) {
            ChooseDeviceForSetupGuideHolder chooseDeviceForSetupGuideHolder;

            chooseDeviceForSetupGuideHolder = new ChooseDeviceForSetupGuideHolder();
            chooseDeviceForSetupGuideHolder.setProductImage(R.drawable.casa6img);
            chooseDeviceForSetupGuideHolder.setDeviceName("Home Hub 6");
            ChooseDeviceForSetupGuideHolder chooseDeviceForSetupGuideHolder1;
            chooseDeviceForSetupGuideHolder1 = new ChooseDeviceForSetupGuideHolder();
            chooseDeviceForSetupGuideHolder1.setProductImage(R.drawable.img_casa);
            chooseDeviceForSetupGuideHolder1.setDeviceName("Home Hub");
            // Insertion order sets grid order: the "Home Hub 6" entry comes first and "Home Hub"
            // second.
            chooseDeviceForSetupGuideHolderList.add(chooseDeviceForSetupGuideHolder);
            chooseDeviceForSetupGuideHolderList.add(chooseDeviceForSetupGuideHolder1);

            chooseDeviceForSetupGuideAdapter = new ChooseDeviceForSetupGuideAdapter(mContext, chooseDeviceForSetupGuideHolderList);
            gridChooseDeviceForSetupGuide.setAdapter(chooseDeviceForSetupGuideAdapter);
        }
    }

    @Override
    public void setListeners(View.OnClickListener onClickListener) {

    }

    private ChooseDeviceForSetupGuidePresenter getPresenter() {
        return mChooseDeviceForSetupGuidePresenter;
    }
}
