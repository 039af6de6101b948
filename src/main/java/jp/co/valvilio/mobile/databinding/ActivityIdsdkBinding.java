/*
 * Binds a layout with a ConstraintLayout root to typed fields for a logo image and a
 * proceed-to-login label. inflate creates the views and passes the root to bind. bind finds both
 * children by ID, logo first, and throws naming the first one that is absent.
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
 * Object representing all the views inside the layout.
 * Allows accessing the views without using findViewById methods.
 * A single view in the layout is accessed using the view's ID.
 */
public final class ActivityIdsdkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * View object with ID iv_logo
   */
  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * View object with ID tv_proceed_to_login
   */
  @NonNull
  public final AppCompatTextView tvProceedToLogin;

  private ActivityIdsdkBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatTextView tvProceedToLogin
  ) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvProceedToLogin = tvProceedToLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdsdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdsdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching is done by hand below. A
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_idsdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdsdkBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break skips the constructor and leaves id on the missing view, so
    // the message after the block names it.
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_proceed_to_login;
      AppCompatTextView tvProceedToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvProceedToLogin == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout; it
      // runs only after both children are found.
      return new ActivityIdsdkBinding((ConstraintLayout) rootView, ivLogo, tvProceedToLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
