/*
 * Binds the check-network-credential toolbar layout, a Toolbar root holding a back arrow image and
 * a title text view. Either inflate overload inflates the layout and passes its root to bind. Bind
 * resolves both children by ID before constructing the binding, so a returned instance never has a
 * missing view.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class ToolbarCheckNetworkCredentialBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivBackArrow;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ToolbarCheckNetworkCredentialBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView ivBackArrow, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.ivBackArrow = ivBackArrow;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCheckNetworkCredentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCheckNetworkCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView does so when requested, while parent
    // still supplies layout params. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_check_network_credential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCheckNetworkCredentialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the failing view. For example, a
    // missing back arrow reports R.id.ivBackArrow, and the title is never searched.
    missingId: {
      id = R.id.ivBackArrow;
      AppCompatImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a Toolbar for this cast to succeed.
      return new ToolbarCheckNetworkCredentialBinding((Toolbar) rootView, ivBackArrow,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
