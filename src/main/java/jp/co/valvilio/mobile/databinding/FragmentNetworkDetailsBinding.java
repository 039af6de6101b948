/*
 * Gives typed access to the fragment_network_details layout: a RelativeLayout root with one
 * AppCompatImageView and eleven AppCompatTextView fields. Callers get an instance either from an
 * inflate overload, which inflates the layout and hands its root to bind, or from bind on a view
 * they already hold. bind resolves the twelve ids in the same order the fields are declared,
 * stopping at the first absent one with an exception that names it. A returned binding therefore
 * has every field set to a non-null view.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentNetworkDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivQrCodeSelectedSsid;

  @NonNull
  public final AppCompatTextView tvBand;

  @NonNull
  public final AppCompatTextView tvBandHeading;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvNetworkName;

  @NonNull
  public final AppCompatTextView tvNetworkSchedule;

  @NonNull
  public final AppCompatTextView tvNetworkScheduleHeading;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvSecurityType;

  @NonNull
  public final AppCompatTextView tvSecurityTypeHeading;

  @NonNull
  public final AppCompatTextView tvStealthSsid;

  @NonNull
  public final AppCompatTextView tvStealthSsidHeading;

  /**
   * Private and reached only from bind, after all twelve lookups have returned non-null views.
   */
  private FragmentNetworkDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivQrCodeSelectedSsid, @NonNull AppCompatTextView tvBand,
      @NonNull AppCompatTextView tvBandHeading, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvNetworkName, @NonNull AppCompatTextView tvNetworkSchedule,
      @NonNull AppCompatTextView tvNetworkScheduleHeading, @NonNull AppCompatTextView tvPassword,
      @NonNull AppCompatTextView tvSecurityType, @NonNull AppCompatTextView tvSecurityTypeHeading,
      @NonNull AppCompatTextView tvStealthSsid, @NonNull AppCompatTextView tvStealthSsidHeading) {
    this.rootView = rootView;
    this.ivQrCodeSelectedSsid = ivQrCodeSelectedSsid;
    this.tvBand = tvBand;
    this.tvBandHeading = tvBandHeading;
    this.tvDelete = tvDelete;
    this.tvNetworkName = tvNetworkName;
    this.tvNetworkSchedule = tvNetworkSchedule;
    this.tvNetworkScheduleHeading = tvNetworkScheduleHeading;
    this.tvPassword = tvPassword;
    this.tvSecurityType = tvSecurityType;
    this.tvSecurityTypeHeading = tvSecurityTypeHeading;
    this.tvStealthSsid = tvStealthSsid;
    this.tvStealthSsidHeading = tvStealthSsidHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent layout params and is not attached; the caller
    // adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root, not parent; parent is
    // passed only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_network_details, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The ids in this layout use underscores while the fields do not; the R.id name here, not
      // the field name, must match the layout.
      id = R.id.iv_qr_code_selected_ssid;
      // A null result means the id is not found under rootView; the result is cast to
      // AppCompatImageView, so a view of another class throws ClassCastException here instead.
      AppCompatImageView ivQrCodeSelectedSsid = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeSelectedSsid == null) {
        break missingId;
      }

      id = R.id.tv_band;
      AppCompatTextView tvBand = ViewBindings.findChildViewById(rootView, id);
      if (tvBand == null) {
        break missingId;
      }

      // The lookups run strictly in sequence, so a later view is checked only after every earlier
      // one has been found.
      id = R.id.tv_band_heading;
      AppCompatTextView tvBandHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvBandHeading == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_network_name;
      AppCompatTextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      id = R.id.tv_network_schedule;
      AppCompatTextView tvNetworkSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkSchedule == null) {
        break missingId;
      }

      id = R.id.tv_network_schedule_heading;
      AppCompatTextView tvNetworkScheduleHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkScheduleHeading == null) {
        break missingId;
      }

      id = R.id.tv_password;
      AppCompatTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_security_type;
      AppCompatTextView tvSecurityType = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityType == null) {
        break missingId;
      }

      id = R.id.tv_security_type_heading;
      AppCompatTextView tvSecurityTypeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityTypeHeading == null) {
        break missingId;
      }

      id = R.id.tv_stealth_ssid;
      AppCompatTextView tvStealthSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvStealthSsid == null) {
        break missingId;
      }

      id = R.id.tv_stealth_ssid_heading;
      AppCompatTextView tvStealthSsidHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvStealthSsidHeading == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; rootView must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new FragmentNetworkDetailsBinding((RelativeLayout) rootView, ivQrCodeSelectedSsid,
          tvBand, tvBandHeading, tvDelete, tvNetworkName, tvNetworkSchedule,
          tvNetworkScheduleHeading, tvPassword, tvSecurityType, tvSecurityTypeHeading,
          tvStealthSsid, tvStealthSsidHeading);
    }
    // For example, if tv_password is absent, the seven lookups before it pass, the four after it
    // are never tried, and the message ends with id/tv_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
