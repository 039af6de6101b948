/*
 * Gathers the views of the fragment_share_wifi_network layout into public final fields so callers
 * reach them without repeated ID lookups. Either inflate method inflates the layout and passes its
 * root to bind. Callers can also call bind directly with a root they inflated themselves. bind
 * finds each required child by ID and builds the instance through the private constructor, or
 * throws if any child is absent.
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

public final class FragmentShareWifiNetworkBinding implements ViewBinding {

    /**
     * Root of the layout and the value of getRoot; bind fills it by casting the view it was given,
     * not by a lookup.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSsidList;

    @NonNull
    public final LinearLayout llViewShare;

    @NonNull
    public final RecyclerView ssidList;

    @NonNull
    public final AppCompatTextView tvSsidCountErrorMsg;

    private FragmentShareWifiNetworkBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSsidList, @NonNull LinearLayout llViewShare,
            @NonNull RecyclerView ssidList, @NonNull AppCompatTextView tvSsidCountErrorMsg) {
        this.rootView = rootView;
        this.llSsidList = llSsidList;
        this.llViewShare = llViewShare;
        this.ssidList = ssidList;
        this.tvSsidCountErrorMsg = tvSsidCountErrorMsg;
    }

    @NonNull
    public static FragmentShareWifiNetworkBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a failed lookup leaves the block early, it still
        // holds the ID that was not found.
        int id;
        // Every failed lookup breaks out of this block to the error path below; only a full set of
        // views reaches the return inside it.
        missingId:
        {
            id = R.id.ll_ssid_list;
            // The assignment casts the generic result, so a view of another class under this ID
            // throws ClassCastException instead of taking the missing-ID path.
            LinearLayout llSsidList = ViewBindings.findChildViewById(rootView, id);
            if (llSsidList == null) {
                break missingId;
            }

            id = R.id.ll_view_share;
            LinearLayout llViewShare = ViewBindings.findChildViewById(rootView, id);
            if (llViewShare == null) {
                break missingId;
            }

            id = R.id.ssidList;
            RecyclerView ssidList = ViewBindings.findChildViewById(rootView, id);
            if (ssidList == null) {
                break missingId;
            }

            id = R.id.tv_ssid_count_error_msg;
            AppCompatTextView tvSsidCountErrorMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvSsidCountErrorMsg == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all lookups
            // have passed.
            return new FragmentShareWifiNetworkBinding((LinearLayout) rootView, llSsidList,
                    llViewShare, ssidList, tvSsidCountErrorMsg);
        }
        // Turns the numeric ID into its resource name. For example, if ll_ssid_list is found but
        // ll_view_share is not, id equals R.id.ll_view_share and the message ends with
        // id/ll_view_share; only the first absent view in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentShareWifiNetworkBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShareWifiNetworkBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the inflated root rather than
        // parent, and bind gets the LinearLayout it casts; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_share_wifi_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
