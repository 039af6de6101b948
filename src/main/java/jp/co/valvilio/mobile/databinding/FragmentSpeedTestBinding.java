/*
 * Binds the fragment_speed_test layout by resolving thirty-six child views by ID and storing them,
 * with the root, in public final fields. The root is held twice: once as rootView and once as
 * clMain, which bind takes by casting the root instead of searching for a child. Either inflate
 * method inflates the layout, attaches it if asked, and hands the root to bind. bind checks each
 * lookup in a fixed order and either returns a complete binding through the private constructor or
 * throws, naming the first view it could not find.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvador.casa.speedtest.gauge.CustomGauge;

import jp.co.valvilio.mobile.R;

public final class FragmentSpeedTestBinding implements ViewBinding {

    /**
     * Root of the inflated layout and the value of getRoot; it is the same object as clMain.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView blinkTextView;

    /**
     * Not a looked-up child: bind fills it by casting the root view, so it aliases rootView and
     * changes through either reach the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final TextView dlUlValue;

    /**
     * Like every image field here, bind requires this view to exist, so removing any of them from
     * the layout makes bind throw instead of leaving a null field.
     */
    @NonNull
    public final ImageView downloadBlue;

    @NonNull
    public final ImageView downloadGrey;

    @NonNull
    public final ImageView downloadTick;

    /**
     * Typed as the library's CustomGauge, so the view under R.id.gauge must be that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final CustomGauge gauge;

    @NonNull
    public final ImageView ivLatency;

    @NonNull
    public final ImageView ivLatencyBlue;

    @NonNull
    public final ImageView ivLatencyTick;

    @NonNull
    public final ImageView jitterBlue;

    @NonNull
    public final ImageView jitterGray;

    @NonNull
    public final ImageView jitterTick;

    /**
     * The LinearLayout fields are found as descendants of the root; none of them can refer to the
     * root itself, which is a ConstraintLayout.
     */
    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final LinearLayout llGauge;

    @NonNull
    public final LinearLayout llJitter;

    @NonNull
    public final LinearLayout llLatency;

    @NonNull
    public final LinearLayout llUpload;

    @NonNull
    public final TextView titleDlUl;

    @NonNull
    public final TextView tvDlTitle;

    @NonNull
    public final TextView tvDlUnit;

    @NonNull
    public final TextView tvDlValue;

    @NonNull
    public final TextView tvJitterTitle;

    @NonNull
    public final TextView tvJitterUnit;

    @NonNull
    public final TextView tvJitterValue;

    @NonNull
    public final TextView tvLatencyText;

    @NonNull
    public final TextView tvLatencyUnit;

    @NonNull
    public final TextView tvLatencyValue;

    @NonNull
    public final TextView tvNetworkName;

    @NonNull
    public final TextView tvUlTitle;

    @NonNull
    public final TextView tvUlUnit;

    @NonNull
    public final TextView tvUlValue;

    @NonNull
    public final TextView unitDlUl;

    @NonNull
    public final ImageView uploadBlue;

    @NonNull
    public final ImageView uploadGrey;

    @NonNull
    public final ImageView uploadTick;

    /**
     * Private, so instances come only from bind, which passes every argument non-null; the
     * parameters follow field order, which is also the lookup order in bind.
     */
    private FragmentSpeedTestBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView blinkTextView, @NonNull ConstraintLayout clMain,
            @NonNull TextView dlUlValue, @NonNull ImageView downloadBlue,
            @NonNull ImageView downloadGrey, @NonNull ImageView downloadTick,
            @NonNull CustomGauge gauge, @NonNull ImageView ivLatency,
            @NonNull ImageView ivLatencyBlue, @NonNull ImageView ivLatencyTick,
            @NonNull ImageView jitterBlue, @NonNull ImageView jitterGray,
            @NonNull ImageView jitterTick, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llDownload, @NonNull LinearLayout llGauge,
            @NonNull LinearLayout llJitter, @NonNull LinearLayout llLatency,
            @NonNull LinearLayout llUpload, @NonNull TextView titleDlUl,
            @NonNull TextView tvDlTitle, @NonNull TextView tvDlUnit,
            @NonNull TextView tvDlValue, @NonNull TextView tvJitterTitle,
            @NonNull TextView tvJitterUnit, @NonNull TextView tvJitterValue,
            @NonNull TextView tvLatencyText, @NonNull TextView tvLatencyUnit,
            @NonNull TextView tvLatencyValue, @NonNull TextView tvNetworkName,
            @NonNull TextView tvUlTitle, @NonNull TextView tvUlUnit, @NonNull TextView tvUlValue,
            @NonNull TextView unitDlUl, @NonNull ImageView uploadBlue,
            @NonNull ImageView uploadGrey, @NonNull ImageView uploadTick) {
        this.rootView = rootView;
        this.blinkTextView = blinkTextView;
        this.clMain = clMain;
        this.dlUlValue = dlUlValue;
        this.downloadBlue = downloadBlue;
        this.downloadGrey = downloadGrey;
        this.downloadTick = downloadTick;
        this.gauge = gauge;
        this.ivLatency = ivLatency;
        this.ivLatencyBlue = ivLatencyBlue;
        this.ivLatencyTick = ivLatencyTick;
        this.jitterBlue = jitterBlue;
        this.jitterGray = jitterGray;
        this.jitterTick = jitterTick;
        this.llBottom = llBottom;
        this.llDownload = llDownload;
        this.llGauge = llGauge;
        this.llJitter = llJitter;
        this.llLatency = llLatency;
        this.llUpload = llUpload;
        this.titleDlUl = titleDlUl;
        this.tvDlTitle = tvDlTitle;
        this.tvDlUnit = tvDlUnit;
        this.tvDlValue = tvDlValue;
        this.tvJitterTitle = tvJitterTitle;
        this.tvJitterUnit = tvJitterUnit;
        this.tvJitterValue = tvJitterValue;
        this.tvLatencyText = tvLatencyText;
        this.tvLatencyUnit = tvLatencyUnit;
        this.tvLatencyValue = tvLatencyValue;
        this.tvNetworkName = tvNetworkName;
        this.tvUlTitle = tvUlTitle;
        this.tvUlUnit = tvUlUnit;
        this.tvUlValue = tvUlValue;
        this.unitDlUl = unitDlUl;
        this.uploadBlue = uploadBlue;
        this.uploadGrey = uploadGrey;
        this.uploadTick = uploadTick;
    }

    @NonNull
    public static FragmentSpeedTestBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, after a break, it names the one ID that failed.
        int id;
        // Labeled block used as a single failure exit: any failed lookup breaks here and falls
        // through to the exception, and only when every lookup succeeds does the return inside
        // run.
        missingId:
        {
            id = R.id.blinkTextView;
            // findChildViewById searches below rootView and returns null when nothing matches. The
            // assignment then casts to TextView, so a view of another class under this ID throws
            // ClassCastException instead of reaching the missing-ID path.
            TextView blinkTextView = ViewBindings.findChildViewById(rootView, id);
            if (blinkTextView == null) {
                break missingId;
            }

            // There is no lookup or null check for clMain. The root is cast directly, so a root
            // that is not a ConstraintLayout throws ClassCastException here, outside the
            // missing-ID handling.
            ConstraintLayout clMain = (ConstraintLayout) rootView;

            id = R.id.dlUlValue;
            TextView dlUlValue = ViewBindings.findChildViewById(rootView, id);
            if (dlUlValue == null) {
                break missingId;
            }

            id = R.id.downloadBlue;
            ImageView downloadBlue = ViewBindings.findChildViewById(rootView, id);
            if (downloadBlue == null) {
                break missingId;
            }

            id = R.id.downloadGrey;
            ImageView downloadGrey = ViewBindings.findChildViewById(rootView, id);
            if (downloadGrey == null) {
                break missingId;
            }

            id = R.id.downloadTick;
            ImageView downloadTick = ViewBindings.findChildViewById(rootView, id);
            if (downloadTick == null) {
                break missingId;
            }

            id = R.id.gauge;
            // The lookup returns whatever view holds R.id.gauge; the cast to CustomGauge on
            // assignment fails if the layout puts a different class there.
            CustomGauge gauge = ViewBindings.findChildViewById(rootView, id);
            if (gauge == null) {
                break missingId;
            }

            id = R.id.iv_latency;
            ImageView ivLatency = ViewBindings.findChildViewById(rootView, id);
            if (ivLatency == null) {
                break missingId;
            }

            id = R.id.iv_latencyBlue;
            ImageView ivLatencyBlue = ViewBindings.findChildViewById(rootView, id);
            if (ivLatencyBlue == null) {
                break missingId;
            }

            id = R.id.iv_latency_tick;
            ImageView ivLatencyTick = ViewBindings.findChildViewById(rootView, id);
            if (ivLatencyTick == null) {
                break missingId;
            }

            id = R.id.jitterBlue;
            ImageView jitterBlue = ViewBindings.findChildViewById(rootView, id);
            if (jitterBlue == null) {
                break missingId;
            }

            id = R.id.jitterGray;
            ImageView jitterGray = ViewBindings.findChildViewById(rootView, id);
            if (jitterGray == null) {
                break missingId;
            }

            id = R.id.jitterTick;
            ImageView jitterTick = ViewBindings.findChildViewById(rootView, id);
            if (jitterTick == null) {
                break missingId;
            }

            // The R.id constants keep each layout ID's exact spelling, whether snake_case like
            // ll_bottom or camelCase like llDownload, while the local and field names use
            // camelCase for both.
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.llDownload;
            LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
            if (llDownload == null) {
                break missingId;
            }

            id = R.id.ll_gauge;
            LinearLayout llGauge = ViewBindings.findChildViewById(rootView, id);
            if (llGauge == null) {
                break missingId;
            }

            id = R.id.llJitter;
            LinearLayout llJitter = ViewBindings.findChildViewById(rootView, id);
            if (llJitter == null) {
                break missingId;
            }

            id = R.id.llLatency;
            LinearLayout llLatency = ViewBindings.findChildViewById(rootView, id);
            if (llLatency == null) {
                break missingId;
            }

            id = R.id.llUpload;
            LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
            if (llUpload == null) {
                break missingId;
            }

            id = R.id.titleDlUl;
            TextView titleDlUl = ViewBindings.findChildViewById(rootView, id);
            if (titleDlUl == null) {
                break missingId;
            }

            id = R.id.tv_dlTitle;
            TextView tvDlTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDlTitle == null) {
                break missingId;
            }

            id = R.id.tv_dlUnit;
            TextView tvDlUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDlUnit == null) {
                break missingId;
            }

            id = R.id.tv_dlValue;
            TextView tvDlValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDlValue == null) {
                break missingId;
            }

            id = R.id.tv_jitterTitle;
            TextView tvJitterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJitterTitle == null) {
                break missingId;
            }

            id = R.id.tv_jitterUnit;
            TextView tvJitterUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvJitterUnit == null) {
                break missingId;
            }

            id = R.id.tv_jitterValue;
            TextView tvJitterValue = ViewBindings.findChildViewById(rootView, id);
            if (tvJitterValue == null) {
                break missingId;
            }

            id = R.id.tv_latencyText;
            TextView tvLatencyText = ViewBindings.findChildViewById(rootView, id);
            if (tvLatencyText == null) {
                break missingId;
            }

            id = R.id.tv_latencyUnit;
            TextView tvLatencyUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvLatencyUnit == null) {
                break missingId;
            }

            id = R.id.tv_latencyValue;
            TextView tvLatencyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLatencyValue == null) {
                break missingId;
            }

            id = R.id.tvNetworkName;
            TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkName == null) {
                break missingId;
            }

            id = R.id.tv_ulTitle;
            TextView tvUlTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUlTitle == null) {
                break missingId;
            }

            id = R.id.tv_ulUnit;
            TextView tvUlUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUlUnit == null) {
                break missingId;
            }

            id = R.id.tv_ulValue;
            TextView tvUlValue = ViewBindings.findChildViewById(rootView, id);
            if (tvUlValue == null) {
                break missingId;
            }

            id = R.id.unitDlUl;
            TextView unitDlUl = ViewBindings.findChildViewById(rootView, id);
            if (unitDlUl == null) {
                break missingId;
            }

            id = R.id.uploadBlue;
            ImageView uploadBlue = ViewBindings.findChildViewById(rootView, id);
            if (uploadBlue == null) {
                break missingId;
            }

            id = R.id.uploadGrey;
            ImageView uploadGrey = ViewBindings.findChildViewById(rootView, id);
            if (uploadGrey == null) {
                break missingId;
            }

            id = R.id.uploadTick;
            ImageView uploadTick = ViewBindings.findChildViewById(rootView, id);
            if (uploadTick == null) {
                break missingId;
            }

            // rootView is cast again here for the rootView field; since clMain came from the same
            // cast, both fields hold one object.
            return new FragmentSpeedTestBinding((ConstraintLayout) rootView, blinkTextView, clMain,
                    dlUlValue, downloadBlue, downloadGrey, downloadTick, gauge, ivLatency,
                    ivLatencyBlue, ivLatencyTick, jitterBlue, jitterGray, jitterTick, llBottom,
                    llDownload, llGauge, llJitter, llLatency, llUpload, titleDlUl, tvDlTitle,
                    tvDlUnit, tvDlValue, tvJitterTitle, tvJitterUnit, tvJitterValue, tvLatencyText,
                    tvLatencyUnit, tvLatencyValue, tvNetworkName, tvUlTitle, tvUlUnit, tvUlValue,
                    unitDlUl, uploadBlue, uploadGrey, uploadTick);
        }
        // Turns the failed numeric ID into its resource name for the message. For example, if
        // every view up to tv_dlUnit is found but tv_dlValue is absent, the break leaves id equal
        // to R.id.tv_dlValue and the message ends with id/tv_dlValue. Only the first missing view
        // in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so a layout lacking a required view fails at bind time rather
        // than later, at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSpeedTestBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout parameters and left detached
        // for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpeedTestBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in the inflater call and attaching is done by addView
        // below, so the returned root is the inflated ConstraintLayout that bind casts, not
        // parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_speed_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a required view is missing, the root has already been
        // added to parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object as clMain.
        return rootView;
    }
}
