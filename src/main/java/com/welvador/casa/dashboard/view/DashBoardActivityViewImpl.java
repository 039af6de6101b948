/*
 * Implements the dashboard's navigation-drawer view. It wires the drawer, toolbar and version
 * label from the activity's binding, reacts to drawer menu taps, and finishes logout by sending
 * the user to the login screen. initializeViews must run first, because every drawer and toolbar
 * method reads fields that it assigns and would throw a NullPointerException before then. Menu
 * taps either open fragments through the hosting DashBoardActivity's presenter, launch external
 * pages, or show a logout confirmation whose positive button calls the activity's callLogout. The
 * context passed in is cast to both DashBoardActivity and Activity, so it has to be that activity.
 */
package com.welvador.casa.dashboard.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.LoginActivity;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.dashboard.fragment.ChooseDeviceForSetUpGuideFragment;
import com.welvador.casa.dashboard.fragment.DeviceInfoFragment;
import com.welvador.casa.dashboard.fragment.HomeFragment;
import com.welvador.casa.dashboard.interfaces.DashBoardActivityView;
import com.welvador.casa.speedtest.helper.SpeedTestDeviceHelper;
import com.welvador.casa.utils.AppHelper;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.PreferenceHelper;

import java.util.List;

import jp.co.valvilio.mobile.R;
import jp.co.valvilio.mobile.databinding.ActivityDashBoardBinding;

public class DashBoardActivityViewImpl implements DashBoardActivityView,
        NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "DashBoardActivityViewImpl";

    private Logger logger = Logger.withTag(TAG);
    private DashBoardActivity dashBoardActivity;
    private Context mContext;
    private ActivityDashBoardBinding dashBoardBinding;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private NavigationView navigationView;
    private PreferenceHelper preferenceHelper;
    /**
     * Only stored and returned here; callers set it to record whether a fragment opened from the
     * menu is showing.
     */
    private boolean isMenuFragmentOpen = false;

    private AppHelper  appHelper;



    /**
     * Builds the preference and app helpers at once; no view is touched until initializeViews.
     */
    public DashBoardActivityViewImpl(Context mContext, ActivityDashBoardBinding dashBoardBinding, DashBoardActivity dashBoardActivity) {
        this.mContext = mContext;
        this.dashBoardActivity = dashBoardActivity;
        this.dashBoardBinding = dashBoardBinding;
        this.preferenceHelper = new PreferenceHelper(mContext);
        this.appHelper = new AppHelper(mContext);
    }

    @Override
    public void closeDrawer() {
        // The guard makes closing an already closed drawer a no-op.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initializeViews() {
        drawerLayout = dashBoardBinding.drawerLayout;
        navigationView = dashBoardBinding.navView;
        toolbar = dashBoardBinding.appBarMain.toolbar;
        // The toggle needs drawerLayout and toolbar, so this call must follow the assignments
        // above.
        setDrawerIcon();
        navigationView.setNavigationItemSelectedListener(this);
        // Highlights the first menu entry when the drawer is first shown.
        navigationView.getMenu().getItem(0).setChecked(true);
        // The label reads as the localized version word, a colon, a space, then the version name
        // reported by SpeedTestDeviceHelper.
        this.dashBoardBinding.tvVersion.setText(mContext.getResources().getString(R.string.version)+
                ": "+ SpeedTestDeviceHelper.getInstance(mContext).getVersionName());

    }

    @Override
    public void lockDrawer() {
        // Closing first and then locking closed keeps the drawer shut and stops swipe gestures
        // from reopening it until unlockDrawer runs.
        closeDrawer();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onLogoutSuccess() {
        logger.i("onLogoutSuccess_____");
        preferenceHelper.clearPreference();
        Intent intent = new Intent(mContext, LoginActivity.class);
        // finishAffinity on the next line closes this activity and the ones below it in the task
        // that share its affinity, so Back from the login screen does not return to the dashboard.
        mContext.startActivity(intent);
        ((Activity)mContext).finishAffinity();
    }

    /**
     * Handles every drawer tap. Returning true marks the item as selected, while any exception
     * that escapes the branches is logged and returns false, which leaves the drawer open and the
     * item unchecked.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        try {
            if (item.getItemId() == R.id.nav_home) {
                try {
                    logger.i("Easy ID from pref________"+preferenceHelper.getLoginUserEasyId());
                    // No saved router opens HomeFragment; otherwise DeviceInfoFragment opens.
                    List<DeviceDetail> connectedDeviceList = appHelper.getConnectedDevicesListWithEasyId(preferenceHelper.getLoginUserEasyId());

                    // A null list and an empty list both count as having no saved router.
                    if(connectedDeviceList != null && !connectedDeviceList.isEmpty()) {
                        logger.i("DashBoardActivityViewImpl ___________ connectedDeviceList size ________" + connectedDeviceList.size());
                        for (int i = 0; i < connectedDeviceList.size(); i++) {
                            logger.i("last saved casa________" + preferenceHelper.getLastSavedCasa());
                            logger.i("details________" + connectedDeviceList.get(i).getSsid());
                            logger.i("easy id home click ________" + i + " " + connectedDeviceList.get(i).getEasyId());

                            // Makes the device whose ssid equals the last saved one the connected
                            // device; if several match, the last one in the list wins, and if none
                            // match, DeviceInfoFragment still opens with whatever DeviceHelper
                            // already held. If getLastSavedCasa returns null, equals throws, the
                            // catch below logs it and no fragment opens, yet the item is still
                            // checked and the drawer closed.
                            if (preferenceHelper.getLastSavedCasa().equals(connectedDeviceList.get(i).getSsid())) {
                                DeviceHelper.getInstance().setConnectedDevice(connectedDeviceList.get(i));
                            }
                        }

                        ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new DeviceInfoFragment(), DeviceInfoFragment.class.getSimpleName());
                    }else{

                        ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new HomeFragment(), HomeFragment.class.getSimpleName());
                    }
                }catch (Exception e){
                    // Lookup failures are caught here so that the tap still completes below.
                    logger.e("error in___DashBoardActivityViewImpl "+e.getMessage(),e);
                }


            } else if (item.getItemId() == R.id.nav_setup_guide) {
                Fragment setupGuideFragment = new ChooseDeviceForSetUpGuideFragment();
                Bundle bundle = new Bundle();
                // The setup-guide fragment reads this flag to learn that it was opened from the
                // drawer menu.
                bundle.putBoolean("isFromMenu", true);
                setupGuideFragment.setArguments(bundle);
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(setupGuideFragment, ChooseDeviceForSetUpGuideFragment.class.getSimpleName());
            } else if (item.getItemId() == R.id.nav_help_n_support) {
                // ACTION_VIEW hands the page to an external app such as a browser; if no app can
                // handle it, startActivity throws and the outer catch returns false.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.carrier.example/area/home-router/"));
                {
                    mContext.startActivity(intent);
                }
            } else if (item.getItemId() == R.id.nav_rakuten_account_info) {
                // Uses the same external-page pattern for the account page.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://account.carrier.example/"));
               {
                    mContext.startActivity(intent);
                }
            } else if (item.getItemId() == R.id.nav_logout) {
                // Logout is not done here; it only runs from the dialog's positive button.
                CustomDialog dialog = new CustomDialog(mContext, mContext.getResources().getString(R.string.blanck_space),
                        mContext.getResources().getString(R.string.logout_of_rakuten_casa_app), mContext.getResources().getString(R.string.cancel),
                        mContext.getResources().getString(R.string.user__logout), true);
                dialog.setCancelable(true);
                dialog.show();

                dialog.setConnectionFailedDialogCallBack(new CustomDialog.ConnectionFailedDialogCallBack() {
                    @Override
                    public void positiveButtonClicked() {
                        // Dismisses the dialog before calling callLogout on the activity, then
                        // closes the drawer.
                        dialog.dismissDialog();
                        ((DashBoardActivity) mContext).callLogout();
                        drawerLayout.closeDrawer(GravityCompat.START);
                    }

                    @Override
                    public void negativeButtonClicked() {
                        dialog.dismissDialog();
                    }
                });
                Window window = dialog.getWindow();
                if (window != null) {
                    // Stretches the dialog to the full screen width and lets its height follow its
                    // content.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                dialog.show();
            }
            // set item as selected to persist highlight
            item.setChecked(true);
            // close drawer when item is tapped
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        } catch (Exception e) {
            // This Log.e call uses the exception text as the tag and its message as the log body.
            Log.e(" ERROR: " + e, e.getMessage());
            return false;
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void openDrawer() {
        if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void setDrawerIcon() {
        // Binds the toolbar's menu icon to the drawer; the two string ids serve as the toggle's
        // open and close accessibility descriptions.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(dashBoardActivity, drawerLayout,
                toolbar, com.welvador.passivesdk.R.string.app_name, com.welvador.passivesdk.R.string.app_name);
        // Registering the toggle as a drawer listener lets the icon follow drawer slide events.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
        // syncState matches the icon to whether the drawer is currently open or closed.
        actionBarDrawerToggle.syncState();
    }

    @Override
    public void unlockDrawer() {
        // Undoes lockDrawer so the drawer can be swiped open again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void updateToolTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void hideToolBar() {
        // GONE removes the toolbar from the layout so the content takes its space, unlike
        // INVISIBLE.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    public void showToolBar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isMenuFragmentOpen() {
        return isMenuFragmentOpen;
    }

    @Override
    public void setMenuFragmentOpen(boolean menuFragmentOpen) {
        isMenuFragmentOpen = menuFragmentOpen;
    }

    @Override
    public void updateNavigationBarMenuState(int id) {
    }

}
