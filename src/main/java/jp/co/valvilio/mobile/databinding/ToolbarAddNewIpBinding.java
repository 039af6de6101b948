/*
 * Holds the back arrow image, the title text and the save text of the add-new-IP toolbar layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, which looks up each child by
 * ID. It builds the binding only when all three are found and otherwise reports the first missing
 * ID. The fields are final and set once in the private constructor, so a binding always refers to
 * the same views.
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

public final class ToolbarAddNewIpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvSaveCreateIpv4;

  private ToolbarAddNewIpBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgBackArrow,
      @NonNull TextView toolbarTitle, @NonNull TextView tvSaveCreateIpv4) {
    this.rootView = rootView;
    this.imgBackArrow = imgBackArrow;
    this.toolbarTitle = toolbarTitle;
    this.tvSaveCreateIpv4 = tvSaveCreateIpv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAddNewIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAddNewIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps parent's layout params on the inflated
    // root, while attachment depends only on the flag. Parent must be non-null when the flag is
    // true.
    View root = inflater.inflate(R.layout.toolbar_add_new_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAddNewIpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is reassigned before each one, so after a break it names
    // the view that was not found. If imgBackArrow exists but toolbarTitle does not, the message
    // carries the resource name of R.id.toolbarTitle.
    missingId: {
      id = R.id.imgBackArrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_save_create_ipv4;
      TextView tvSaveCreateIpv4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCreateIpv4 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ToolbarAddNewIpBinding((LinearLayout) rootView, imgBackArrow, toolbarTitle,
          tvSaveCreateIpv4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
