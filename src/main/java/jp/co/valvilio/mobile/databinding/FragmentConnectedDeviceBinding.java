/*
 * Binds the fragment_connected_device layout, a LinearLayout root with six required children: a
 * RelativeLayout loading panel, a RecyclerView, an AppCompatTextView heading and three plain
 * TextViews. Its fields overlap FragmentBlockedDeviceBinding through the same
 * rlConnectedDeviceLoadingPanel, rvGroup and tvHeading IDs, and it adds the tv_clear_res,
 * tv_copy_res and tv_response text views. Construction goes through bind, so a returned instance
 * has every field set.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentConnectedDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlConnectedDeviceLoadingPanel;

  @NonNull
  public final RecyclerView rvGroup;

  /**
   * tvClearRes, tvCopyRes and tvResponse are typed as TextView rather than AppCompatTextView, so
   * these fields offer only the base TextView API.
   */
  @NonNull
  public final TextView tvClearRes;

  @NonNull
  public final TextView tvCopyRes;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final TextView tvResponse;

  private FragmentConnectedDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlConnectedDeviceLoadingPanel, @NonNull RecyclerView rvGroup,
      @NonNull TextView tvClearRes, @NonNull TextView tvCopyRes,
      @NonNull AppCompatTextView tvHeading, @NonNull TextView tvResponse) {
    this.rootView = rootView;
    this.rlConnectedDeviceLoadingPanel = rlConnectedDeviceLoadingPanel;
    this.rvGroup = rvGroup;
    this.tvClearRes = tvClearRes;
    this.tvCopyRes = tvCopyRes;
    this.tvHeading = tvHeading;
    this.tvResponse = tvResponse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; it is added to parent afterwards only when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_connected_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectedDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order with id updated before each, so a break reports the first
    // missing ID. For example, a layout without tv_copy_res stops there even if tv_response is
    // also absent.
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

      id = R.id.tv_clear_res;
      TextView tvClearRes = ViewBindings.findChildViewById(rootView, id);
      if (tvClearRes == null) {
        break missingId;
      }

      id = R.id.tv_copy_res;
      TextView tvCopyRes = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRes == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_response;
      TextView tvResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvResponse == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and otherwise throws ClassCastException.
      return new FragmentConnectedDeviceBinding((LinearLayout) rootView,
          rlConnectedDeviceLoadingPanel, rvGroup, tvClearRes, tvCopyRes, tvHeading, tvResponse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
