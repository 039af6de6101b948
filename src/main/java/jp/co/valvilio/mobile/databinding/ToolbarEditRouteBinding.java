/*
 * Binds the edit-route toolbar layout: a LinearLayout root with a back arrow image, a save text
 * and a title text. Both inflate overloads load that layout and call bind, which looks up the
 * children in that order. It constructs the binding only when every lookup succeeds, and otherwise
 * throws with the resource name of the ID that failed.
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

public final class ToolbarEditRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final TextView tvSaveEditIpv4;

  @NonNull
  public final TextView tvtToolbarTitle;

  private ToolbarEditRouteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBackArrow, @NonNull TextView tvSaveEditIpv4,
      @NonNull TextView tvtToolbarTitle) {
    this.rootView = rootView;
    this.imgBackArrow = imgBackArrow;
    this.tvSaveEditIpv4 = tvSaveEditIpv4;
    this.tvtToolbarTitle = tvtToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEditRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarEditRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView rather than by the inflater. Parent is still
    // passed so the root gets its layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.toolbar_edit_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEditRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set just before each lookup, the message names exactly the view that caused
    // the break. With the save text absent, it reports R.id.tv_save_edit_ipv4, and the title is
    // never looked up.
    missingId: {
      id = R.id.imgBackArrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.tv_save_edit_ipv4;
      TextView tvSaveEditIpv4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveEditIpv4 == null) {
        break missingId;
      }

      id = R.id.tvtToolbarTitle;
      TextView tvtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarEditRouteBinding((LinearLayout) rootView, imgBackArrow, tvSaveEditIpv4,
          tvtToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
