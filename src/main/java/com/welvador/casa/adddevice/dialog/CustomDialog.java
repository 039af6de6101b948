/*
 * Shows a connection-failed dialog from the dialog_connection_failed layout, filling its title,
 * subtitle and two button texts from the constructor arguments when onCreate runs. Taps go to a
 * ConnectionFailedDialogCallBack set through setConnectionFailedDialogCallBack, except the
 * change-password link, which dismisses the dialog and opens NetworkInfoFragment through
 * DashBoardActivity. The view fields are looked up only in onCreate, so the progress and
 * visibility methods work only after the dialog has been created, normally by show().
 */
package com.welvador.casa.adddevice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.dashboard.fragment.NetworkInfoFragment;

import jp.co.valvilio.mobile.R;

public class CustomDialog extends Dialog {

    private String title, subTitle, rightButtonName, leftButtonName;
    private boolean leftButtonIsVisible;
    private ConnectionFailedDialogCallBack dialogCallBack;
    /**
     * Kept as the constructor context; the change-password handler casts it to DashBoardActivity,
     * so the dialog must be built with that activity for the link to work.
     */
    private Context activity;
    private LinearLayout llHavingProblem;
    private TextView tvLeftText;
    private ProgressBar dialogProgressbar;

    public CustomDialog(Context activity, String title, String subTitle, String rightButtonName, String leftButtonName, boolean leftButtonIsVisible) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.subTitle = subTitle;
        this.rightButtonName = rightButtonName;
        this.leftButtonName = leftButtonName;
        this.leftButtonIsVisible = leftButtonIsVisible;
    }

    /**
     * Hides the leftText view and shows the progress bar in its place;
     * showRightTextAndHideProgressbar undoes this.
     */
    public void hideRightButtonTextAndShowProgressBar() {
        tvLeftText.setVisibility(View.GONE);
        dialogProgressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_connection_failed);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        TextView tvDialogTitle = findViewById(R.id.dialogTitle);
        RelativeLayout rlTryAgain = findViewById(R.id.rl_try_again);
        llHavingProblem = findViewById(R.id.llHavingProblem);
        TextView tvChangeNetworkPass = findViewById(R.id.tvChangeNetworkPassword);
        TextView tvSubTitle = findViewById(R.id.tvSubTitle);
        TextView tvRightText = findViewById(R.id.rightText);
        tvLeftText = findViewById(R.id.leftText);
        dialogProgressbar = findViewById(R.id.dialogProgressBar);

        // All four strings must be non-null because isEmpty is called on them. If the subtitle or
        // either button name is empty, no text is set at all and the layout's own texts stay; for
        // example, an empty leftButtonName leaves even a non-empty title unapplied.
        if (!subTitle.isEmpty() && !rightButtonName.isEmpty() && !leftButtonName.isEmpty()) {

            if (title.isEmpty()) {
                tvDialogTitle.setVisibility(View.GONE);
            } else {
                tvDialogTitle.setVisibility(View.VISIBLE);
            }

            tvDialogTitle.setText(title);
            tvSubTitle.setText(subTitle);
            tvRightText.setText(rightButtonName);
            tvLeftText.setText(leftButtonName);
        }

        // The try-again area reports positive and the rightText view reports negative.
        // dialogCallBack is read at tap time, so it must be set before the user taps.
        rlTryAgain.setOnClickListener(v -> dialogCallBack.positiveButtonClicked());
        tvRightText.setOnClickListener(v -> dialogCallBack.negativeButtonClicked());
        tvChangeNetworkPass.setOnClickListener(v -> {
            dismiss();
            ((DashBoardActivity) activity).getDashBoardActivityPresenter().openFragment(new NetworkInfoFragment(), NetworkInfoFragment.class.getSimpleName());
        });
    }

    public void showRightTextAndHideProgressbar() {
        tvLeftText.setVisibility(View.VISIBLE);
        dialogProgressbar.setVisibility(View.GONE);
    }

    /** This method will dismiss the dialog.*/
    public void dismissDialog() {
        dismiss();
    }

    /** Currently does nothing. */
    public void hideCancenButton(int visibility) {
    }

    public void manageHavingProblemLayoutVisibility(int visibility) {
        llHavingProblem.setVisibility(visibility);
    }

    public void setConnectionFailedDialogCallBack(ConnectionFailedDialogCallBack dialogCallBack) {
        this.dialogCallBack = dialogCallBack;
    }

    public interface ConnectionFailedDialogCallBack {
        void positiveButtonClicked();

        void negativeButtonClicked();
    }
}
