/*
 * Binds the fragment_admin_login layout to typed fields: a LinearLayout root with a checkbox, two
 * edit texts, an image view and two text views. inflate creates the tree and hands it to bind, and
 * bind can also be called on an existing tree. bind resolves the six ids in order and either
 * constructs the binding with every field non-null or throws on the first id it cannot find.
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

public final class FragmentAdminLoginBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same cb_show_pass id as the manual casa layout. Each binding searches only the tree
   * it is given, so sharing the id across layouts does not mix their views.
   */
  @NonNull
  public final CheckBox cbShowPass;

  @NonNull
  public final AppCompatEditText edtAdminPassword;

  @NonNull
  public final AppCompatEditText edtAdminUsername;

  @NonNull
  public final AppCompatImageView imgDeviceImage;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvSsidNameDeviceLogin;

  /**
   * Private, so only bind creates instances, and it does so after all six lookups have succeeded.
   */
  private FragmentAdminLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbShowPass, @NonNull AppCompatEditText edtAdminPassword,
      @NonNull AppCompatEditText edtAdminUsername, @NonNull AppCompatImageView imgDeviceImage,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvSsidNameDeviceLogin) {
    this.rootView = rootView;
    this.cbShowPass = cbShowPass;
    this.edtAdminPassword = edtAdminPassword;
    this.edtAdminUsername = edtAdminUsername;
    this.imgDeviceImage = imgDeviceImage;
    this.tvError = tvError;
    this.tvSsidNameDeviceLogin = tvSsidNameDeviceLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
    // until the root is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build fitting LayoutParams. attachToRoot is false, so
    // the returned view is the layout's root, not parent.
    View root = inflater.inflate(R.layout.fragment_admin_login, parent, false);
    // Attaching by hand after inflation means a true attachToParent with a null parent throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so at a break it names the failing view. For example, if
    // cb_show_pass and edtAdminPassword are found but edtAdminUsername is not, the message names
    // edtAdminUsername.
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

      id = R.id.imgDeviceImage;
      AppCompatImageView imgDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceImage == null) {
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

      // Reached only when all six views were found; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new FragmentAdminLoginBinding((LinearLayout) rootView, cbShowPass, edtAdminPassword,
          edtAdminUsername, imgDeviceImage, tvError, tvSsidNameDeviceLogin);
    }
    // Turns the integer id into its resource name for the exception text; if the id is unknown to
    // these resources, Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
