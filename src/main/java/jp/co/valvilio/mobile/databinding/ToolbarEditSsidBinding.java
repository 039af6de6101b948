/*
 * Binds the edit-SSID toolbar layout: a LinearLayout root with a back image, a title text and a
 * save text. Every creation path goes through bind, which resolves the three children by ID in
 * that order. It either returns a fully populated binding or throws a NullPointerException naming
 * the first missing ID.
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

public final class ToolbarEditSsidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackEditSsid;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvSaveEditSsid;

  private ToolbarEditSsidBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBackEditSsid, @NonNull TextView toolbarTitle,
      @NonNull TextView tvSaveEditSsid) {
    this.rootView = rootView;
    this.ivBackEditSsid = ivBackEditSsid;
    this.toolbarTitle = toolbarTitle;
    this.tvSaveEditSsid = tvSaveEditSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEditSsidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarEditSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView call does so only on request, while parent still
    // supplies layout params. A set flag with a null parent throws at that call.
    View root = inflater.inflate(R.layout.toolbar_edit_ssid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEditSsidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the failed lookup. For instance, a layout lacking R.id.ivBackEditSsid
    // stops at the first check and reports that ID without searching the rest.
    missingId: {
      id = R.id.ivBackEditSsid;
      AppCompatImageView ivBackEditSsid = ViewBindings.findChildViewById(rootView, id);
      if (ivBackEditSsid == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_save_edit_ssid;
      TextView tvSaveEditSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveEditSsid == null) {
        break missingId;
      }

      // The cast needs the root view to be a LinearLayout.
      return new ToolbarEditSsidBinding((LinearLayout) rootView, ivBackEditSsid, toolbarTitle,
          tvSaveEditSsid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
