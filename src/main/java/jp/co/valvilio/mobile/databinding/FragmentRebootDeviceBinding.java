/*
 * Binds the R.layout.fragment_reboot_device tree, whose root must be a LinearLayout, to four final
 * fields: two LinearLayouts, a RadioGroup and a text view. inflate creates the tree and hands it
 * to bind, which resolves the children in field order and either builds the binding or throws
 * naming the first id it could not find.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentRebootDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFirstLayout;

  @NonNull
  public final LinearLayout llSecondLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView tvRebootDeviceButtonText;

  /**
   * Private, so the only way in is through bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentRebootDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFirstLayout, @NonNull LinearLayout llSecondLayout,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatTextView tvRebootDeviceButtonText) {
    this.rootView = rootView;
    this.llFirstLayout = llFirstLayout;
    this.llSecondLayout = llSecondLayout;
    this.radioGroup = radioGroup;
    this.tvRebootDeviceButtonText = tvRebootDeviceButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRebootDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRebootDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off at inflation and applied by hand below, so a null parent is fine as
    // long as attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_reboot_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRebootDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was
    // missing; for example, with llFirstLayout found but llSecondLayout absent, id is
    // R.id.llSecondLayout and the lookups for radioGroup and tvRebootDeviceButtonText never run.
    missingId: {
      id = R.id.llFirstLayout;
      LinearLayout llFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFirstLayout == null) {
        break missingId;
      }

      id = R.id.llSecondLayout;
      LinearLayout llSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSecondLayout == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // The result is assigned to a RadioGroup, so a view with this id of another class fails with
      // a ClassCastException here rather than returning null.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvRebootDeviceButtonText;
      AppCompatTextView tvRebootDeviceButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvRebootDeviceButtonText == null) {
        break missingId;
      }

      // Reached only if all four lookups returned non-null; the cast requires the layout's root to
      // be a LinearLayout.
      return new FragmentRebootDeviceBinding((LinearLayout) rootView, llFirstLayout,
          llSecondLayout, radioGroup, tvRebootDeviceButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
