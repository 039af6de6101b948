/*
 * Wraps the network-setting fragment layout in typed references so callers can reach its controls
 * without repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_network_setting and hands the root to bind. bind resolves thirty-three child
 * ids in a fixed order and only then calls the private constructor. A missing id stops bind with a
 * NullPointerException naming that id, so a built binding never holds a null reference. The fields
 * are final and set once, and they point at the views of the inflated tree itself, not at separate
 * views.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

/**
 * Implements ViewBinding so code written against that interface can fetch the root through
 * getRoot. Every public field is final and non-null once an instance exists, because bind returns
 * only after all of its lookups succeed.
 */
public final class FragmentNetworkSettingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. It stays private so that getRoot is the only
   * way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.cb_show_pass. The id is snake_case and differs from the field name, so
   * search the layout for the id, not the field name, when renaming either one.
   */
  @NonNull
  public final CheckBox cbShowPass;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatEditText edtServerName;

  @NonNull
  public final AppCompatEditText edtUsername;

  @NonNull
  public final AppCompatImageView imgEditPassword;

  @NonNull
  public final AppCompatImageView imgEditServerName;

  @NonNull
  public final AppCompatImageView imgShowPassword;

  @NonNull
  public final ImageView ivCasaImage;

  @NonNull
  public final AppCompatImageView ivUserName;

  /**
   * Resolved from R.id.ll_about_network_mode; like the other underscore ids, renaming it in the
   * layout means changing the lookup in bind too.
   */
  @NonNull
  public final LinearLayout llAboutNetworkMode;

  @NonNull
  public final LinearLayout llCasa6Layout;

  @NonNull
  public final LinearLayout llDsLiteELayout;

  @NonNull
  public final LinearLayout llNetworkModeLayout;

  @NonNull
  public final LinearLayout llNetworkSettingLayout;

  @NonNull
  public final LinearLayout llPPoELayout;

  @NonNull
  public final LinearLayout llShowPassword;

  @NonNull
  public final LinearLayout llWanConfigurationLayout;

  /**
   * The view found at R.id.neoNetworkSettingButton must be a NeomorphFrameLayout, otherwise the
   * assignment in bind fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final NeomorphFrameLayout neoNetworkSettingButton;

  @NonNull
  public final ProgressBar networkSettingProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioButtonBridge;

  @NonNull
  public final RadioButton radioButtonDsLite;

  @NonNull
  public final RadioButton radioButtonNat;

  @NonNull
  public final RadioButton radioButtonPppoe;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlNetworkSettingButton;

  @NonNull
  public final AppCompatTextView tvAboutNetworkModeSubTitle;

  @NonNull
  public final AppCompatTextView tvNetworkMode;

  /**
   * Resolved from R.id.tv_note, whose spelling differs from the field name.
   */
  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvWanConfiguration;

  @NonNull
  public final AppCompatTextView tveButtonText;

  /**
   * Typed only as View, so callers need a cast to use any subtype-specific methods.
   */
  @NonNull
  public final View viewBridge;

  /**
   * Resolved from R.id.view_disble; the field keeps that id's spelling.
   */
  @NonNull
  public final View viewDisble;

  /**
   * Private, so bind is the only way to build an instance. The constructor stores the references
   * it is given and checks nothing, relying on bind to have rejected nulls. The parameter order
   * matches the call in bind one to one, so adding a view means changing the field list, this
   * signature and that call together.
   */
  private FragmentNetworkSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbShowPass,
      @NonNull AppCompatEditText edtPassword, @NonNull AppCompatEditText edtServerName,
      @NonNull AppCompatEditText edtUsername, @NonNull AppCompatImageView imgEditPassword,
      @NonNull AppCompatImageView imgEditServerName, @NonNull AppCompatImageView imgShowPassword,
      @NonNull ImageView ivCasaImage, @NonNull AppCompatImageView ivUserName,
      @NonNull LinearLayout llAboutNetworkMode, @NonNull LinearLayout llCasa6Layout,
      @NonNull LinearLayout llDsLiteELayout, @NonNull LinearLayout llNetworkModeLayout,
      @NonNull LinearLayout llNetworkSettingLayout, @NonNull LinearLayout llPPoELayout,
      @NonNull LinearLayout llShowPassword, @NonNull LinearLayout llWanConfigurationLayout,
      @NonNull NeomorphFrameLayout neoNetworkSettingButton,
      @NonNull ProgressBar networkSettingProgressBar, @NonNull ProgressBar progressBar,
      @NonNull RadioButton radioButtonBridge, @NonNull RadioButton radioButtonDsLite,
      @NonNull RadioButton radioButtonNat, @NonNull RadioButton radioButtonPppoe,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout rlNetworkSettingButton,
      @NonNull AppCompatTextView tvAboutNetworkModeSubTitle,
      @NonNull AppCompatTextView tvNetworkMode, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvWanConfiguration, @NonNull AppCompatTextView tveButtonText,
      @NonNull View viewBridge, @NonNull View viewDisble) {
    this.rootView = rootView;
    this.cbShowPass = cbShowPass;
    this.edtPassword = edtPassword;
    this.edtServerName = edtServerName;
    this.edtUsername = edtUsername;
    this.imgEditPassword = imgEditPassword;
    this.imgEditServerName = imgEditServerName;
    this.imgShowPassword = imgShowPassword;
    this.ivCasaImage = ivCasaImage;
    this.ivUserName = ivUserName;
    this.llAboutNetworkMode = llAboutNetworkMode;
    this.llCasa6Layout = llCasa6Layout;
    this.llDsLiteELayout = llDsLiteELayout;
    this.llNetworkModeLayout = llNetworkModeLayout;
    this.llNetworkSettingLayout = llNetworkSettingLayout;
    this.llPPoELayout = llPPoELayout;
    this.llShowPassword = llShowPassword;
    this.llWanConfigurationLayout = llWanConfigurationLayout;
    this.neoNetworkSettingButton = neoNetworkSettingButton;
    this.networkSettingProgressBar = networkSettingProgressBar;
    this.progressBar = progressBar;
    this.radioButtonBridge = radioButtonBridge;
    this.radioButtonDsLite = radioButtonDsLite;
    this.radioButtonNat = radioButtonNat;
    this.radioButtonPppoe = radioButtonPppoe;
    this.radioGroup = radioGroup;
    this.rlNetworkSettingButton = rlNetworkSettingButton;
    this.tvAboutNetworkModeSubTitle = tvAboutNetworkModeSubTitle;
    this.tvNetworkMode = tvNetworkMode;
    this.tvNote = tvNote;
    this.tvWanConfiguration = tvWanConfiguration;
    this.tveButtonText = tveButtonText;
    this.viewBridge = viewBridge;
    this.viewDisble = viewDisble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return parent rather than the inflated layout, and
    // bind would then look up ids under, and cast, the wrong view. Adding the root afterwards
    // avoids that.
    View root = inflater.inflate(R.layout.fragment_network_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if an id is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break jumps past the return to the error path below. Falling off the end of the block
    // cannot happen, because the block ends in a return.
    missingId: {
      // For example, if R.id.cb_show_pass resolves but R.id.edtPassword does not, id holds
      // R.id.edtPassword at the break. The message then names that id even if later ids are
      // missing too.
      id = R.id.cb_show_pass;
      CheckBox cbShowPass = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPass == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtServerName;
      AppCompatEditText edtServerName = ViewBindings.findChildViewById(rootView, id);
      if (edtServerName == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      AppCompatEditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.imgEditPassword;
      AppCompatImageView imgEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgEditPassword == null) {
        break missingId;
      }

      id = R.id.imgEditServerName;
      AppCompatImageView imgEditServerName = ViewBindings.findChildViewById(rootView, id);
      if (imgEditServerName == null) {
        break missingId;
      }

      id = R.id.imgShowPassword;
      AppCompatImageView imgShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgShowPassword == null) {
        break missingId;
      }

      id = R.id.iv_casa_image;
      ImageView ivCasaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCasaImage == null) {
        break missingId;
      }

      id = R.id.ivUserName;
      AppCompatImageView ivUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivUserName == null) {
        break missingId;
      }

      id = R.id.ll_about_network_mode;
      LinearLayout llAboutNetworkMode = ViewBindings.findChildViewById(rootView, id);
      if (llAboutNetworkMode == null) {
        break missingId;
      }

      id = R.id.llCasa6Layout;
      LinearLayout llCasa6Layout = ViewBindings.findChildViewById(rootView, id);
      if (llCasa6Layout == null) {
        break missingId;
      }

      id = R.id.llDsLiteELayout;
      LinearLayout llDsLiteELayout = ViewBindings.findChildViewById(rootView, id);
      if (llDsLiteELayout == null) {
        break missingId;
      }

      id = R.id.llNetworkModeLayout;
      LinearLayout llNetworkModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkModeLayout == null) {
        break missingId;
      }

      id = R.id.llNetworkSettingLayout;
      LinearLayout llNetworkSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkSettingLayout == null) {
        break missingId;
      }

      id = R.id.llPPoELayout;
      LinearLayout llPPoELayout = ViewBindings.findChildViewById(rootView, id);
      if (llPPoELayout == null) {
        break missingId;
      }

      id = R.id.llShowPassword;
      LinearLayout llShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (llShowPassword == null) {
        break missingId;
      }

      id = R.id.llWanConfigurationLayout;
      LinearLayout llWanConfigurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWanConfigurationLayout == null) {
        break missingId;
      }

      id = R.id.neoNetworkSettingButton;
      NeomorphFrameLayout neoNetworkSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (neoNetworkSettingButton == null) {
        break missingId;
      }

      id = R.id.networkSettingProgressBar;
      ProgressBar networkSettingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (networkSettingProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioButtonBridge;
      RadioButton radioButtonBridge = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBridge == null) {
        break missingId;
      }

      id = R.id.radioButtonDsLite;
      RadioButton radioButtonDsLite = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDsLite == null) {
        break missingId;
      }

      id = R.id.radioButtonNat;
      RadioButton radioButtonNat = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNat == null) {
        break missingId;
      }

      id = R.id.radioButtonPppoe;
      RadioButton radioButtonPppoe = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPppoe == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rlNetworkSettingButton;
      RelativeLayout rlNetworkSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkSettingButton == null) {
        break missingId;
      }

      id = R.id.tvAboutNetworkModeSubTitle;
      AppCompatTextView tvAboutNetworkModeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutNetworkModeSubTitle == null) {
        break missingId;
      }

      id = R.id.tvNetworkMode;
      AppCompatTextView tvNetworkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkMode == null) {
        break missingId;
      }

      id = R.id.tv_note;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_wan_configuration;
      AppCompatTextView tvWanConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (tvWanConfiguration == null) {
        break missingId;
      }

      id = R.id.tveButtonText;
      AppCompatTextView tveButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tveButtonText == null) {
        break missingId;
      }

      id = R.id.viewBridge;
      View viewBridge = ViewBindings.findChildViewById(rootView, id);
      if (viewBridge == null) {
        break missingId;
      }

      // This is the last required lookup, so a view added to the layout gets a field only if a
      // step like this is added before the return.
      id = R.id.view_disble;
      View viewDisble = ViewBindings.findChildViewById(rootView, id);
      if (viewDisble == null) {
        break missingId;
      }

      // The cast runs only here, after every lookup has succeeded. A root that is not a
      // LinearLayout therefore surfaces as ClassCastException rather than as the missing-view
      // message.
      return new FragmentNetworkSettingBinding((LinearLayout) rootView, cbShowPass, edtPassword,
          edtServerName, edtUsername, imgEditPassword, imgEditServerName, imgShowPassword,
          ivCasaImage, ivUserName, llAboutNetworkMode, llCasa6Layout, llDsLiteELayout,
          llNetworkModeLayout, llNetworkSettingLayout, llPPoELayout, llShowPassword,
          llWanConfigurationLayout, neoNetworkSettingButton, networkSettingProgressBar, progressBar,
          radioButtonBridge, radioButtonDsLite, radioButtonNat, radioButtonPppoe, radioGroup,
          rlNetworkSettingButton, tvAboutNetworkModeSubTitle, tvNetworkMode, tvNote,
          tvWanConfiguration, tveButtonText, viewBridge, viewDisble);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message shows the layout id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, so callers that want to
    // catch a missing-view failure must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
