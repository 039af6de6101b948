/*
 * Binds the speed-test layout, a LinearLayout root holding one FrameLayout with the ID
 * fragment_container. inflate builds the tree and passes the root to bind. bind returns a binding
 * when that child exists and otherwise throws naming its ID.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

/**
 * Object representing all the views inside the layout.
 * Allows accessing the views without using findViewById methods.
 * A single view in the layout is accessed using the view's ID.
 */
public final class ActivitySpeedTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * View object with ID fragment_container
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivitySpeedTestBinding(
      @NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer
  ) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the call return the inflated root; with attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedTestBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break can only leave id on fragment_container, and that is
    // the only name the error can carry.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a LinearLayout; the container check
      // has already passed.
      return new ActivitySpeedTestBinding((LinearLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
