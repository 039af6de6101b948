/*
 * Presents an app update prompt with the new version, a formatted release date and optional
 * release notes, and forwards both button taps to a DialogCallBack. setDialogCallBack must be
 * called before the user can tap a button, because the click handlers call it without a null
 * check. Neither handler dismisses the dialog itself, so the callback has to call dismissDialog.
 */
package com.welvador.casa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.speedtest.dialog.DialogCallBack;
import com.welvador.casa.utils.NeomorphFrameLayout;

import jp.co.valvilio.mobile.R;

public class DialogForAppUpgrade extends Dialog {

    private Context activity;
    private String newVersion;
    private String releasedDate;
    private String releaseNote;
    private String updateType;
    private DialogCallBack dialogCallBack;

    public DialogForAppUpgrade(Context context, String updateType, String version, String releasedDate, String releaseNote) {
        super(context);
        this.activity = context;
        this.updateType = updateType;
        this.newVersion = version;
        // Formatted once here through the app helper, so onCreate only shows the stored text.
        this.releasedDate = MyApplication.get(context.getApplicationContext()).getComponent().getAppHelper().getFormattedReleaseDate(releasedDate);
        this.releaseNote = releaseNote;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app_upgrade);
        View view = getWindow().getDecorView();
        view.setBackgroundResource(android.R.color.transparent);

        TextView tvNewVersion = view.findViewById(R.id.tvNewVersion);
        tvNewVersion.setText(activity.getString(R.string.new_version) + newVersion);

        TextView tvReleasedDate = view.findViewById(R.id.tvReleasedDate);
        tvReleasedDate.setText(activity.getString(R.string.released_date)+ " " + releasedDate);

        // Null or empty notes hide the whole notes block rather than showing an empty box.
        if (releaseNote != null && !releaseNote.isEmpty()) {
            TextView tvReleaseNote = view.findViewById(R.id.tvReleaseNote);
            tvReleaseNote.setText(releaseNote);
        } else {
            View llReleaseNote = view.findViewById(R.id.llReleaseNote);
            llReleaseNote.setVisibility(View.GONE);
        }

        // Action Buttons
        NeomorphFrameLayout llNow = view.findViewById(R.id.btUpdateNow);
        NeomorphFrameLayout llLater = view.findViewById(R.id.neoLater);

        // show later button unless update type is mandatory
        if (!"mandatory".equalsIgnoreCase(updateType)) {
            // Comparing from the literal means a null updateType counts as not mandatory and shows
            // the button; for mandatory updates the button keeps the layout's own visibility.
            llLater.setVisibility(View.VISIBLE);
        }

        llNow.setOnClickListener(v -> {
            dialogCallBack.positiveButtonClicked();
        });

        llLater.setOnClickListener(v -> {
            dialogCallBack.negativeButtonClicked();
        });

    }

    public void dismissDialog() {
        dismiss();
    }

    public void setDialogCallBack(DialogCallBack dialogCallBack) {
        this.dialogCallBack = dialogCallBack;
    }
}
