/*
 * Binds the fragment_connect_to_casa_again layout, rooted in a ConstraintLayout, to ten required
 * child views. These include Material TextInputLayout and TextInputEditText widgets alongside
 * AppCompat text and image views and a CheckBox. Both inflate overloads produce the view tree and
 * hand it to bind, which looks every view up by ID and only then constructs the binding, so each
 * public field is non-null for the instance's whole life. Any absent ID ends in a
 * NullPointerException carrying that ID's resource name.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.valvilio.mobile.R;

public final class FragmentConnectToCasaAgainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbShowPass;

  /**
   * etAdminPass is a TextInputEditText while etAdminUserName below is a plain AppCompatEditText.
   * The declared types must match the widget classes in the layout, or the assignments in bind
   * throw ClassCastException.
   */
  @NonNull
  public final TextInputEditText etAdminPass;

  @NonNull
  public final AppCompatEditText etAdminUserName;

  /**
   * etPasswordLayout is looked up as its own view, separately from etAdminPass, so both IDs must
   * be present.
   */
  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final AppCompatImageView ivCasaImage;

  @NonNull
  public final AppCompatTextView tvAdminPassword;

  @NonNull
  public final AppCompatTextView tvAdminUsername;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvStatus;

  private FragmentConnectToCasaAgainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbShowPass, @NonNull TextInputEditText etAdminPass,
      @NonNull AppCompatEditText etAdminUserName, @NonNull TextInputLayout etPasswordLayout,
      @NonNull AppCompatImageView ivCasaImage, @NonNull AppCompatTextView tvAdminPassword,
      @NonNull AppCompatTextView tvAdminUsername, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.cbShowPass = cbShowPass;
    this.etAdminPass = etAdminPass;
    this.etAdminUserName = etAdminUserName;
    this.etPasswordLayout = etPasswordLayout;
    this.ivCasaImage = ivCasaImage;
    this.tvAdminPassword = tvAdminPassword;
    this.tvAdminUsername = tvAdminUsername;
    this.tvHeading = tvHeading;
    this.tvLogin = tvLogin;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectToCasaAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectToCasaAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets layout parameters come from the parent without
    // attaching. Attaching is done below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_connect_to_casa_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectToCasaAgainBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that a break leaves it pointing at the failed one.
    // The ten checks run top to bottom and report only the first absent view.
    missingId: {
      id = R.id.cb_show_pass;
      CheckBox cbShowPass = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPass == null) {
        break missingId;
      }

      id = R.id.et_admin_pass;
      TextInputEditText etAdminPass = ViewBindings.findChildViewById(rootView, id);
      if (etAdminPass == null) {
        break missingId;
      }

      id = R.id.et_admin_user_name;
      AppCompatEditText etAdminUserName = ViewBindings.findChildViewById(rootView, id);
      if (etAdminUserName == null) {
        break missingId;
      }

      id = R.id.etPasswordLayout;
      TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      id = R.id.iv_casa_image;
      AppCompatImageView ivCasaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCasaImage == null) {
        break missingId;
      }

      id = R.id.tv_admin_password;
      AppCompatTextView tvAdminPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminPassword == null) {
        break missingId;
      }

      id = R.id.tv_admin_username;
      AppCompatTextView tvAdminUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminUsername == null) {
        break missingId;
      }

      // This layout uses the snake_case ID tv_heading, unlike the tvHeading ID looked up by the
      // other bindings here, so the two names are not interchangeable across layouts.
      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast demands a ConstraintLayout; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentConnectToCasaAgainBinding((ConstraintLayout) rootView, cbShowPass,
          etAdminPass, etAdminUserName, etPasswordLayout, ivCasaImage, tvAdminPassword,
          tvAdminUsername, tvHeading, tvLogin, tvStatus);
    }
    // Example: if tv_status is missing after the other nine are found, id equals R.id.tv_status
    // and the message ends in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
