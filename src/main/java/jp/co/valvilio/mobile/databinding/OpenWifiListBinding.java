/*
 * Gives typed access to the open_wifi_list layout: a ConstraintLayout root, one image view and six
 * text views. bind checks the seven looked-up children in a fixed order inside a labeled block. A
 * found child falls through to the next check, while a missing one records its id and breaks out,
 * so only the success path reaches the constructor. After the block, the recorded id becomes a
 * resource name in the exception message. Both inflate overloads feed bind, and the public final
 * fields are assigned once in the private constructor.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

/**
 * View binding for the open_wifi_list.xml layout.
 */
public final class OpenWifiListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the root view itself: bind assigns it by casting rootView rather than by a child
     * lookup, so it has no missing-id check.
     */
    @NonNull
    public final ConstraintLayout clOpenWifiList;

    @NonNull
    public final AppCompatImageView ivOpenWifiListIcon;

    @NonNull
    public final AppCompatTextView tvMakeSureCasaIsSwitchedOn;

    @NonNull
    public final AppCompatTextView tvNetwork;

    @NonNull
    public final AppCompatTextView tvOpenWifiList;

    @NonNull
    public final AppCompatTextView tvOpenWifiListSubtitle;

    @NonNull
    public final AppCompatTextView tvOpenWifiListTitle;

    @NonNull
    public final AppCompatTextView tvOpenWifiNetworkName;

    private OpenWifiListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clOpenWifiList,
            @NonNull AppCompatImageView ivOpenWifiListIcon,
            @NonNull AppCompatTextView tvMakeSureCasaIsSwitchedOn,
            @NonNull AppCompatTextView tvNetwork, @NonNull AppCompatTextView tvOpenWifiList,
            @NonNull AppCompatTextView tvOpenWifiListSubtitle,
            @NonNull AppCompatTextView tvOpenWifiListTitle,
            @NonNull AppCompatTextView tvOpenWifiNetworkName) {
        this.rootView = rootView;
        this.clOpenWifiList = clOpenWifiList;
        this.ivOpenWifiListIcon = ivOpenWifiListIcon;
        this.tvMakeSureCasaIsSwitchedOn = tvMakeSureCasaIsSwitchedOn;
        this.tvNetwork = tvNetwork;
        this.tvOpenWifiList = tvOpenWifiList;
        this.tvOpenWifiListSubtitle = tvOpenWifiListSubtitle;
        this.tvOpenWifiListTitle = tvOpenWifiListTitle;
        this.tvOpenWifiNetworkName = tvOpenWifiNetworkName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenWifiListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenWifiListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attachToRoot flag is false whatever attachToParent says, so the call
        // returns the layout's own root rather than the parent, and that root is what bind
        // expects.
        View root = inflater.inflate(R.layout.open_wifi_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenWifiListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its id.
        int id;
        missingId: {
            // This cast throws ClassCastException if the root is not a ConstraintLayout, before
            // any child is looked up.
            ConstraintLayout clOpenWifiList = (ConstraintLayout) rootView;

            // Checks run in this order, so when several children are absent the first in order is
            // reported; with both tv_network and tv_open_wifi_list absent, the message names
            // tv_network.
            AppCompatImageView ivOpenWifiListIcon = ViewBindings.findChildViewById(rootView, R.id.iv_open_wifi_list_icon);
            if (ivOpenWifiListIcon == null) {
                id = R.id.iv_open_wifi_list_icon;
                break missingId;
            }

            AppCompatTextView tvMakeSureCasaIsSwitchedOn = ViewBindings.findChildViewById(rootView, R.id.tv_make_sure_casa_is_switched_on);
            if (tvMakeSureCasaIsSwitchedOn == null) {
                id = R.id.tv_make_sure_casa_is_switched_on;
                break missingId;
            }

            AppCompatTextView tvNetwork = ViewBindings.findChildViewById(rootView, R.id.tv_network);
            if (tvNetwork == null) {
                id = R.id.tv_network;
                break missingId;
            }

            AppCompatTextView tvOpenWifiList = ViewBindings.findChildViewById(rootView, R.id.tv_open_wifi_list);
            if (tvOpenWifiList == null) {
                id = R.id.tv_open_wifi_list;
                break missingId;
            }

            AppCompatTextView tvOpenWifiListSubtitle = ViewBindings.findChildViewById(rootView, R.id.tv_open_wifi_list_subtitle);
            if (tvOpenWifiListSubtitle == null) {
                id = R.id.tv_open_wifi_list_subtitle;
                break missingId;
            }

            AppCompatTextView tvOpenWifiListTitle = ViewBindings.findChildViewById(rootView, R.id.tv_open_wifi_list_title);
            if (tvOpenWifiListTitle == null) {
                id = R.id.tv_open_wifi_list_title;
                break missingId;
            }

            AppCompatTextView tvOpenWifiNetworkName = ViewBindings.findChildViewById(rootView, R.id.tv_open_wifi_network_name);
            if (tvOpenWifiNetworkName == null) {
                id = R.id.tv_open_wifi_network_name;
                break missingId;
            }

            // Reached only when all seven lookups returned non-null. rootView is cast again for
            // the root field, so the root field and clOpenWifiList end up holding the same view.
            return new OpenWifiListBinding((ConstraintLayout) rootView, clOpenWifiList,
                    ivOpenWifiListIcon, tvMakeSureCasaIsSwitchedOn, tvNetwork, tvOpenWifiList,
                    tvOpenWifiListSubtitle, tvOpenWifiListTitle, tvOpenWifiNetworkName);
        }
        // getResourceName gives the package:type/entry form, e.g.
        // "jp.co.valvilio.mobile:id/tv_network" for a missing tv_network.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName runs only on this failure path, so a successful bind does no
        // resource-name lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
