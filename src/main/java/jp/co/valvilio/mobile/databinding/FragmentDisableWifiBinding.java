/*
 * Binds the views of the fragment_disable_wifi layout, whose root is a LinearLayout, to typed
 * fields, including a nested binding for the view found under llAdminLogin. Both inflate methods
 * lead to bind. bind looks up each required id in order, wraps that one view in its own binding,
 * and constructs the object only when every lookup succeeds. Otherwise it throws an exception
 * naming the first id it could not find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentDisableWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTermsCondition;

  @NonNull
  public final ProgressBar disableWifiProgressBar;

  @NonNull
  public final AppCompatImageView ivDisbleWifiInstruction;

  /**
   * Holds a LayoutAdminLoginBinding rather than a View. It is built by
   * LayoutAdminLoginBinding.bind from the view found under the llAdminLogin id, and the views
   * inside that block are reached through it.
   */
  @NonNull
  public final LayoutAdminLoginBinding llAdminLogin;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout llLayoutMessage;

  @NonNull
  public final RelativeLayout rlConfirmAndProceed;

  @NonNull
  public final AppCompatTextView tvDisableWifi;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvHeadingOne;

  @NonNull
  public final AppCompatTextView tvHeadingTwo;

  /**
   * Arguments are stored in the order bind passes them. Two RelativeLayout and four
   * AppCompatTextView parameters sit side by side, so reordering them would compile but misassign
   * fields.
   */
  private FragmentDisableWifiBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbTermsCondition, @NonNull ProgressBar disableWifiProgressBar,
      @NonNull AppCompatImageView ivDisbleWifiInstruction,
      @NonNull LayoutAdminLoginBinding llAdminLogin, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout llLayoutMessage, @NonNull RelativeLayout rlConfirmAndProceed,
      @NonNull AppCompatTextView tvDisableWifi, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvHeadingOne, @NonNull AppCompatTextView tvHeadingTwo) {
    this.rootView = rootView;
    this.cbTermsCondition = cbTermsCondition;
    this.disableWifiProgressBar = disableWifiProgressBar;
    this.ivDisbleWifiInstruction = ivDisbleWifiInstruction;
    this.llAdminLogin = llAdminLogin;
    this.llBottom = llBottom;
    this.llLayoutMessage = llLayoutMessage;
    this.rlConfirmAndProceed = rlConfirmAndProceed;
    this.tvDisableWifi = tvDisableWifi;
    this.tvHeading = tvHeading;
    this.tvHeadingOne = tvHeadingOne;
    this.tvHeadingTwo = tvHeadingTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisableWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisableWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root, which bind needs, rather than
    // the parent; attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_disable_wifi, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisableWifiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Resource ids here mix snake_case and camelCase while every field is camelCase. For
      // example, cb_terms_condition feeds cbTermsCondition, so renaming must follow the R.id name.
      id = R.id.cb_terms_condition;
      CheckBox cbTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsCondition == null) {
        break missingId;
      }

      id = R.id.disableWifiProgressBar;
      ProgressBar disableWifiProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (disableWifiProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_disble_wifi_instruction;
      AppCompatImageView ivDisbleWifiInstruction = ViewBindings.findChildViewById(rootView, id);
      if (ivDisbleWifiInstruction == null) {
        break missingId;
      }

      id = R.id.llAdminLogin;
      // Kept as a plain View, since it is only handed to the nested binding's bind.
      View llAdminLogin = ViewBindings.findChildViewById(rootView, id);
      if (llAdminLogin == null) {
        break missingId;
      }
      // Runs as soon as the included view is found and before the later lookups. Anything
      // LayoutAdminLoginBinding.bind throws therefore surfaces ahead of a missing-id error for
      // ll_bottom or any view after it.
      LayoutAdminLoginBinding binding_llAdminLogin = LayoutAdminLoginBinding.bind(llAdminLogin);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llLayoutMessage;
      RelativeLayout llLayoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutMessage == null) {
        break missingId;
      }

      id = R.id.rlConfirmAndProceed;
      RelativeLayout rlConfirmAndProceed = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirmAndProceed == null) {
        break missingId;
      }

      id = R.id.tvDisableWifi;
      AppCompatTextView tvDisableWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableWifi == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_heading_one;
      AppCompatTextView tvHeadingOne = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingOne == null) {
        break missingId;
      }

      id = R.id.tv_heading_two;
      AppCompatTextView tvHeadingTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingTwo == null) {
        break missingId;
      }

      // Reached only when all 11 lookups returned views. The cast requires the view given to bind
      // to be a LinearLayout.
      return new FragmentDisableWifiBinding((LinearLayout) rootView, cbTermsCondition,
          disableWifiProgressBar, ivDisbleWifiInstruction, binding_llAdminLogin, llBottom,
          llLayoutMessage, rlConfirmAndProceed, tvDisableWifi, tvHeading, tvHeadingOne,
          tvHeadingTwo);
    }
    // id still holds the first failing lookup. For example, a layout lacking tv_heading and
    // tv_heading_two reports only tv_heading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
