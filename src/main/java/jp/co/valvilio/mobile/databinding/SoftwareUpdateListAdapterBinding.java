/*
 * Binds the software_update_list_adapter layout: a LinearLayout root with two nested LinearLayouts
 * and two AppCompatTextViews. inflate produces the root, attaches it only when asked, and calls
 * bind. bind finds the four children in order and builds the binding only when none is missing;
 * otherwise it throws with the first missing id's resource name.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

/**
 * View binding for the software_update_list_adapter.xml layout.
 */
public final class SoftwareUpdateListAdapterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Obtained by id lookup, whereas rootView is the view passed to bind itself, even though both
     * are LinearLayouts.
     */
    @NonNull
    public final LinearLayout llSoftwareUpdateDevice;

    @NonNull
    public final LinearLayout llUpdateView;

    @NonNull
    public final AppCompatTextView tvDeviceName;

    @NonNull
    public final AppCompatTextView tvUpdateAvailable;

    private SoftwareUpdateListAdapterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSoftwareUpdateDevice, @NonNull LinearLayout llUpdateView,
            @NonNull AppCompatTextView tvDeviceName, @NonNull AppCompatTextView tvUpdateAvailable) {
        this.rootView = rootView;
        this.llSoftwareUpdateDevice = llSoftwareUpdateDevice;
        this.llUpdateView = llUpdateView;
        this.tvDeviceName = tvDeviceName;
        this.tvUpdateAvailable = tvUpdateAvailable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind, typed as LinearLayout rather than View.
        return rootView;
    }

    @NonNull
    public static SoftwareUpdateListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoftwareUpdateListAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the layout root itself. With
        // attachToParent true and a null parent, the addView call below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.software_update_list_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoftwareUpdateListAdapterBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its id.
        int id;
        missingId: {
            // The order of lookups fixes which id is reported: with llUpdateView and
            // tvUpdateAvailable both absent, the message names llUpdateView, the earlier check.
            LinearLayout llSoftwareUpdateDevice = ViewBindings.findChildViewById(rootView, R.id.llSoftwareUpdateDevice);
            if (llSoftwareUpdateDevice == null) {
                id = R.id.llSoftwareUpdateDevice;
                break missingId;
            }

            LinearLayout llUpdateView = ViewBindings.findChildViewById(rootView, R.id.llUpdateView);
            if (llUpdateView == null) {
                id = R.id.llUpdateView;
                break missingId;
            }

            AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, R.id.tvDeviceName);
            if (tvDeviceName == null) {
                id = R.id.tvDeviceName;
                break missingId;
            }

            AppCompatTextView tvUpdateAvailable = ViewBindings.findChildViewById(rootView, R.id.tvUpdateAvailable);
            if (tvUpdateAvailable == null) {
                id = R.id.tvUpdateAvailable;
                break missingId;
            }

            // All four lookups have succeeded at this point; the cast still requires the passed
            // view to be a LinearLayout, otherwise it throws ClassCastException.
            return new SoftwareUpdateListAdapterBinding((LinearLayout) rootView,
                    llSoftwareUpdateDevice, llUpdateView, tvDeviceName, tvUpdateAvailable);
        }
        // Example: a missing tvDeviceName yields "Missing required view with ID:
        // jp.co.valvilio.mobile:id/tvDeviceName".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
