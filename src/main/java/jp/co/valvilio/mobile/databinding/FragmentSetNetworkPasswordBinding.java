/*
 * Binds the R.layout.fragment_set_network_password tree to ten final fields, including a
 * NeomorphFrameLayout alongside standard edit texts, images, layouts, a progress bar and text
 * views. Callers get an instance from one of the inflate methods, which create the tree and hand
 * it to bind, or call bind on a tree they already have. bind resolves every child in the same
 * order as the constructor parameters and throws, naming the first absent id, if any lookup comes
 * back null, so a returned binding never has an empty field.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.welvador.casa.utils.NeomorphFrameLayout;

import jp.co.valvilio.mobile.R;

public final class FragmentSetNetworkPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtAdminPasswordSetNetworkPassword;

  @NonNull
  public final AppCompatEditText edtAdminUsernameSetNetworkPassword;

  @NonNull
  public final AppCompatImageView imgEditNetworkPassword;

  @NonNull
  public final AppCompatImageView imgShowPasswordSetNetworkPassword;

  /**
   * This id name is also used in FragmentSetAdminPasswordBinding; lookups are scoped to this
   * binding's root, so the matching names do not clash.
   */
  @NonNull
  public final LinearLayout llShowPassword;

  @NonNull
  public final ProgressBar loginProgressBarSetNetworkPassword;

  /**
   * Held as a NeomorphFrameLayout, so the view in the layout with this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final NeomorphFrameLayout neoButton;

  /**
   * A RelativeLayout, unlike the LinearLayout save containers in the other bindings, so code
   * handling it cannot assume LinearLayout behaviour.
   */
  @NonNull
  public final RelativeLayout rlSaveSetNetworkPassword;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvLoginTextSetNetworkPassword;

  /**
   * Private and called from one place only, after bind has confirmed each argument is non-null.
   */
  private FragmentSetNetworkPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtAdminPasswordSetNetworkPassword,
      @NonNull AppCompatEditText edtAdminUsernameSetNetworkPassword,
      @NonNull AppCompatImageView imgEditNetworkPassword,
      @NonNull AppCompatImageView imgShowPasswordSetNetworkPassword,
      @NonNull LinearLayout llShowPassword,
      @NonNull ProgressBar loginProgressBarSetNetworkPassword,
      @NonNull NeomorphFrameLayout neoButton, @NonNull RelativeLayout rlSaveSetNetworkPassword,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvLoginTextSetNetworkPassword) {
    this.rootView = rootView;
    this.edtAdminPasswordSetNetworkPassword = edtAdminPasswordSetNetworkPassword;
    this.edtAdminUsernameSetNetworkPassword = edtAdminUsernameSetNetworkPassword;
    this.imgEditNetworkPassword = imgEditNetworkPassword;
    this.imgShowPasswordSetNetworkPassword = imgShowPasswordSetNetworkPassword;
    this.llShowPassword = llShowPassword;
    this.loginProgressBarSetNetworkPassword = loginProgressBarSetNetworkPassword;
    this.neoButton = neoButton;
    this.rlSaveSetNetworkPassword = rlSaveSetNetworkPassword;
    this.tvError = tvError;
    this.tvLoginTextSetNetworkPassword = tvLoginTextSetNetworkPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetNetworkPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which no
    // parent is needed at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetNetworkPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is deferred to the explicit addView
    // below so the root is attached at most once.
    View root = inflater.inflate(R.layout.fragment_set_network_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetNetworkPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Any null lookup jumps past the constructor to the throw after this block, carrying the last
    // assigned id with it.
    missingId: {
      id = R.id.edtAdminPasswordSetNetworkPassword;
      AppCompatEditText edtAdminPasswordSetNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtAdminPasswordSetNetworkPassword == null) {
        break missingId;
      }

      id = R.id.edtAdminUsernameSetNetworkPassword;
      AppCompatEditText edtAdminUsernameSetNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtAdminUsernameSetNetworkPassword == null) {
        break missingId;
      }

      id = R.id.imgEditNetworkPassword;
      AppCompatImageView imgEditNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgEditNetworkPassword == null) {
        break missingId;
      }

      id = R.id.imgShowPasswordSetNetworkPassword;
      AppCompatImageView imgShowPasswordSetNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgShowPasswordSetNetworkPassword == null) {
        break missingId;
      }

      id = R.id.llShowPassword;
      LinearLayout llShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (llShowPassword == null) {
        break missingId;
      }

      id = R.id.loginProgressBarSetNetworkPassword;
      ProgressBar loginProgressBarSetNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressBarSetNetworkPassword == null) {
        break missingId;
      }

      id = R.id.neoButton;
      // findChildViewById is generic, so the result is cast to NeomorphFrameLayout at this
      // assignment; a view of another class with this id fails with a ClassCastException, not a
      // null.
      NeomorphFrameLayout neoButton = ViewBindings.findChildViewById(rootView, id);
      if (neoButton == null) {
        break missingId;
      }

      id = R.id.rlSaveSetNetworkPassword;
      RelativeLayout rlSaveSetNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlSaveSetNetworkPassword == null) {
        break missingId;
      }

      // Checked ninth, so if tvError and tvLoginTextSetNetworkPassword are both absent, only
      // tvError is named in the exception.
      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLoginTextSetNetworkPassword;
      AppCompatTextView tvLoginTextSetNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTextSetNetworkPassword == null) {
        break missingId;
      }

      // Every local here is non-null at this point; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentSetNetworkPasswordBinding((LinearLayout) rootView,
          edtAdminPasswordSetNetworkPassword, edtAdminUsernameSetNetworkPassword,
          imgEditNetworkPassword, imgShowPasswordSetNetworkPassword, llShowPassword,
          loginProgressBarSetNetworkPassword, neoButton, rlSaveSetNetworkPassword, tvError,
          tvLoginTextSetNetworkPassword);
    }
    // Converts the numeric id into its resource name so the error names the view; for example, a
    // missing neoButton leaves id as R.id.neoButton after six successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
