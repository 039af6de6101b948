/*
 * Binds the fragment_choose_device_for_setup_guide layout, a LinearLayout root holding one
 * required GridView. The inflate overloads inflate the layout and pass the result to bind, which
 * checks that the grid exists before building the binding.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentChooseDeviceForSetupGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridChooseDeviceForSetupGuide;

  private FragmentChooseDeviceForSetupGuideBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridChooseDeviceForSetupGuide) {
    this.rootView = rootView;
    this.gridChooseDeviceForSetupGuide = gridChooseDeviceForSetupGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseDeviceForSetupGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseDeviceForSetupGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_device_for_setup_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseDeviceForSetupGuideBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block still gives one failure path: a missing grid breaks
    // out with id set to R.id.gridChooseDeviceForSetupGuide.
    missingId: {
      id = R.id.gridChooseDeviceForSetupGuide;
      GridView gridChooseDeviceForSetupGuide = ViewBindings.findChildViewById(rootView, id);
      if (gridChooseDeviceForSetupGuide == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentChooseDeviceForSetupGuideBinding((LinearLayout) rootView,
          gridChooseDeviceForSetupGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
