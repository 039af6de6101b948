/*
 * Binds the R.layout.fragment_set_admin_password tree to ten final fields covering two edit texts,
 * a check box, two image views, two LinearLayouts, a progress bar and two text views, so a screen
 * can reach them without repeated id lookups. inflate builds the tree and calls bind, which checks
 * the children one after another and either constructs the binding or throws with the resource
 * name of the first missing id. Nothing is cached beyond these references.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentSetAdminPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Backed by the resource id cb_show_pass; the field name is the camel-case form of that id, so
   * renaming the id in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final CheckBox cbShowPass;

  @NonNull
  public final AppCompatEditText edtAdminPassword;

  @NonNull
  public final AppCompatEditText edtAdminUserName;

  @NonNull
  public final AppCompatImageView ivEditIcon;

  @NonNull
  public final AppCompatImageView ivShowPassword;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShowPassword;

  @NonNull
  public final ProgressBar saveProgressBar;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Argument order must match the order in which bind passes the found views; several share a
   * type, so a swapped pair would still compile but point fields at the wrong views.
   */
  private FragmentSetAdminPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbShowPass, @NonNull AppCompatEditText edtAdminPassword,
      @NonNull AppCompatEditText edtAdminUserName, @NonNull AppCompatImageView ivEditIcon,
      @NonNull AppCompatImageView ivShowPassword, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llShowPassword, @NonNull ProgressBar saveProgressBar,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.cbShowPass = cbShowPass;
    this.edtAdminPassword = edtAdminPassword;
    this.edtAdminUserName = edtAdminUserName;
    this.ivEditIcon = ivEditIcon;
    this.ivShowPassword = ivShowPassword;
    this.llSave = llSave;
    this.llShowPassword = llShowPassword;
    this.saveProgressBar = saveProgressBar;
    this.tvError = tvError;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetAdminPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetAdminPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the manual addView below attaches instead,
    // and only when attachToParent is true, which then also needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_admin_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetAdminPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // A missing view stops the scan at the first failure, so with both tvError and tvSave absent
    // only tvError is reported, because it is checked first.
    missingId: {
      // Unlike the other ids here this one is snake_case in the layout, while the local variable
      // and field use the camel-case name.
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

      id = R.id.edtAdminUserName;
      AppCompatEditText edtAdminUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtAdminUserName == null) {
        break missingId;
      }

      id = R.id.ivEditIcon;
      AppCompatImageView ivEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditIcon == null) {
        break missingId;
      }

      id = R.id.ivShowPassword;
      AppCompatImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.llShowPassword;
      LinearLayout llShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (llShowPassword == null) {
        break missingId;
      }

      id = R.id.saveProgressBar;
      ProgressBar saveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saveProgressBar == null) {
        break missingId;
      }

      // The same id name is also looked up by FragmentSetNetworkPasswordBinding; each binding
      // searches only under its own rootView, so the two layouts do not interfere.
      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentSetAdminPasswordBinding((LinearLayout) rootView, cbShowPass,
          edtAdminPassword, edtAdminUserName, ivEditIcon, ivShowPassword, llSave, llShowPassword,
          saveProgressBar, tvError, tvSave);
    }
    // Resolves the failing id to its full resource name for the exception text, e.g. a missing
    // saveProgressBar leaves id as R.id.saveProgressBar after the first seven lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
