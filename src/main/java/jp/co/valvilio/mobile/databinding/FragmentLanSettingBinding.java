/*
 * Binds the views of the fragment_lan_setting layout to typed final fields, giving callers three
 * LinearLayout sections and five AppCompatTextView fields without their own id lookups. Both
 * inflate overloads end in bind, and bind can also be called directly on a root inflated
 * elsewhere. bind looks up each required id in a fixed order and either builds the binding with
 * every view found or throws on the first one that is absent. The instance holds only references
 * to those views.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentLanSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProgressBarLayout;

  @NonNull
  public final LinearLayout llProtocolLayout;

  @NonNull
  public final LinearLayout llWanConfigurationLayout;

  @NonNull
  public final AppCompatTextView tvIpAddress;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNetmask;

  @NonNull
  public final AppCompatTextView tvProtocol;

  @NonNull
  public final AppCompatTextView tvmacAddr;

  private FragmentLanSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProgressBarLayout, @NonNull LinearLayout llProtocolLayout,
      @NonNull LinearLayout llWanConfigurationLayout, @NonNull AppCompatTextView tvIpAddress,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNetmask,
      @NonNull AppCompatTextView tvProtocol, @NonNull AppCompatTextView tvmacAddr) {
    this.rootView = rootView;
    this.llProgressBarLayout = llProgressBarLayout;
    this.llProtocolLayout = llProtocolLayout;
    this.llWanConfigurationLayout = llWanConfigurationLayout;
    this.tvIpAddress = tvIpAddress;
    this.tvName = tvName;
    this.tvNetmask = tvNetmask;
    this.tvProtocol = tvProtocol;
    this.tvmacAddr = tvmacAddr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is attached nowhere;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent;
    // parent is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.fragment_lan_setting, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // adding after inflation keeps root, not parent, as the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.llProgressBarLayout;
      // findChildViewById returns null when the id is absent, and its result is cast to the
      // declared type, so a view of another class throws ClassCastException instead of reaching
      // the missing-view path.
      LinearLayout llProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.llProtocolLayout;
      LinearLayout llProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProtocolLayout == null) {
        break missingId;
      }

      id = R.id.llWanConfigurationLayout;
      LinearLayout llWanConfigurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWanConfigurationLayout == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      AppCompatTextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNetmask;
      AppCompatTextView tvNetmask = ViewBindings.findChildViewById(rootView, id);
      if (tvNetmask == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      AppCompatTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvmacAddr;
      AppCompatTextView tvmacAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvmacAddr == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the view given to bind to
      // be a LinearLayout.
      return new FragmentLanSettingBinding((LinearLayout) rootView, llProgressBarLayout,
          llProtocolLayout, llWanConfigurationLayout, tvIpAddress, tvName, tvNetmask, tvProtocol,
          tvmacAddr);
    }
    // id still holds the lookup that broke out, so only the first missing view is named; if
    // tvNetmask and tvProtocol are both absent, the five earlier lookups pass and the message ends
    // with id/tvNetmask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
