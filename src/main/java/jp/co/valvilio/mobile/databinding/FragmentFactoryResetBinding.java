/*
 * Holds typed references to the views of the fragment_factory_reset layout, built through inflate
 * or bind the same way as the other binding classes here. One child, llAdminLogin, is not stored
 * as a view but wrapped in its own LayoutAdminLoginBinding, so the views inside it are reached
 * through that nested binding. A required child absent from the tree makes bind throw a
 * NullPointerException naming the first missing id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentFactoryResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTermsCondition;

  @NonNull
  public final ProgressBar factoryResetProgressBar;

  /**
   * Holds the binding made for the llAdminLogin child, not the child view itself, so this class
   * keeps no direct reference to that view.
   */
  @NonNull
  public final LayoutAdminLoginBinding llAdminLogin;

  @NonNull
  public final LinearLayout llFirstLayout;

  @NonNull
  public final RelativeLayout rlFactoryReset;

  @NonNull
  public final AppCompatTextView tvFactoryResetText;

  private FragmentFactoryResetBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbTermsCondition, @NonNull ProgressBar factoryResetProgressBar,
      @NonNull LayoutAdminLoginBinding llAdminLogin, @NonNull LinearLayout llFirstLayout,
      @NonNull RelativeLayout rlFactoryReset, @NonNull AppCompatTextView tvFactoryResetText) {
    this.rootView = rootView;
    this.cbTermsCondition = cbTermsCondition;
    this.factoryResetProgressBar = factoryResetProgressBar;
    this.llAdminLogin = llAdminLogin;
    this.llFirstLayout = llFirstLayout;
    this.rlFactoryReset = rlFactoryReset;
    this.tvFactoryResetText = tvFactoryResetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFactoryResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFactoryResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: parent only supplies layout parameters, and the
    // root is added to it by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_factory_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFactoryResetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.cb_terms_condition;
      CheckBox cbTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsCondition == null) {
        break missingId;
      }

      id = R.id.factoryResetProgressBar;
      ProgressBar factoryResetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (factoryResetProgressBar == null) {
        break missingId;
      }

      id = R.id.llAdminLogin;
      // Looked up as a plain View because it is only handed on to LayoutAdminLoginBinding.bind
      // rather than stored.
      View llAdminLogin = ViewBindings.findChildViewById(rootView, id);
      if (llAdminLogin == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it has already run on the subtree
      // even if a later view such as rlFactoryReset turns out to be missing.
      LayoutAdminLoginBinding binding_llAdminLogin = LayoutAdminLoginBinding.bind(llAdminLogin);

      id = R.id.llFirstLayout;
      LinearLayout llFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFirstLayout == null) {
        break missingId;
      }

      id = R.id.rlFactoryReset;
      RelativeLayout rlFactoryReset = ViewBindings.findChildViewById(rootView, id);
      if (rlFactoryReset == null) {
        break missingId;
      }

      id = R.id.tvFactoryResetText;
      AppCompatTextView tvFactoryResetText = ViewBindings.findChildViewById(rootView, id);
      if (tvFactoryResetText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and the constructor receives the
      // nested binding, not the raw llAdminLogin view.
      return new FragmentFactoryResetBinding((LinearLayout) rootView, cbTermsCondition,
          factoryResetProgressBar, binding_llAdminLogin, llFirstLayout, rlFactoryReset,
          tvFactoryResetText);
    }
    // On failure id holds the first lookup that returned null, and getResourceName turns that
    // number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
