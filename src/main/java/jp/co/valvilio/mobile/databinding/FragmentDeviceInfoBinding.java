/*
 * Binds the device-info layout, rooted at a ConstraintLayout, to seventeen required children: two
 * image views, seven LinearLayouts, one RecyclerView and seven text views. The inflate overloads
 * produce the tree and pass it to bind, which resolves every id in field order and returns an
 * instance only when all are present. The binding sets no listeners, text or adapters, so callers
 * configure the views through the public fields after binding. A single missing id aborts the
 * whole bind with a NullPointerException naming that id.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentDeviceInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgDeviceImage;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final LinearLayout llAboutDevice;

  @NonNull
  public final LinearLayout llConnectedDevice;

  @NonNull
  public final LinearLayout llDeviceList;

  @NonNull
  public final LinearLayout llDeviceSetting;

  @NonNull
  public final LinearLayout llInternetSpeedTest;

  @NonNull
  public final LinearLayout llParentalControl;

  @NonNull
  public final LinearLayout llShareWifiNetwork;

  /**
   * Only found here: bind sets no adapter or layout manager, so the caller must supply both before
   * the list can show items.
   */
  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final AppCompatTextView tvAddNewDevice;

  @NonNull
  public final AppCompatTextView tvDl;

  @NonNull
  public final AppCompatTextView tvInternetSpeedTest;

  @NonNull
  public final AppCompatTextView tvInternetStatus;

  @NonNull
  public final AppCompatTextView tvRoomName;

  @NonNull
  public final AppCompatTextView tvSsidName;

  @NonNull
  public final AppCompatTextView tvUl;

  private FragmentDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgDeviceImage, @NonNull AppCompatImageView ivRefresh,
      @NonNull LinearLayout llAboutDevice, @NonNull LinearLayout llConnectedDevice,
      @NonNull LinearLayout llDeviceList, @NonNull LinearLayout llDeviceSetting,
      @NonNull LinearLayout llInternetSpeedTest, @NonNull LinearLayout llParentalControl,
      @NonNull LinearLayout llShareWifiNetwork, @NonNull RecyclerView rvDeviceList,
      @NonNull AppCompatTextView tvAddNewDevice, @NonNull AppCompatTextView tvDl,
      @NonNull AppCompatTextView tvInternetSpeedTest, @NonNull AppCompatTextView tvInternetStatus,
      @NonNull AppCompatTextView tvRoomName, @NonNull AppCompatTextView tvSsidName,
      @NonNull AppCompatTextView tvUl) {
    this.rootView = rootView;
    this.imgDeviceImage = imgDeviceImage;
    this.ivRefresh = ivRefresh;
    this.llAboutDevice = llAboutDevice;
    this.llConnectedDevice = llConnectedDevice;
    this.llDeviceList = llDeviceList;
    this.llDeviceSetting = llDeviceSetting;
    this.llInternetSpeedTest = llInternetSpeedTest;
    this.llParentalControl = llParentalControl;
    this.llShareWifiNetwork = llShareWifiNetwork;
    this.rvDeviceList = rvDeviceList;
    this.tvAddNewDevice = tvAddNewDevice;
    this.tvDl = tvDl;
    this.tvInternetSpeedTest = tvInternetSpeedTest;
    this.tvInternetStatus = tvInternetStatus;
    this.tvRoomName = tvRoomName;
    this.tvSsidName = tvSsidName;
    this.tvUl = tvUl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller is responsible for placing getRoot() in
    // a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, because attaching here would make the inflater return the
    // parent rather than the inflated root that bind needs. The parent is still passed so its
    // layout params apply to the root.
    View root = inflater.inflate(R.layout.fragment_device_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; otherwise this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below and skips the
    // remaining lookups; the return inside the block is the only normal exit.
    missingId: {
      id = R.id.imgDeviceImage;
      AppCompatImageView imgDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceImage == null) {
        break missingId;
      }

      // The id constants use mixed naming styles (iv_refresh, llAboutDevice, ll_device_list). Each
      // must match the id used in the layout resource exactly, even though the field names are all
      // camel case.
      id = R.id.iv_refresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.llAboutDevice;
      LinearLayout llAboutDevice = ViewBindings.findChildViewById(rootView, id);
      if (llAboutDevice == null) {
        break missingId;
      }

      id = R.id.llConnectedDevice;
      LinearLayout llConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (llConnectedDevice == null) {
        break missingId;
      }

      id = R.id.ll_device_list;
      LinearLayout llDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceList == null) {
        break missingId;
      }

      id = R.id.llDeviceSetting;
      LinearLayout llDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceSetting == null) {
        break missingId;
      }

      id = R.id.llInternetSpeedTest;
      LinearLayout llInternetSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (llInternetSpeedTest == null) {
        break missingId;
      }

      id = R.id.llParentalControl;
      LinearLayout llParentalControl = ViewBindings.findChildViewById(rootView, id);
      if (llParentalControl == null) {
        break missingId;
      }

      id = R.id.llShareWifiNetwork;
      LinearLayout llShareWifiNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llShareWifiNetwork == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      // The generic lookup casts to the receiving type, so if the view with this id is not a
      // RecyclerView, the assignment throws ClassCastException rather than returning null.
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_add_new_device;
      AppCompatTextView tvAddNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewDevice == null) {
        break missingId;
      }

      id = R.id.tvDl;
      AppCompatTextView tvDl = ViewBindings.findChildViewById(rootView, id);
      if (tvDl == null) {
        break missingId;
      }

      id = R.id.tvInternetSpeedTest;
      AppCompatTextView tvInternetSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetSpeedTest == null) {
        break missingId;
      }

      id = R.id.tvInternetStatus;
      AppCompatTextView tvInternetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetStatus == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      AppCompatTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvSsidName;
      AppCompatTextView tvSsidName = ViewBindings.findChildViewById(rootView, id);
      if (tvSsidName == null) {
        break missingId;
      }

      id = R.id.tvUl;
      AppCompatTextView tvUl = ViewBindings.findChildViewById(rootView, id);
      if (tvUl == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the layout root to be
      // a ConstraintLayout.
      return new FragmentDeviceInfoBinding((ConstraintLayout) rootView, imgDeviceImage, ivRefresh,
          llAboutDevice, llConnectedDevice, llDeviceList, llDeviceSetting, llInternetSpeedTest,
          llParentalControl, llShareWifiNetwork, rvDeviceList, tvAddNewDevice, tvDl,
          tvInternetSpeedTest, tvInternetStatus, tvRoomName, tvSsidName, tvUl);
    }
    // id holds the constant assigned just before the break. For example, if tvRoomName is absent
    // but tvSsidName and tvUl exist, the scan stops at tvRoomName and its resource name goes into
    // the message. Later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
