/*
 * Wraps the fragment_about_device layout in a typed holder: a LinearLayout root with two
 * LinearLayout containers and seven TextViews. Both inflate overloads build the tree and pass its
 * root to bind. bind checks for the nine children in a fixed sequence, and the id of the first one
 * not found is turned into its resource name for the thrown exception. When all nine resolve, the
 * root and children go into final fields through the private constructor, which is the only way to
 * obtain an instance.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentAboutDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProgressBarLayout;

  @NonNull
  public final LinearLayout neoLayout;

  @NonNull
  public final TextView tvBuildTime;

  @NonNull
  public final TextView tvHardware;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvMemoryHeader;

  @NonNull
  public final TextView tvModelNumber;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvSoftwareVersion;

  private FragmentAboutDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProgressBarLayout, @NonNull LinearLayout neoLayout,
      @NonNull TextView tvBuildTime, @NonNull TextView tvHardware, @NonNull TextView tvMemory,
      @NonNull TextView tvMemoryHeader, @NonNull TextView tvModelNumber,
      @NonNull TextView tvSerialNumber, @NonNull TextView tvSoftwareVersion) {
    this.rootView = rootView;
    this.llProgressBarLayout = llProgressBarLayout;
    this.neoLayout = neoLayout;
    this.tvBuildTime = tvBuildTime;
    this.tvHardware = tvHardware;
    this.tvMemory = tvMemory;
    this.tvMemoryHeader = tvMemoryHeader;
    this.tvModelNumber = tvModelNumber;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSoftwareVersion = tvSoftwareVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root view passed to bind, already typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAboutDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater choose layout params that fit the parent
    // while leaving the insertion to the addView step below.
    View root = inflater.inflate(R.layout.fragment_about_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutDeviceBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // All nine lookups share id, which holds the last one attempted when a break exits the block.
    missingId: {
      id = R.id.llProgressBarLayout;
      LinearLayout llProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.neoLayout;
      LinearLayout neoLayout = ViewBindings.findChildViewById(rootView, id);
      if (neoLayout == null) {
        break missingId;
      }

      id = R.id.tvBuildTime;
      TextView tvBuildTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildTime == null) {
        break missingId;
      }

      id = R.id.tvHardware;
      TextView tvHardware = ViewBindings.findChildViewById(rootView, id);
      if (tvHardware == null) {
        break missingId;
      }

      id = R.id.tvMemory;
      TextView tvMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.tvMemoryHeader;
      TextView tvMemoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryHeader == null) {
        break missingId;
      }

      id = R.id.tvModelNumber;
      TextView tvModelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvModelNumber == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // This is the last check. For example, a layout that has every other view but lacks
      // tvSoftwareVersion still fails here, and the message names tvSoftwareVersion.
      id = R.id.tvSoftwareVersion;
      TextView tvSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftwareVersion == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentAboutDeviceBinding((LinearLayout) rootView, llProgressBarLayout, neoLayout,
          tvBuildTime, tvHardware, tvMemory, tvMemoryHeader, tvModelNumber, tvSerialNumber,
          tvSoftwareVersion);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
