/*
 * Binds the toolbar_wan_configuration layout, whose root is a LinearLayout holding a back image, a
 * title and a save text view. inflate inflates the layout, optionally attaches it, and hands it to
 * bind. bind resolves the three children in a fixed order and constructs the binding only when all
 * are present. On the first absent id it throws an exception naming that id.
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

public final class ToolbarWanConfigurationBinding implements ViewBinding {
  /**
   * Unlike a Toolbar-rooted binding, this root is a LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackWanConfiguration;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvSaveWanSetting;

  private ToolbarWanConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBackWanConfiguration, @NonNull TextView toolbarTitle,
      @NonNull TextView tvSaveWanSetting) {
    this.rootView = rootView;
    this.imgBackWanConfiguration = imgBackWanConfiguration;
    this.toolbarTitle = toolbarTitle;
    this.tvSaveWanSetting = tvSaveWanSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWanConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller gets a detached root without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWanConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only, because attach is passed as false. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.toolbar_wan_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWanConfigurationBinding bind(@NonNull View rootView) {
    // The first child view not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgBackWanConfiguration;
      AppCompatImageView imgBackWanConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (imgBackWanConfiguration == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when the back image and title were both found. Failing here names
      // tv_save_wan_setting.
      id = R.id.tv_save_wan_setting;
      TextView tvSaveWanSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveWanSetting == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ToolbarWanConfigurationBinding((LinearLayout) rootView, imgBackWanConfiguration,
          toolbarTitle, tvSaveWanSetting);
    }
    // The error names the id of the first lookup that returned null. For example, a missing
    // toolbar_title skips tv_save_wan_setting and reports toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
