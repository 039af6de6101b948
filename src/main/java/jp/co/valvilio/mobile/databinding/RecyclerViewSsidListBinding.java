/*
 * Holds typed references to the views of the recycler_view_ssid_list layout, whose root is a
 * LinearLayout. Either inflate overload produces the root detached and passes it to bind. bind
 * resolves ten required descendants one after another and builds the binding only when all of them
 * are present. The binding keeps no state beyond these final references, so an instance stays tied
 * to the view tree it was built from, and getRoot returns that root typed as LinearLayout.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

/**
 * View binding for the recycler_view_ssid_list.xml layout.
 */
public final class RecyclerViewSsidListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView dot;

    @NonNull
    public final ImageView ivDisable;

    @NonNull
    public final ImageView ivEnable;

    @NonNull
    public final AppCompatImageView ivEnableDisableWifi;

    @NonNull
    public final AppCompatImageView ivWifi;

    /**
     * Obtained by id lookup under the root, unlike the root LinearLayout held in rootView, which
     * is the view passed to bind.
     */
    @NonNull
    public final LinearLayout llSsidTile;

    @NonNull
    public final AppCompatTextView ssidName;

    @NonNull
    public final AppCompatTextView tvSsidBand;

    @NonNull
    public final AppCompatTextView tvSsidType;

    /**
     * Typed as a plain View, so bind accepts a view of any class with this id.
     */
    @NonNull
    public final View viewDivider;

    private RecyclerViewSsidListBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView dot, @NonNull ImageView ivDisable,
            @NonNull ImageView ivEnable, @NonNull AppCompatImageView ivEnableDisableWifi,
            @NonNull AppCompatImageView ivWifi, @NonNull LinearLayout llSsidTile,
            @NonNull AppCompatTextView ssidName, @NonNull AppCompatTextView tvSsidBand,
            @NonNull AppCompatTextView tvSsidType, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.dot = dot;
        this.ivDisable = ivDisable;
        this.ivEnable = ivEnable;
        this.ivEnableDisableWifi = ivEnableDisableWifi;
        this.ivWifi = ivWifi;
        this.llSsidTile = llSsidTile;
        this.ssidName = ssidName;
        this.tvSsidBand = tvSsidBand;
        this.tvSsidType = tvSsidType;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerViewSsidListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater creates no layout parameters for the root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewSsidListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attachToRoot false lets the inflater build the root's
        // layout parameters from the parent without adding the root to it. When attachToParent is
        // true, addView below adds it, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.recycler_view_ssid_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewSsidListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its id.
        int id;
        missingId: {
            // A missing dot stops the walk at once, so none of the nine later views are looked up.
            AppCompatTextView dot = ViewBindings.findChildViewById(rootView, R.id.dot);
            if (dot == null) {
                id = R.id.dot;
                break missingId;
            }

            // ivDisable and ivEnable are declared as ImageView, so any ImageView subclass with
            // these ids is accepted. ivEnableDisableWifi and ivWifi must be AppCompatImageView, or
            // the assignment throws ClassCastException.
            ImageView ivDisable = ViewBindings.findChildViewById(rootView, R.id.iv_disable);
            if (ivDisable == null) {
                id = R.id.iv_disable;
                break missingId;
            }

            ImageView ivEnable = ViewBindings.findChildViewById(rootView, R.id.iv_enable);
            if (ivEnable == null) {
                id = R.id.iv_enable;
                break missingId;
            }

            AppCompatImageView ivEnableDisableWifi = ViewBindings.findChildViewById(rootView, R.id.iv_enable_disable_wifi);
            if (ivEnableDisableWifi == null) {
                id = R.id.iv_enable_disable_wifi;
                break missingId;
            }

            AppCompatImageView ivWifi = ViewBindings.findChildViewById(rootView, R.id.iv_wifi);
            if (ivWifi == null) {
                id = R.id.iv_wifi;
                break missingId;
            }

            LinearLayout llSsidTile = ViewBindings.findChildViewById(rootView, R.id.llSsidTile);
            if (llSsidTile == null) {
                id = R.id.llSsidTile;
                break missingId;
            }

            AppCompatTextView ssidName = ViewBindings.findChildViewById(rootView, R.id.ssid_name);
            if (ssidName == null) {
                id = R.id.ssid_name;
                break missingId;
            }

            AppCompatTextView tvSsidBand = ViewBindings.findChildViewById(rootView, R.id.tvSsidBand);
            if (tvSsidBand == null) {
                id = R.id.tvSsidBand;
                break missingId;
            }

            AppCompatTextView tvSsidType = ViewBindings.findChildViewById(rootView, R.id.tvSsidType);
            if (tvSsidType == null) {
                id = R.id.tvSsidType;
                break missingId;
            }

            View viewDivider = ViewBindings.findChildViewById(rootView, R.id.viewDivider);
            if (viewDivider == null) {
                id = R.id.viewDivider;
                break missingId;
            }

            // The cast to LinearLayout happens only here, after all ten lookups, so a root of
            // another type fails only once every child has been found.
            return new RecyclerViewSsidListBinding((LinearLayout) rootView, dot, ivDisable,
                    ivEnable, ivEnableDisableWifi, ivWifi, llSsidTile, ssidName, tvSsidBand,
                    tvSsidType, viewDivider);
        }
        // Message example: "Missing required view with ID: jp.co.valvilio.mobile:id/dot" when dot
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
