/*
 * Hosts the factory reset screen. It sets the activity toolbar title with this fragment as the
 * back-button callback, builds a FactoryResetViewImpl and a FactoryResetPresenterImpl, and routes
 * widget clicks to them. The reset request goes to the presenter, while password editing and
 * visibility toggling stay in the view. Both the system back press, relayed by the activity
 * presenter, and the toolbar back button end in the view's manageOnBackPressed.
 */
package com.welvador.casa.dashboard.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.ToolBarBackBtnCallBack;
import com.welvador.casa.dashboard.presenter.DashBoardActivityPresenterImpl;
import com.welvador.casa.factoryreset.FactoryResetPresenter;
import com.welvador.casa.factoryreset.FactoryResetPresenterImpl;
import com.welvador.casa.factoryreset.FactoryResetView;
import com.welvador.casa.factoryreset.FactoryResetViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class FactoryResetFragment extends Fragment implements View.OnClickListener, DashBoardActivityPresenterImpl.ListenOnBackPressed, ToolBarBackBtnCallBack {

    private static final String TAG = FactoryResetFragment.class.getSimpleName();
    private Context mContext;
    private FactoryResetPresenter factoryResetPresenter;
    private FactoryResetView factoryResetView;
    private Logger logger = Logger.withTag(TAG);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the host is DashBoardActivity; registering with its presenter lets back presses
        // reach onBackPressedCallback.
        mContext = getActivity();
        ((DashBoardActivity) mContext).getDashBoardActivityPresenter().setOnBackPressedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_factory_reset, container, false);
        // Passing this fragment as the callback makes the toolbar back arrow call
        // onToolBarBackBtnClick.
        MyApplication.get(mContext).getComponent().getAppHelper().initToolBar((DashBoardActivity) mContext, mContext.getResources().getString(R.string.factory_reset), this);
        FactoryResetViewImpl factoryResetViewImpl = new FactoryResetViewImpl(mContext);
        factoryResetView = factoryResetViewImpl;
        factoryResetPresenter = new FactoryResetPresenterImpl(mContext, factoryResetViewImpl);
        // The views are initialised before setListeners attaches this fragment to them.
        factoryResetView.initialized(rootView);
        factoryResetView.setListeners(this);
        return rootView;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFactoryResetText:
                // If the presenter throws an ArrayIndexOutOfBoundsException, the stack trace is
                // printed and the exception is swallowed, so the click does not crash the screen.
                try {
                    factoryResetPresenter.onFactoryResetButtonClicked();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imgEditPassword:
                factoryResetView.onEditIconClicked();
                break;
            case R.id.imgShowPassword:
                factoryResetView.managePassword();
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressedCallback(String fragmentTag) {
        // Acts only when the forwarded tag equals this class's simple name, ignoring case.
        if (fragmentTag.equalsIgnoreCase(FactoryResetFragment.class.getSimpleName())) {
            factoryResetView.manageOnBackPressed();
        }
    }

    /**
     * The toolbar back arrow takes the same path as the system back press.
     */
    @Override
    public void onToolBarBackBtnClick() {
        factoryResetView.manageOnBackPressed();
    }
}
