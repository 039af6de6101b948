/*
 * Shows a title-less dialog with a transparent window background, holding a title, a message and
 * two text buttons whose clicks go to the DialogCallBack given at construction. The texts are
 * stored by the constructor and applied to the views only in onCreate. While work runs, callers
 * can swap the positive button for a progress bar with progressBarShow and back with
 * progressBarHide, and close the dialog with dismissDialog.
 */
package com.welvador.casa.speedtest.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import jp.co.valvilio.mobile.R;

public class CustomDialog extends Dialog {

    private String txtDialogMessage, txtNegativeButton, txtPositiveButton, txtDialogTitle;
    private DialogCallBack dialogCallBack;
    /**
     * Public and assigned only in onCreate, so progressBarShow, progressBarHide and outside users
     * need the dialog to have been created, usually by show(), first.
     */
    public ProgressBar progressBar;
    public TextView positiveButton;

    public CustomDialog(Context context, String txtDialogTitle, String txtDialogMessage, String txtNegativeButton,
                        String txtPositiveButton, DialogCallBack dialogCallBack) {
        super(context);
        this.txtDialogMessage = txtDialogMessage;
        this.txtNegativeButton = txtNegativeButton;
        this.txtPositiveButton = txtPositiveButton;
        this.txtDialogTitle = txtDialogTitle;
        this.dialogCallBack = dialogCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_custom_dialog);
        // Removes the default window background so only the inflated layout is drawn.
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        TextView dialogTitle = findViewById(R.id.tvDialogTitle);
        TextView dialogMessage = findViewById(R.id.tvDialogMessage);
        TextView negativeButton = findViewById(R.id.tvNegativeButton);
        positiveButton = findViewById(R.id.tvPositiveButton);
        progressBar = findViewById(R.id.deleteProgressBar);
        dialogTitle.setText(txtDialogTitle);
        dialogMessage.setText(txtDialogMessage);
        negativeButton.setText(txtNegativeButton);
        positiveButton.setText(txtPositiveButton);
        // Neither click dismisses the dialog; the callback decides whether to call dismissDialog
        // or progressBarShow.
        positiveButton.setOnClickListener(v -> dialogCallBack.positiveButtonClicked());
        negativeButton.setOnClickListener(v -> dialogCallBack.negativeButtonClicked());
    }

    /**
     * Hides the spinner and shows the positive button again; GONE frees the spinner's space so the
     * button takes its place.
     */
    public void progressBarHide(){
        progressBar.setVisibility(View.GONE);
        positiveButton.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of progressBarHide, which keeps the positive button from being pressed again
     * while work is in progress.
     */
    public void progressBarShow(){
        progressBar.setVisibility(View.VISIBLE);
        positiveButton.setVisibility(View.GONE);
    }

    public void dismissDialog(){
        dismiss();
    }

}
