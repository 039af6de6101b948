/*
 * Gives typed access to the create-new-SSID toolbar layout: a LinearLayout root with a back image,
 * a title text and a save text. The inflate overloads inflate that layout and delegate to bind.
 * Bind checks each child in turn and throws a NullPointerException naming the first absent ID,
 * rather than building a binding with gaps.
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

public final class ToolbarCreateNewSsidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackCreateSsid;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvSaveCreateSsid;

  private ToolbarCreateNewSsidBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBackCreateSsid, @NonNull TextView toolbarTitle,
      @NonNull TextView tvSaveCreateSsid) {
    this.rootView = rootView;
    this.ivBackCreateSsid = ivBackCreateSsid;
    this.toolbarTitle = toolbarTitle;
    this.tvSaveCreateSsid = tvSaveCreateSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCreateNewSsidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCreateNewSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below rather than by the inflater, so parent
    // only contributes layout params here. A null parent with the flag set fails at that call.
    View root = inflater.inflate(R.layout.toolbar_create_new_ssid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCreateNewSsidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order back image, title, save decides which ID is reported when more than one is
    // missing. With both title and save absent, only R.id.toolbar_title appears in the message.
    missingId: {
      id = R.id.ivBackCreateSsid;
      AppCompatImageView ivBackCreateSsid = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCreateSsid == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_save_create_ssid;
      TextView tvSaveCreateSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCreateSsid == null) {
        break missingId;
      }

      return new ToolbarCreateNewSsidBinding((LinearLayout) rootView, ivBackCreateSsid,
          toolbarTitle, tvSaveCreateSsid);
    }
    // getResourceName gives a readable package:type/entry name in place of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
