/*
 * Binds the layout_admin_login layout to seven typed view references. inflate builds the tree and
 * passes it to bind, which finds each child by id and only then calls the private constructor;
 * otherwise it throws, naming the first absent id. getRoot returns the LinearLayout root that bind
 * received.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class LayoutAdminLoginBinding implements ViewBinding {
  /**
   * The root given to bind; it is private and reachable only through getRoot, while the child
   * views are public final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.cb_show_pass; that resource name, not cbShowPass, is what a missing-view
   * error would show.
   */
  @NonNull
  public final CheckBox cbShowPass;

  @NonNull
  public final AppCompatEditText edtAdminPassword;

  @NonNull
  public final AppCompatEditText edtAdminUsername;

  @NonNull
  public final AppCompatImageView imgEditPassword;

  @NonNull
  public final AppCompatImageView imgShowPassword;

  @NonNull
  public final LinearLayout llShowPassword;

  @NonNull
  public final AppCompatTextView tvLoginPageMsg;

  /**
   * Only bind calls this private constructor, so every argument has already been checked against
   * null.
   */
  private LayoutAdminLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbShowPass,
      @NonNull AppCompatEditText edtAdminPassword, @NonNull AppCompatEditText edtAdminUsername,
      @NonNull AppCompatImageView imgEditPassword, @NonNull AppCompatImageView imgShowPassword,
      @NonNull LinearLayout llShowPassword, @NonNull AppCompatTextView tvLoginPageMsg) {
    this.rootView = rootView;
    this.cbShowPass = cbShowPass;
    this.edtAdminPassword = edtAdminPassword;
    this.edtAdminUsername = edtAdminUsername;
    this.imgEditPassword = imgEditPassword;
    this.imgShowPassword = imgShowPassword;
    this.llShowPassword = llShowPassword;
    this.tvLoginPageMsg = tvLoginPageMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdminLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent by hand only when attachToParent is
   * true; that case needs a non-null parent.
   */
  @NonNull
  public static LayoutAdminLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_admin_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root for the final cast. Lookups run in the order cb_show_pass,
   * edtAdminPassword, edtAdminUsername, imgEditPassword, imgShowPassword, llShowPassword,
   * tvLoginPageMsg, and the first one that returns null decides the reported id.
   */
  @NonNull
  public static LayoutAdminLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cb_show_pass;
      CheckBox cbShowPass = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPass == null) {
        break missingId;
      }

      id = R.id.edtAdminPassword;
      AppCompatEditText edtAdminPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtAdminPassword == null) {
        break missingId;
      }

      id = R.id.edtAdminUsername;
      AppCompatEditText edtAdminUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtAdminUsername == null) {
        break missingId;
      }

      id = R.id.imgEditPassword;
      AppCompatImageView imgEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgEditPassword == null) {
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

      id = R.id.tvLoginPageMsg;
      AppCompatTextView tvLoginPageMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPageMsg == null) {
        break missingId;
      }

      return new LayoutAdminLoginBinding((LinearLayout) rootView, cbShowPass, edtAdminPassword,
          edtAdminUsername, imgEditPassword, imgShowPassword, llShowPassword, tvLoginPageMsg);
    }
    // For instance, if only tvLoginPageMsg is absent, the six earlier lookups succeed, id ends as
    // R.id.tvLoginPageMsg, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
