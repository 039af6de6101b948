/*
 * Presenter that submits a new SSID from the create-SSID screen. createSsid and createSsidForBoth
 * read the view's two input values, switch the view into its busy state and start a
 * FemtoCreateSsidTask or FemtoCreateSsidTaskForBoth; the task callback then routes to
 * onSuccessData, onFailureData or onInternalLoginFailure. setView must be called before either
 * create method because the view is used without a null check. The context is cast to
 * DashBoardActivity to pop the back stack after a result.
 */
package com.welvador.casa.shareqr.presenter;

import android.content.Context;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.FemtoCreateSsidCallBack;
import com.welvador.casa.casaapidetails.asynctask.FemtoCreateSsidTask;
import com.welvador.casa.casaapidetails.asynctask.FemtoCreateSsidTaskForBoth;
import com.welvador.casa.shareqr.view.CreateSsidViewImpl;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;
import jp.co.valvilio.mobile.databinding.FragmentCreateSsidBinding;

public class CreateSsidPresenterImpl implements CreateSsidPresenter{
    private Logger logger = Logger.withTag(CreateSsidPresenterImpl.class.getSimpleName());
    private Context mContext;
    private String countForSsid24Ghz = "0", countForSsid5Ghz = "0";
    private CreateSsidViewImpl createSsidViewImpl;
    private FragmentCreateSsidBinding fragmentCreateSsidBinding;

    public CreateSsidPresenterImpl(Context mContext, FragmentCreateSsidBinding fragmentCreateSsidBinding) {
        this.mContext = mContext;
        this.fragmentCreateSsidBinding = fragmentCreateSsidBinding;
    }

    /**
     * Only this variant checks Wi-Fi first: with no connection it shows the connection error
     * dialog and starts nothing.
     */
    @Override
    public void createSsid(String splitData, String status, String security, String band, String ssidName1, String security1, String ssidValue1, String band1,String mySelectedDaysSuccess, String passwordValue) {
        try {
            // An EveryDay selection is sent to the task as the All string.
            if(mySelectedDaysSuccess.equalsIgnoreCase(mContext.getString(R.string.EveryDay))){
                mySelectedDaysSuccess = mContext.getString(R.string.All);
            }

            if (!MyApplication.get(this.mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                MyApplication.get(this.mContext).getComponent().getAppHelper().showConnectionErrorDialog(this.mContext);
                return;
            }

                // Nothing happens unless the view returns exactly two input values; the busy state
                // is entered only after this check.
                if (createSsidViewImpl.getInputText().length == 2) {
                    createSsidViewImpl.doUiBeforeCreate();

                    // A Normal split uses the short task form with input 0, then input 1 after
                    // security; any other split uses the scheduled form with the second band's
                    // values, the day selection and the inputs in the order 1, 0.
                    if(splitData.equalsIgnoreCase(mContext.getResources().getString(R.string.Normal))){
                        new FemtoCreateSsidTask(mContext, createSsidViewImpl.getInputText()[0], status, security, createSsidViewImpl.getInputText()[1], band, passwordValue, new FemtoCreateSsidCallBack() {
                            @Override
                            public void onSuccess() {
                                onSuccessData();
                            }

                            @Override
                            public void onInternalLoginFail() {
                                onInternalLoginFailure();
                            }

                            @Override
                            public void onFailure() {
                                onFailureData();
                            }
                        }).executeThreadPool();

                    }

                    else{
                        // A None day selection restores the view and asks for at least one day
                        // without starting a task.
                        if (!mySelectedDaysSuccess.equalsIgnoreCase(mContext.getString(R.string.None))) {

                            new FemtoCreateSsidTask(mContext, band, ssidName1, security1, ssidValue1, band1, mySelectedDaysSuccess, status, security, createSsidViewImpl.getInputText()[1], createSsidViewImpl.getInputText()[0], true, passwordValue, new FemtoCreateSsidCallBack() {
                                @Override
                                public void onSuccess() {
                                    onSuccessData();
                                }

                                @Override
                                public void onInternalLoginFail() {
                                    onInternalLoginFailure();
                                }

                                @Override
                                public void onFailure() {
                                    onFailureData();
                                }
                            }).executeThreadPool();

                        } else {
                            createSsidViewImpl.doUiAfterCreate();
                            ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_select_atleast_one_day));
                        }
                    }
                }
        } catch (Exception e) {
            logger.e(e);
        }
    }

    /**
     * Same flow as createSsid through FemtoCreateSsidTaskForBoth, but with no connectivity check
     * and no try/catch, so exceptions reach the caller.
     */
    @Override
    public void createSsidForBoth(String splitData, String status, String security, String band, String ssidName1, String security1, String ssidValue1, String band1, String mySelectedDaysSuccess, String passwordValue) {

        if(mySelectedDaysSuccess.equalsIgnoreCase(mContext.getString(R.string.EveryDay))){
            mySelectedDaysSuccess = mContext.getString(R.string.All);
        }

                if (createSsidViewImpl.getInputText().length == 2) {
                    createSsidViewImpl.doUiBeforeCreate();

                    if(splitData.equalsIgnoreCase(mContext.getResources().getString(R.string.Normal))){
                        new FemtoCreateSsidTaskForBoth(mContext, createSsidViewImpl.getInputText()[0], status, security, createSsidViewImpl.getInputText()[1], band, passwordValue, new FemtoCreateSsidCallBack() {
                            @Override
                            public void onSuccess() {
                                onSuccessData();
                            }

                            @Override
                            public void onInternalLoginFail() {
                                onInternalLoginFailure();
                            }

                            @Override
                            public void onFailure() {
                                onFailureData();
                            }
                        }).executeThreadPool();

                    }

                    else{
                        if (!mySelectedDaysSuccess.equalsIgnoreCase(mContext.getString(R.string.None))) {

                            new FemtoCreateSsidTaskForBoth(mContext, band, ssidName1, security1, ssidValue1, band1, mySelectedDaysSuccess, status, security, createSsidViewImpl.getInputText()[1], createSsidViewImpl.getInputText()[0], true, passwordValue, new FemtoCreateSsidCallBack() {
                                @Override
                                public void onSuccess() {
                                    onSuccessData();
                                }

                                @Override
                                public void onInternalLoginFail() {
                                    onInternalLoginFailure();
                                }

                                @Override
                                public void onFailure() {
                                    onFailureData();
                                }
                            }).executeThreadPool();

                        } else {
                            createSsidViewImpl.doUiAfterCreate();
                            ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_select_atleast_one_day));
                        }
                    }


                }
    }

    /**
     * Restores the view, confirms creation and pops the back stack, leaving the screen.
     */
    public void onSuccessData(){
        createSsidViewImpl.doUiAfterCreate();
        ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.new_network_created));
        (((DashBoardActivity) mContext)).getSupportFragmentManager().popBackStack();
    }
    /**
     * Failure also leaves the screen, after restoring the view and showing the not-created toast.
     */
    public void onFailureData(){
        createSsidViewImpl.doUiAfterCreate();
        ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.ssidNotCreated));
        ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
    }
    /**
     * Does not restore the view's busy state; it hides the keyboard and sends the user to the
     * add-device flow to log in again.
     */
    public void onInternalLoginFailure(){
        MyApplication.get(mContext).getComponent().getAppHelper().hideSoftKeyboard(mContext);
        ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_login_again));
        MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
    }

    @Override
    public void setView(CreateSsidViewImpl createSsidViewImpl) {
        this.createSsidViewImpl = createSsidViewImpl;
    }
}
