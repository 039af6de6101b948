/*
 * Shows a titleless confirmation dialog whose heading, subheading and button labels come from the
 * constructor, and reports button taps through ICommonDialogCallBack. onCreate inflates
 * dialog_common, hides empty text rows, and hides the negative button when only one is wanted. It
 * also sizes the window to 90% of the screen. onClick sends each tap to the matching callback
 * method and then dismisses, so a tap on either button closes the dialog.
 */
package com.welvador.casa.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import jp.co.valvilio.mobile.R;

public class CommonDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Must be non-null before a button is tapped, since onClick calls it without a check.
     */
    private ICommonDialogCallBack dialogCallBack;
    private String heading;
    private String subHeading;
    private String positiveTxt;
    private String negativeTxt;
    /**
     * When true, the cancel button is removed and only the positive label shows.
     */
    private boolean showOnlyOneBtn;


    public CommonDialog(Context context, String heading, String subHeading, String positiveTxt, String negativeTxt, boolean showOnlyOneBtn, ICommonDialogCallBack dialogCallBack) {
        super(context);
        this.context = context;
        this.dialogCallBack = dialogCallBack;
        this.heading = heading;
        this.subHeading = subHeading;
        this.positiveTxt = positiveTxt;
        this.negativeTxt = negativeTxt;
        this.showOnlyOneBtn = showOnlyOneBtn;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dialogCallBack.onNegativeButtonClick();
        } else if (view.getId() == R.id.tv_ok) {
            dialogCallBack.onPositiveButtonClick();
        }
        // Dismisses after the callback returns, so the callback runs while the dialog is still
        // showing.
        dismissDialog();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        TextView headingView = findViewById(R.id.tv_heading);
        TextView subHeadingView = findViewById(R.id.tvConnectionErrorSubTitle);
        TextView negativeView = findViewById(R.id.tv_cancel);
        TextView positiveView = findViewById(R.id.tv_ok);
        positiveView.setOnClickListener(this);
        negativeView.setOnClickListener(this);
        headingView.setText(heading);

        // Null and empty strings both count as empty here, so the row is removed from the layout
        // rather than shown blank.
        if (!TextUtils.isEmpty(heading)) {
            headingView.setVisibility(View.VISIBLE);
            headingView.setText(heading);
        } else {
            headingView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(subHeading)) {
            subHeadingView.setVisibility(View.VISIBLE);
            subHeadingView.setText(subHeading);
        } else {
            subHeadingView.setVisibility(View.GONE);
        }
        // The positive button is always visible; only the negative one depends on the flag.
        if (showOnlyOneBtn) {
            negativeView.setVisibility(View.GONE);
        } else {
            negativeView.setVisibility(View.VISIBLE);
            negativeView.setText(negativeTxt);
        }
        positiveView.setText(positiveTxt);
        // Clears the default window background so only the inflated layout is drawn.
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        // Both sides are 90% of the display in pixels, truncated; for example, a 1080-pixel-wide
        // screen gives 972.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.90);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }

    public void dismissDialog() {
        dismiss();
    }

}
