/*
 * Binds the toolbar_setup_guide layout, exposing its Toolbar root, a back-arrow image and a title
 * text. The inflate overloads inflate the layout and pass it to bind. bind checks the two children
 * in order and either constructs the binding or throws, naming the missing id.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class ToolbarSetupGuideBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarSetupGuideBinding(@NonNull Toolbar rootView, @NonNull ImageView backArrow,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSetupGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is inflated detached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSetupGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the layout params come from parent while attaching stays under
    // attachToParent. That flag needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_setup_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSetupGuideBinding bind(@NonNull View rootView) {
    // The first child view not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Casting requires an androidx Toolbar as the layout root, or ClassCastException follows.
      return new ToolbarSetupGuideBinding((Toolbar) rootView, backArrow, toolbarTitle);
    }
    // If back_arrow is missing, toolbar_title is never looked up and the error names back_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
