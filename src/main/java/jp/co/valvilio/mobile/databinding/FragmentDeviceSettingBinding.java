/*
 * Binds the views of the fragment_device_setting layout to typed fields so callers reach them
 * without repeated lookups. There are two ways in: one of the two inflate methods, which both end
 * in bind, or an already inflated view passed straight to bind. bind looks up every required child
 * id in a fixed order. It builds the object through the private constructor only when every lookup
 * succeeds, and otherwise throws an exception naming the first id it could not find. Once built,
 * the object holds only final references, with the FrameLayout root returned by getRoot.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private.
 */
public final class FragmentDeviceSettingBinding implements ViewBinding {
  /**
   * Same object that was handed to bind, cast to FrameLayout there.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is assigned once in the constructor. None is null on a built object, since
   * bind calls the constructor only after every lookup returned a view.
   */
  @NonNull
  public final AppCompatEditText edtAdminPassword;

  @NonNull
  public final AppCompatEditText edtNetworkPassword;

  @NonNull
  public final AppCompatImageView imgAdminPasswordArrow;

  @NonNull
  public final ImageView imgDeviceImage;

  @NonNull
  public final AppCompatImageView imgNetworkPasswordArrow;

  @NonNull
  public final LinearLayout llAdminNameLayout;

  @NonNull
  public final LinearLayout llAdminPasswordArrow;

  @NonNull
  public final LinearLayout llBlockedDeviceArrow;

  @NonNull
  public final LinearLayout llDeleteDevice;

  @NonNull
  public final LinearLayout llDisableWifi;

  @NonNull
  public final LinearLayout llFactoryResetArrow;

  @NonNull
  public final LinearLayout llLanSettingArrow;

  @NonNull
  public final LinearLayout llNetworkNameLayout;

  @NonNull
  public final LinearLayout llNetworkPasswordArrow;

  @NonNull
  public final LinearLayout llNetworkPasswordDeviceSetting;

  @NonNull
  public final LinearLayout llNetworkSetting;

  @NonNull
  public final LinearLayout llPPPOEArrow;

  @NonNull
  public final LinearLayout llPrivacySeperater;

  @NonNull
  public final LinearLayout llRebootDevice;

  @NonNull
  public final LinearLayout llSoftwareUpdateArrow;

  @NonNull
  public final LinearLayout llStaticRouting;

  @NonNull
  public final LinearLayout llWanSettingArrow;

  @NonNull
  public final RelativeLayout rlDeviceSettingloadingPanel;

  @NonNull
  public final AppCompatTextView tvAdminUserName;

  @NonNull
  public final AppCompatTextView tvFirmwareIp;

  @NonNull
  public final AppCompatTextView tvNetworkName;

  /**
   * Stores each argument unchanged. The argument order must match the call in bind: many
   * parameters share the type LinearLayout, so a swap would still compile but point fields at the
   * wrong views.
   */
  private FragmentDeviceSettingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText edtAdminPassword, @NonNull AppCompatEditText edtNetworkPassword,
      @NonNull AppCompatImageView imgAdminPasswordArrow, @NonNull ImageView imgDeviceImage,
      @NonNull AppCompatImageView imgNetworkPasswordArrow, @NonNull LinearLayout llAdminNameLayout,
      @NonNull LinearLayout llAdminPasswordArrow, @NonNull LinearLayout llBlockedDeviceArrow,
      @NonNull LinearLayout llDeleteDevice, @NonNull LinearLayout llDisableWifi,
      @NonNull LinearLayout llFactoryResetArrow, @NonNull LinearLayout llLanSettingArrow,
      @NonNull LinearLayout llNetworkNameLayout, @NonNull LinearLayout llNetworkPasswordArrow,
      @NonNull LinearLayout llNetworkPasswordDeviceSetting,
      @NonNull LinearLayout llNetworkSetting, @NonNull LinearLayout llPPPOEArrow,
      @NonNull LinearLayout llPrivacySeperater, @NonNull LinearLayout llRebootDevice,
      @NonNull LinearLayout llSoftwareUpdateArrow, @NonNull LinearLayout llStaticRouting,
      @NonNull LinearLayout llWanSettingArrow,
      @NonNull RelativeLayout rlDeviceSettingloadingPanel,
      @NonNull AppCompatTextView tvAdminUserName, @NonNull AppCompatTextView tvFirmwareIp,
      @NonNull AppCompatTextView tvNetworkName) {
    this.rootView = rootView;
    this.edtAdminPassword = edtAdminPassword;
    this.edtNetworkPassword = edtNetworkPassword;
    this.imgAdminPasswordArrow = imgAdminPasswordArrow;
    this.imgDeviceImage = imgDeviceImage;
    this.imgNetworkPasswordArrow = imgNetworkPasswordArrow;
    this.llAdminNameLayout = llAdminNameLayout;
    this.llAdminPasswordArrow = llAdminPasswordArrow;
    this.llBlockedDeviceArrow = llBlockedDeviceArrow;
    this.llDeleteDevice = llDeleteDevice;
    this.llDisableWifi = llDisableWifi;
    this.llFactoryResetArrow = llFactoryResetArrow;
    this.llLanSettingArrow = llLanSettingArrow;
    this.llNetworkNameLayout = llNetworkNameLayout;
    this.llNetworkPasswordArrow = llNetworkPasswordArrow;
    this.llNetworkPasswordDeviceSetting = llNetworkPasswordDeviceSetting;
    this.llNetworkSetting = llNetworkSetting;
    this.llPPPOEArrow = llPPPOEArrow;
    this.llPrivacySeperater = llPrivacySeperater;
    this.llRebootDevice = llRebootDevice;
    this.llSoftwareUpdateArrow = llSoftwareUpdateArrow;
    this.llStaticRouting = llStaticRouting;
    this.llWanSettingArrow = llWanSettingArrow;
    this.rlDeviceSettingloadingPanel = rlDeviceSettingloadingPanel;
    this.tvAdminUserName = tvAdminUserName;
    this.tvFirmwareIp = tvFirmwareIp;
    this.tvNetworkName = tvNetworkName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is narrowed from View to FrameLayout, so callers need no cast to use the
    // root as a FrameLayout.
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. Passing true would make
    // inflate return the parent instead of the layout root, and bind would then search the wrong
    // tree. The parent is used only to build layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_device_setting, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    // The binding is built from the layout root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the failing view. A
    // full pass returns from inside the block, so the code after the block runs only on failure.
    missingId: {
      id = R.id.edtAdminPassword;
      // findChildViewById searches the children of rootView and infers its result type from the
      // variable. A view that has this id but a different class therefore fails with
      // ClassCastException, not with the missing-id error below.
      AppCompatEditText edtAdminPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtAdminPassword == null) {
        break missingId;
      }

      id = R.id.edtNetworkPassword;
      AppCompatEditText edtNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNetworkPassword == null) {
        break missingId;
      }

      id = R.id.imgAdminPasswordArrow;
      AppCompatImageView imgAdminPasswordArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgAdminPasswordArrow == null) {
        break missingId;
      }

      id = R.id.imgDeviceImage;
      ImageView imgDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceImage == null) {
        break missingId;
      }

      id = R.id.imgNetworkPasswordArrow;
      AppCompatImageView imgNetworkPasswordArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgNetworkPasswordArrow == null) {
        break missingId;
      }

      id = R.id.llAdminNameLayout;
      LinearLayout llAdminNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdminNameLayout == null) {
        break missingId;
      }

      id = R.id.llAdminPasswordArrow;
      LinearLayout llAdminPasswordArrow = ViewBindings.findChildViewById(rootView, id);
      if (llAdminPasswordArrow == null) {
        break missingId;
      }

      id = R.id.llBlockedDeviceArrow;
      LinearLayout llBlockedDeviceArrow = ViewBindings.findChildViewById(rootView, id);
      if (llBlockedDeviceArrow == null) {
        break missingId;
      }

      id = R.id.llDeleteDevice;
      LinearLayout llDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteDevice == null) {
        break missingId;
      }

      id = R.id.llDisableWifi;
      LinearLayout llDisableWifi = ViewBindings.findChildViewById(rootView, id);
      if (llDisableWifi == null) {
        break missingId;
      }

      id = R.id.llFactoryResetArrow;
      LinearLayout llFactoryResetArrow = ViewBindings.findChildViewById(rootView, id);
      if (llFactoryResetArrow == null) {
        break missingId;
      }

      id = R.id.llLanSettingArrow;
      LinearLayout llLanSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (llLanSettingArrow == null) {
        break missingId;
      }

      id = R.id.llNetworkNameLayout;
      LinearLayout llNetworkNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkNameLayout == null) {
        break missingId;
      }

      id = R.id.llNetworkPasswordArrow;
      LinearLayout llNetworkPasswordArrow = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkPasswordArrow == null) {
        break missingId;
      }

      id = R.id.llNetworkPasswordDeviceSetting;
      LinearLayout llNetworkPasswordDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkPasswordDeviceSetting == null) {
        break missingId;
      }

      id = R.id.llNetworkSetting;
      LinearLayout llNetworkSetting = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkSetting == null) {
        break missingId;
      }

      id = R.id.llPPPOEArrow;
      LinearLayout llPPPOEArrow = ViewBindings.findChildViewById(rootView, id);
      if (llPPPOEArrow == null) {
        break missingId;
      }

      id = R.id.llPrivacySeperater;
      LinearLayout llPrivacySeperater = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacySeperater == null) {
        break missingId;
      }

      id = R.id.llRebootDevice;
      LinearLayout llRebootDevice = ViewBindings.findChildViewById(rootView, id);
      if (llRebootDevice == null) {
        break missingId;
      }

      id = R.id.llSoftwareUpdateArrow;
      LinearLayout llSoftwareUpdateArrow = ViewBindings.findChildViewById(rootView, id);
      if (llSoftwareUpdateArrow == null) {
        break missingId;
      }

      id = R.id.llStaticRouting;
      LinearLayout llStaticRouting = ViewBindings.findChildViewById(rootView, id);
      if (llStaticRouting == null) {
        break missingId;
      }

      id = R.id.llWanSettingArrow;
      LinearLayout llWanSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (llWanSettingArrow == null) {
        break missingId;
      }

      id = R.id.rlDeviceSettingloadingPanel;
      RelativeLayout rlDeviceSettingloadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceSettingloadingPanel == null) {
        break missingId;
      }

      id = R.id.tvAdminUserName;
      AppCompatTextView tvAdminUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminUserName == null) {
        break missingId;
      }

      id = R.id.tvFirmwareIp;
      AppCompatTextView tvFirmwareIp = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareIp == null) {
        break missingId;
      }

      id = R.id.tvNetworkName;
      AppCompatTextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned views. The cast requires the view given to bind
      // to be a FrameLayout; any other root type throws ClassCastException here.
      return new FragmentDeviceSettingBinding((FrameLayout) rootView, edtAdminPassword,
          edtNetworkPassword, imgAdminPasswordArrow, imgDeviceImage, imgNetworkPasswordArrow,
          llAdminNameLayout, llAdminPasswordArrow, llBlockedDeviceArrow, llDeleteDevice,
          llDisableWifi, llFactoryResetArrow, llLanSettingArrow, llNetworkNameLayout,
          llNetworkPasswordArrow, llNetworkPasswordDeviceSetting, llNetworkSetting,
          llPPPOEArrow, llPrivacySeperater, llRebootDevice, llSoftwareUpdateArrow,
          llStaticRouting, llWanSettingArrow, rlDeviceSettingloadingPanel, tvAdminUserName,
          tvFirmwareIp, tvNetworkName);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view.
    // For example, if both llDeleteDevice and tvNetworkName are absent, the block breaks at
    // llDeleteDevice and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers that want to
    // handle a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
