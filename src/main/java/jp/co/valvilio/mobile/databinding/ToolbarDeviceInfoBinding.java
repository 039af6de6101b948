/*
 * Binds the device-info toolbar layout, whose LinearLayout root holds a back image, a title text
 * and a save text view. Callers inflate through either overload or bind an existing view, and
 * every path reaches bind. Bind resolves the three children by ID and throws on the first one not
 * found, so the public final fields are never null once constructed.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class ToolbarDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackDeviceInfo;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvSave;

  private ToolbarDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBackDeviceInfo, @NonNull TextView toolbarTitle,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivBackDeviceInfo = ivBackDeviceInfo;
    this.toolbarTitle = toolbarTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true, so parent shapes
    // the layout params either way. Attaching to a null parent throws at addView.
    View root = inflater.inflate(R.layout.toolbar_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDeviceInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the labeled block early skips the constructor and lands on the throw, with id still
    // holding the last ID tried. For example, it holds R.id.tv_save when only the save text is
    // missing.
    missingId: {
      id = R.id.ivBackDeviceInfo;
      AppCompatImageView ivBackDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBackDeviceInfo == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ToolbarDeviceInfoBinding((LinearLayout) rootView, ivBackDeviceInfo, toolbarTitle,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
