/*
 * Binds the fragment_change_network_password layout, whose root is a RelativeLayout, and exposes
 * twelve required child views as final public fields: text inputs, a checkbox, image views, a
 * progress bar, nested layouts and text views. Callers either inflate through one of the two
 * inflate overloads or hand an existing view to bind. Both paths meet in bind, which resolves
 * every ID before calling the private constructor. A missing view stops construction with a
 * NullPointerException, so a returned binding never has a null field.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

/**
 * Holds references only and does not change the views it binds; getRoot hands back the same
 * RelativeLayout that was passed to bind.
 */
public final class FragmentChangeNetworkPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbShowPass;

  @NonNull
  public final AppCompatEditText etNetworkName;

  @NonNull
  public final AppCompatEditText etNetworkPass;

  @NonNull
  public final AppCompatImageView imgDeviceImage;

  @NonNull
  public final AppCompatImageView imgEditPasswordDeviceLogin;

  @NonNull
  public final AppCompatImageView imgShowPassword;

  @NonNull
  public final LinearLayout llShowPassword;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final RelativeLayout rlConnectToCasa;

  @NonNull
  public final AppCompatTextView tvConnectToCasa;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvSsidNameDeviceLogin;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private FragmentChangeNetworkPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbShowPass, @NonNull AppCompatEditText etNetworkName,
      @NonNull AppCompatEditText etNetworkPass, @NonNull AppCompatImageView imgDeviceImage,
      @NonNull AppCompatImageView imgEditPasswordDeviceLogin,
      @NonNull AppCompatImageView imgShowPassword, @NonNull LinearLayout llShowPassword,
      @NonNull ProgressBar loginProgressBar, @NonNull RelativeLayout rlConnectToCasa,
      @NonNull AppCompatTextView tvConnectToCasa, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvSsidNameDeviceLogin) {
    this.rootView = rootView;
    this.cbShowPass = cbShowPass;
    this.etNetworkName = etNetworkName;
    this.etNetworkPass = etNetworkPass;
    this.imgDeviceImage = imgDeviceImage;
    this.imgEditPasswordDeviceLogin = imgEditPasswordDeviceLogin;
    this.imgShowPassword = imgShowPassword;
    this.llShowPassword = llShowPassword;
    this.loginProgressBar = loginProgressBar;
    this.rlConnectToCasa = rlConnectToCasa;
    this.tvConnectToCasa = tvConnectToCasa;
    this.tvError = tvError;
    this.tvSsidNameDeviceLogin = tvSsidNameDeviceLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeNetworkPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root's layout parameters
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeNetworkPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent, when given, only supplies layout parameters for
    // the root. When attachToParent is true the view is added explicitly, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_change_network_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeNetworkPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures. id is set before each of the twelve
    // lookups, so breaking out leaves it holding exactly the ID that was not found. Lookups run in
    // constructor-argument order, so only the first missing view is reported even if several are
    // absent.
    missingId: {
      // Resource IDs here mix snake_case (cb_show_pass) and camelCase (imgDeviceImage), while
      // fields are all camelCase. The ID-to-field pairing is fixed in this method, so renaming an
      // ID in the layout means changing the matching lookup.
      id = R.id.cb_show_pass;
      CheckBox cbShowPass = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPass == null) {
        break missingId;
      }

      id = R.id.et_network_name;
      AppCompatEditText etNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (etNetworkName == null) {
        break missingId;
      }

      id = R.id.et_network_pass;
      AppCompatEditText etNetworkPass = ViewBindings.findChildViewById(rootView, id);
      if (etNetworkPass == null) {
        break missingId;
      }

      id = R.id.imgDeviceImage;
      AppCompatImageView imgDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceImage == null) {
        break missingId;
      }

      id = R.id.imgEditPasswordDeviceLogin;
      AppCompatImageView imgEditPasswordDeviceLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgEditPasswordDeviceLogin == null) {
        break missingId;
      }

      id = R.id.imgShowPassword;
      AppCompatImageView imgShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgShowPassword == null) {
        break missingId;
      }

      id = R.id.llShowPassword;
      LinearLayout llShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (llShowPassword == null) {
        break missingId;
      }

      id = R.id.loginProgressBar;
      ProgressBar loginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_connect_to_casa;
      RelativeLayout rlConnectToCasa = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectToCasa == null) {
        break missingId;
      }

      id = R.id.tv_connect_to_casa;
      AppCompatTextView tvConnectToCasa = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectToCasa == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvSsidNameDeviceLogin;
      AppCompatTextView tvSsidNameDeviceLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSsidNameDeviceLogin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a different root type fails
      // with ClassCastException rather than the NullPointerException below.
      return new FragmentChangeNetworkPasswordBinding((RelativeLayout) rootView, cbShowPass,
          etNetworkName, etNetworkPass, imgDeviceImage, imgEditPasswordDeviceLogin, imgShowPassword,
          llShowPassword, loginProgressBar, rlConnectToCasa, tvConnectToCasa, tvError,
          tvSsidNameDeviceLogin);
    }
    // Reached only via break. getResourceName turns the failing integer ID into its full resource
    // name; for example, a layout lacking tvError yields a message ending in id/tvError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
