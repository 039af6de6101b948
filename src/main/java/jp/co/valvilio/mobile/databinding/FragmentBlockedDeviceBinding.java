/*
 * Binds the fragment_blocked_device layout. It either inflates the layout or takes a view that is
 * already inflated, then looks up four required child views by ID and keeps them in final fields
 * next to the LinearLayout root. Both inflate overloads end in bind, so every instance comes out
 * of bind's lookups and holds no null view. A layout lacking any of the four IDs fails with a
 * NullPointerException naming the first missing one.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentBlockedDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlConnectedDeviceLoadingPanel;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvNoBlockedDeviceFound;

  private FragmentBlockedDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlConnectedDeviceLoadingPanel, @NonNull RecyclerView rvGroup,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvNoBlockedDeviceFound) {
    this.rootView = rootView;
    this.rlConnectedDeviceLoadingPanel = rlConnectedDeviceLoadingPanel;
    this.rvGroup = rvGroup;
    this.tvHeading = tvHeading;
    this.tvNoBlockedDeviceFound = tvNoBlockedDeviceFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, and parent is used only to supply layout
    // parameters. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blocked_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockedDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this labeled block leaves id
    // naming the view that was not found. Checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.rlConnectedDeviceLoadingPanel;
      RelativeLayout rlConnectedDeviceLoadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectedDeviceLoadingPanel == null) {
        break missingId;
      }

      id = R.id.rvGroup;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_no_blocked_device_found;
      AppCompatTextView tvNoBlockedDeviceFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBlockedDeviceFound == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBlockedDeviceBinding((LinearLayout) rootView,
          rlConnectedDeviceLoadingPanel, rvGroup, tvHeading, tvNoBlockedDeviceFound);
    }
    // Example: if rvGroup is absent, id still holds R.id.rvGroup and the message ends with the
    // resource name id/rvGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
