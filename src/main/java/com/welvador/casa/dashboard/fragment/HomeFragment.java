/*
 * Hosts the dashboard home screen for adding a device. It builds an AddDeviceViewImpl over the
 * inflated layout, publishes it to the shared app helper, and drives it with an AddDevicePresenter
 * that also receives this fragment as its interactor. Through ListenFromActivity, the host
 * activity forwards activity results, permission results and a user-interaction signal, which the
 * fragment passes on to the view or the presenter. Adding a device starts from the options menu or
 * the scan button, and the setup guide link opens ChooseDeviceForSetUpGuideFragment through the
 * activity presenter.
 */
package com.welvador.casa.dashboard.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.adddevice.AddDeviceActivityInteractor;
import com.welvador.casa.adddevice.AddDevicePresenter;
import com.welvador.casa.adddevice.AddDeviceViewImpl;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MarshmallowHelper;
import com.welvador.casa.utils.PreferenceHelper;

import jp.co.valvilio.mobile.R;

public class HomeFragment extends Fragment implements AddDeviceActivityInteractor, View.OnClickListener, DashBoardActivity.ListenFromActivity {

    private static final String TAG = HomeFragment.class.getSimpleName();
    private Bundle bundle;
    private Context mContext;
    private PreferenceHelper preferenceHelper;
    private AddDeviceViewImpl addDeviceView;
    private AddDevicePresenter addDevicePresenter;
    private Logger logger;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onPrepareOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
        mContext = getActivity();
        logger = Logger.withTag(TAG);
        bundle = getArguments();
        // Registering with the activity lets it forward activity results, permission results and
        // interaction events to this fragment.
        if (mContext != null) {
            ((DashBoardActivity) mContext).setActivityListener(this);

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        MarshmallowHelper.initialize(mContext);
        addDeviceView = new AddDeviceViewImpl(mContext, rootView, this);
        // Stores the view in the shared app helper so that code outside this fragment can reach
        // the same instance.
        MyApplication.get(mContext).getComponent().getAppHelper().setAddDeviceView(addDeviceView);
        addDevicePresenter = new AddDevicePresenter(mContext, this, addDeviceView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_add) {
            onAddButtonClick();
            return true;
        } else if (i == R.id.action_delete) {

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Lets the view adjust the menu; it relies on addDeviceView having been created in
        // onCreateView.
        addDeviceView.onPreparedOptionMenu(menu);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_scan_qr_code:
                addDeviceView.onAddDeviceButtonClicked();
                break;
            case R.id.tvViewSetupGuide:
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new ChooseDeviceForSetUpGuideFragment(),
                        ChooseDeviceForSetUpGuideFragment.class.getSimpleName());
                break;
            default:
                break;
        }
    }

    /**
     * Add Device Button click
     **/
    public void onAddButtonClick() {
            addDeviceView.onAddDeviceButtonClicked();
    }

    /**
     * onActivityResult Called
     */
    @Override
    public void onActivityResulCalled(int requestCode, int resultCode, @Nullable Intent data) {
        // Only API levels above 28, that is 29 and later, handle request code 108 here; on older
        // levels this result is ignored.
        if (Build.VERSION.SDK_INT > 28) {
            // request code used when asking to enable location services
            if (requestCode == 108) {
                addDeviceView.manageOnActivityResultForAndroid10();
            }
        }
    }


    @Override
    public void onRequestPermissionResultCalled(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are passed straight to the presenter with their original arrays.
        addDevicePresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because the presenter exists only once onCreateView has run.
        if (addDevicePresenter != null)
            addDevicePresenter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * The add-device flow calls this to leave the screen; it pops the fragment back stack instead
     * of finishing the activity.
     */
    @Override
    public void finishActivity() {
        ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
    }

    @Override
    public void doSomethingInFragment() {
        // Records that the user interacted, as signalled by the activity; the call is skipped if
        // the presenter has not been built yet.
        if (addDevicePresenter != null) {
            addDevicePresenter.setUserInteracted(true);
        }
    }
}
