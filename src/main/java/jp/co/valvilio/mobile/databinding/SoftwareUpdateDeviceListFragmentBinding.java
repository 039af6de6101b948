/*
 * Exposes the twelve required descendants of the software_update_device_list_fragment layout as
 * typed final fields, alongside its LinearLayout root. The two inflate overloads create the layout
 * detached, attach it on request, and delegate to bind. bind looks up each child by id in
 * declaration order. It then either builds the binding through the private constructor or, at the
 * first absent id, leaves its labeled block and throws with that id's resource name.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvador.casa.utils.NeomorphFrameLayout;

import jp.co.valvilio.mobile.R;

/**
 * View binding for the software_update_device_list_fragment.xml layout.
 */
public final class SoftwareUpdateDeviceListFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final LinearLayout llListView;

    @NonNull
    public final LinearLayout llNo;

    @NonNull
    public final LinearLayout llProgressBarLayout;

    @NonNull
    public final LinearLayout llVersionView;

    /**
     * Declared as NeomorphFrameLayout; a view with this id of another class makes bind throw
     * ClassCastException at the assignment.
     */
    @NonNull
    public final NeomorphFrameLayout neoUpdateLaterView;

    @NonNull
    public final NeomorphFrameLayout neoUpdateNowView;

    /**
     * This binding sets no adapter or layout manager on the RecyclerView; it only hands out the
     * reference.
     */
    @NonNull
    public final RecyclerView rvDeviceList;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final AppCompatTextView tvUpToDateSoftware;

    @NonNull
    public final AppCompatTextView tvVersionName;

    @NonNull
    public final AppCompatTextView tvVersionNameAvailable;

    private SoftwareUpdateDeviceListFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView leftText, @NonNull LinearLayout llListView,
            @NonNull LinearLayout llNo, @NonNull LinearLayout llProgressBarLayout,
            @NonNull LinearLayout llVersionView,
            @NonNull NeomorphFrameLayout neoUpdateLaterView,
            @NonNull NeomorphFrameLayout neoUpdateNowView,
            @NonNull RecyclerView rvDeviceList, @NonNull TextView tvNo,
            @NonNull AppCompatTextView tvUpToDateSoftware,
            @NonNull AppCompatTextView tvVersionName,
            @NonNull AppCompatTextView tvVersionNameAvailable) {
        this.rootView = rootView;
        this.leftText = leftText;
        this.llListView = llListView;
        this.llNo = llNo;
        this.llProgressBarLayout = llProgressBarLayout;
        this.llVersionView = llVersionView;
        this.neoUpdateLaterView = neoUpdateLaterView;
        this.neoUpdateNowView = neoUpdateNowView;
        this.rvDeviceList = rvDeviceList;
        this.tvNo = tvNo;
        this.tvUpToDateSoftware = tvUpToDateSoftware;
        this.tvVersionName = tvVersionName;
        this.tvVersionNameAvailable = tvVersionNameAvailable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoftwareUpdateDeviceListFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes null and false, so the root is returned with no parent and with no layout
        // parameters built from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoftwareUpdateDeviceListFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters, since attachToRoot is false. Attaching, if
        // requested, happens through addView below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.software_update_device_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoftwareUpdateDeviceListFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its id.
        int id;
        missingId: {
            // leftText and tvNo are looked up as plain TextView, while tvUpToDateSoftware,
            // tvVersionName and tvVersionNameAvailable must be AppCompatTextView. A class mismatch
            // throws ClassCastException at the assignment, not the missing-view exception.
            TextView leftText = ViewBindings.findChildViewById(rootView, R.id.leftText);
            if (leftText == null) {
                id = R.id.leftText;
                break missingId;
            }

            LinearLayout llListView = ViewBindings.findChildViewById(rootView, R.id.llListView);
            if (llListView == null) {
                id = R.id.llListView;
                break missingId;
            }

            // Checks follow field order, so in a layout lacking both llNo and tvNo the reported
            // name is llNo, because it is checked before tvNo.
            LinearLayout llNo = ViewBindings.findChildViewById(rootView, R.id.llNo);
            if (llNo == null) {
                id = R.id.llNo;
                break missingId;
            }

            LinearLayout llProgressBarLayout = ViewBindings.findChildViewById(rootView, R.id.llProgressBarLayout);
            if (llProgressBarLayout == null) {
                id = R.id.llProgressBarLayout;
                break missingId;
            }

            LinearLayout llVersionView = ViewBindings.findChildViewById(rootView, R.id.llVersionView);
            if (llVersionView == null) {
                id = R.id.llVersionView;
                break missingId;
            }

            NeomorphFrameLayout neoUpdateLaterView = ViewBindings.findChildViewById(rootView, R.id.neoUpdateLaterView);
            if (neoUpdateLaterView == null) {
                id = R.id.neoUpdateLaterView;
                break missingId;
            }

            NeomorphFrameLayout neoUpdateNowView = ViewBindings.findChildViewById(rootView, R.id.neoUpdateNowView);
            if (neoUpdateNowView == null) {
                id = R.id.neoUpdateNowView;
                break missingId;
            }

            RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, R.id.rvDeviceList);
            if (rvDeviceList == null) {
                id = R.id.rvDeviceList;
                break missingId;
            }

            TextView tvNo = ViewBindings.findChildViewById(rootView, R.id.tvNo);
            if (tvNo == null) {
                id = R.id.tvNo;
                break missingId;
            }

            AppCompatTextView tvUpToDateSoftware = ViewBindings.findChildViewById(rootView, R.id.tvUpToDateSoftware);
            if (tvUpToDateSoftware == null) {
                id = R.id.tvUpToDateSoftware;
                break missingId;
            }

            AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, R.id.tvVersionName);
            if (tvVersionName == null) {
                id = R.id.tvVersionName;
                break missingId;
            }

            AppCompatTextView tvVersionNameAvailable = ViewBindings.findChildViewById(rootView, R.id.tvVersionNameAvailable);
            if (tvVersionNameAvailable == null) {
                id = R.id.tvVersionNameAvailable;
                break missingId;
            }

            // The root cast happens after all twelve lookups, so a non-LinearLayout root throws
            // ClassCastException only if every child was present.
            return new SoftwareUpdateDeviceListFragmentBinding((LinearLayout) rootView, leftText,
                    llListView, llNo, llProgressBarLayout, llVersionView, neoUpdateLaterView,
                    neoUpdateNowView, rvDeviceList, tvNo, tvUpToDateSoftware, tvVersionName,
                    tvVersionNameAvailable);
        }
        // Resolves the full resource name, e.g. "jp.co.valvilio.mobile:id/llNo" when llNo is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Every failing check breaks out of the same block, so this single throw serves all twelve
        // children; only the id recorded before the break differs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
