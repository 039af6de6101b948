/*
 * Collects the views of the fragment_static_routing layout into public final fields after checking
 * that each one exists. bind is the one place that resolves IDs: it runs nine lookups in a fixed
 * order and stops at the first that returns null, reporting that view by resource name. If all
 * succeed, it passes the views to the private constructor. The inflate overloads only inflate the
 * layout, attach it to a parent if asked, and delegate to bind.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentStaticRoutingBinding implements ViewBinding {

    /**
     * Root LinearLayout returned by getRoot; it is the view passed to bind, not one of the
     * looked-up children.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llEmptyRouteListLayout;

    @NonNull
    public final LinearLayout llIpv4;

    @NonNull
    public final LinearLayout llIpv6;

    @NonNull
    public final LinearLayout llRouteListLayout;

    @NonNull
    public final LinearLayout llRouteTypeSelectionLayout;

    @NonNull
    public final RecyclerView rvRoute;

    @NonNull
    public final AppCompatTextView tvEmptyListSubTitle;

    @NonNull
    public final AppCompatTextView tvEmptyListTitle;

    @NonNull
    public final AppCompatTextView tvRouteListTitle;

    /**
     * Not callable from outside; bind is the only path and supplies non-null views in field order.
     */
    private FragmentStaticRoutingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llEmptyRouteListLayout, @NonNull LinearLayout llIpv4,
            @NonNull LinearLayout llIpv6, @NonNull LinearLayout llRouteListLayout,
            @NonNull LinearLayout llRouteTypeSelectionLayout, @NonNull RecyclerView rvRoute,
            @NonNull AppCompatTextView tvEmptyListSubTitle,
            @NonNull AppCompatTextView tvEmptyListTitle,
            @NonNull AppCompatTextView tvRouteListTitle) {
        this.rootView = rootView;
        this.llEmptyRouteListLayout = llEmptyRouteListLayout;
        this.llIpv4 = llIpv4;
        this.llIpv6 = llIpv6;
        this.llRouteListLayout = llRouteListLayout;
        this.llRouteTypeSelectionLayout = llRouteTypeSelectionLayout;
        this.rvRoute = rvRoute;
        this.tvEmptyListSubTitle = tvEmptyListSubTitle;
        this.tvEmptyListTitle = tvEmptyListTitle;
        this.tvRouteListTitle = tvRouteListTitle;
    }

    @NonNull
    public static FragmentStaticRoutingBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; because it is set before each call, its value after a
        // break identifies the absent view.
        int id;
        // Breaking out of this labeled block is the failure path; the return at its end is reached
        // only when all nine lookups succeed.
        missingId:
        {
            id = R.id.llEmptyRouteListLayout;
            // A view that exists under this ID but is not a LinearLayout throws ClassCastException
            // at this assignment, which the missing-ID handling does not cover.
            LinearLayout llEmptyRouteListLayout = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyRouteListLayout == null) {
                break missingId;
            }

            id = R.id.llIpv4;
            LinearLayout llIpv4 = ViewBindings.findChildViewById(rootView, id);
            if (llIpv4 == null) {
                break missingId;
            }

            id = R.id.llIpv6;
            LinearLayout llIpv6 = ViewBindings.findChildViewById(rootView, id);
            if (llIpv6 == null) {
                break missingId;
            }

            id = R.id.llRouteListLayout;
            LinearLayout llRouteListLayout = ViewBindings.findChildViewById(rootView, id);
            if (llRouteListLayout == null) {
                break missingId;
            }

            id = R.id.llRouteTypeSelectionLayout;
            LinearLayout llRouteTypeSelectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (llRouteTypeSelectionLayout == null) {
                break missingId;
            }

            id = R.id.rvRoute;
            // The view under R.id.rvRoute must be a RecyclerView or subclass for the cast on
            // assignment to pass.
            RecyclerView rvRoute = ViewBindings.findChildViewById(rootView, id);
            if (rvRoute == null) {
                break missingId;
            }

            id = R.id.tvEmptyListSubTitle;
            AppCompatTextView tvEmptyListSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyListSubTitle == null) {
                break missingId;
            }

            id = R.id.tvEmptyListTitle;
            AppCompatTextView tvEmptyListTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyListTitle == null) {
                break missingId;
            }

            id = R.id.tvRouteListTitle;
            AppCompatTextView tvRouteListTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRouteListTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups, so a root of another
            // type is detected last.
            return new FragmentStaticRoutingBinding((LinearLayout) rootView,
                    llEmptyRouteListLayout, llIpv4, llIpv6, llRouteListLayout,
                    llRouteTypeSelectionLayout, rvRoute, tvEmptyListSubTitle, tvEmptyListTitle,
                    tvRouteListTitle);
        }
        // For example, if llIpv4 is found and llIpv6 is not, id equals R.id.llIpv6 and the message
        // ends with id/llIpv6.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentStaticRoutingBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no parent layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStaticRoutingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the inflated LinearLayout
        // rather than parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_static_routing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so a missing view throws after the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
