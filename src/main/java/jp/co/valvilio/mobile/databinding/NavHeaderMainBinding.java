/*
 * Binds the navigation header layout: a ConstraintLayout root holding one text view, exposed as
 * tvUserEmail. inflate inflates the layout detached, adds it to a parent when asked, and hands the
 * root to bind. bind finds the child and builds the instance through the private constructor, and
 * it can also be called on its own for a view inflated elsewhere.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

/**
 * View binding for the nav_header_main.xml layout.
 */
public final class NavHeaderMainBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvUserEmail;

    private NavHeaderMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvUserEmail) {
        this.rootView = rootView;
        this.tvUserEmail = tvUserEmail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the inflated root is returned detached and the
        // inflater builds no layout parameters for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nav_header_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its id.
        int id;
        missingId: {
            // The lookup searches the root's descendants; a view with this id that is not an
            // AppCompatTextView makes the assignment throw ClassCastException rather than the
            // missing-view exception below.
            AppCompatTextView tvUserEmail = ViewBindings.findChildViewById(rootView, R.id.tv_user_email);
            if (tvUserEmail == null) {
                id = R.id.tv_user_email;
                break missingId;
            }
            return new NavHeaderMainBinding((ConstraintLayout) rootView, tvUserEmail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
