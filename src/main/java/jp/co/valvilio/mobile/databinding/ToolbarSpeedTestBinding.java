/*
 * Binds the toolbar_speed_test layout to typed fields: its Toolbar root, a close image and a title
 * text. Both inflate overloads feed bind, which finds cross_button and then toolbar_title by id.
 * bind returns a binding only when both exist and otherwise throws with the missing id's name.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class ToolbarSpeedTestBinding implements ViewBinding {
  /**
   * Typed as the platform android.widget.Toolbar, not the AppCompat one; getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView crossButton;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarSpeedTestBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView crossButton,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.crossButton = crossButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching LayoutParams. addView
    // then runs only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSpeedTestBinding bind(@NonNull View rootView) {
    // The first child view not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cross_button;
      AppCompatImageView crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The layout root must be an android.widget.Toolbar here, or the cast throws
      // ClassCastException.
      return new ToolbarSpeedTestBinding((Toolbar) rootView, crossButton, toolbarTitle);
    }
    // id is whichever lookup failed last; a missing cross_button stops the search before
    // toolbar_title is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
