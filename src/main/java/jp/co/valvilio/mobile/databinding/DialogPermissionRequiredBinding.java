/*
 * Wraps the dialog_permission_required layout in a typed holder: a LinearLayout root holding a
 * Button and a nested LinearLayout. Either inflate overload produces the tree, and bind resolves
 * both children by id. A missing child ends binding with a NullPointerException that names its id.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class DialogPermissionRequiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout layoutPreciseLocationUsage;

  private DialogPermissionRequiredBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull LinearLayout layoutPreciseLocationUsage) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.layoutPreciseLocationUsage = layoutPreciseLocationUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the separate addView step, not by the inflater, so the tree is
    // always complete before it joins the parent.
    View root = inflater.inflate(R.layout.dialog_permission_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionRequiredBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // btn_next is checked first, so if both children are absent, the error names btn_next.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layout_precise_location_usage;
      LinearLayout layoutPreciseLocationUsage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreciseLocationUsage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the binding then keeps both
      // children in final fields.
      return new DialogPermissionRequiredBinding((LinearLayout) rootView, btnNext,
          layoutPreciseLocationUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
