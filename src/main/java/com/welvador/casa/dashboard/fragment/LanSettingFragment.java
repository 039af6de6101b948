/*
 * Hosts the LAN settings screen. It sets the toolbar title with this fragment as the back
 * callback, builds a LanConfigurationViewImpl and a LanConfigurationPresenterImpl, and asks the
 * presenter to load the LAN configuration once the views and listener are in place. The toolbar
 * back arrow pops the fragment back stack.
 */
package com.welvador.casa.dashboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.ToolBarBackBtnCallBack;
import com.welvador.casa.lanconfiguration.LanConfigurationPresenter;
import com.welvador.casa.lanconfiguration.LanConfigurationPresenterImpl;
import com.welvador.casa.lanconfiguration.LanConfigurationView;
import com.welvador.casa.lanconfiguration.LanConfigurationViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class LanSettingFragment extends Fragment implements View.OnClickListener, ToolBarBackBtnCallBack {
    private static final String TAG = LanSettingFragment.class.getSimpleName();
    private Context mContext;
    private Logger logger = Logger.withTag(TAG);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lan_setting, container, false);
        // The title comes from the lan_setting string, and passing this fragment routes the
        // toolbar back arrow to onToolBarBackBtnClick.
        MyApplication.get(mContext).getComponent().getAppHelper().initToolBar((DashBoardActivity) mContext, mContext.getResources().getString(R.string.lan_setting), this);
        LanConfigurationView lanConfigurationView = new LanConfigurationViewImpl(mContext);
        // The view and presenter are kept only as locals, so after this method the fragment holds
        // no reference to them.
        LanConfigurationPresenter lanConfigurationPresenter=new LanConfigurationPresenterImpl(mContext,lanConfigurationView);
        lanConfigurationView.initializeViews(rootView);
        lanConfigurationView.setListener(this);
        // Called last, after initializeViews and setListener have set up the views.
        lanConfigurationPresenter.getLanConfiguration();
        return rootView;
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Returns to the previous screen by popping the host activity's fragment back stack.
     */
    @Override
    public void onToolBarBackBtnClick() {
        ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
    }
}
