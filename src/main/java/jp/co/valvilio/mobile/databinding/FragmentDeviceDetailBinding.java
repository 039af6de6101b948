/*
 * Binds the device-detail layout, rooted at a LinearLayout, to fourteen required children: three
 * edit texts, one image view, seven text views, two nested LinearLayouts and a ScrollView. Both
 * inflate overloads inflate the same layout resource and delegate to bind. bind runs one lookup
 * per field, in field order, and builds the instance only after all fourteen are found. A missing
 * view stops the scan at that point and raises NullPointerException naming its id, so the layout
 * and this class must stay in step whenever a view is added, renamed or removed.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etScannedPswd;

  @NonNull
  public final AppCompatEditText etScannedSsid;

  @NonNull
  public final AppCompatEditText etSerialNumber;

  @NonNull
  public final AppCompatImageView imgDeviceImage;

  @NonNull
  public final AppCompatTextView ivSerialnumber;

  @NonNull
  public final LinearLayout llCasaImage;

  @NonNull
  public final LinearLayout llScannedDviceDetail;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvConnectDeviceButton;

  @NonNull
  public final AppCompatTextView tvCopyNetworkPass;

  @NonNull
  public final AppCompatTextView tvDescCopyNtwkPass;

  @NonNull
  public final AppCompatTextView tvDeviceConnectedSuccessfully;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvManuallyHead;

  private FragmentDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etScannedPswd, @NonNull AppCompatEditText etScannedSsid,
      @NonNull AppCompatEditText etSerialNumber, @NonNull AppCompatImageView imgDeviceImage,
      @NonNull AppCompatTextView ivSerialnumber, @NonNull LinearLayout llCasaImage,
      @NonNull LinearLayout llScannedDviceDetail, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvConnectDeviceButton, @NonNull AppCompatTextView tvCopyNetworkPass,
      @NonNull AppCompatTextView tvDescCopyNtwkPass,
      @NonNull AppCompatTextView tvDeviceConnectedSuccessfully,
      @NonNull AppCompatTextView tvDeviceName, @NonNull AppCompatTextView tvManuallyHead) {
    this.rootView = rootView;
    this.etScannedPswd = etScannedPswd;
    this.etScannedSsid = etScannedSsid;
    this.etSerialNumber = etSerialNumber;
    this.imgDeviceImage = imgDeviceImage;
    this.ivSerialnumber = ivSerialnumber;
    this.llCasaImage = llCasaImage;
    this.llScannedDviceDetail = llScannedDviceDetail;
    this.scrollView = scrollView;
    this.tvConnectDeviceButton = tvConnectDeviceButton;
    this.tvCopyNetworkPass = tvCopyNetworkPass;
    this.tvDescCopyNtwkPass = tvDescCopyNtwkPass;
    this.tvDeviceConnectedSuccessfully = tvDeviceConnectedSuccessfully;
    this.tvDeviceName = tvDeviceName;
    this.tvManuallyHead = tvManuallyHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the inflater has no container to
    // build the root's layout params from, and the root stays detached until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, because attaching here would make the inflater return the
    // parent, and bind needs the layout's own root. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check below breaks to the throw after this block; the return at its end is the
    // only normal exit.
    missingId: {
      id = R.id.etScannedPswd;
      // findChildViewById is generic, so if the view with this id is not an AppCompatEditText, the
      // assignment throws ClassCastException instead of yielding null. The same holds for each
      // lookup below.
      AppCompatEditText etScannedPswd = ViewBindings.findChildViewById(rootView, id);
      if (etScannedPswd == null) {
        break missingId;
      }

      id = R.id.etScannedSsid;
      AppCompatEditText etScannedSsid = ViewBindings.findChildViewById(rootView, id);
      if (etScannedSsid == null) {
        break missingId;
      }

      id = R.id.etSerialNumber;
      AppCompatEditText etSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSerialNumber == null) {
        break missingId;
      }

      id = R.id.imgDeviceImage;
      AppCompatImageView imgDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceImage == null) {
        break missingId;
      }

      id = R.id.iv_serialnumber;
      AppCompatTextView ivSerialnumber = ViewBindings.findChildViewById(rootView, id);
      if (ivSerialnumber == null) {
        break missingId;
      }

      id = R.id.ll_casa_image;
      LinearLayout llCasaImage = ViewBindings.findChildViewById(rootView, id);
      if (llCasaImage == null) {
        break missingId;
      }

      id = R.id.llScannedDviceDetail;
      LinearLayout llScannedDviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (llScannedDviceDetail == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvConnectDeviceButton;
      AppCompatTextView tvConnectDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectDeviceButton == null) {
        break missingId;
      }

      id = R.id.tv_copy_network_pass;
      AppCompatTextView tvCopyNetworkPass = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyNetworkPass == null) {
        break missingId;
      }

      id = R.id.tv_desc_copy_ntwk_pass;
      AppCompatTextView tvDescCopyNtwkPass = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCopyNtwkPass == null) {
        break missingId;
      }

      id = R.id.tvDeviceConnectedSuccessfully;
      AppCompatTextView tvDeviceConnectedSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnectedSuccessfully == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_manually_head;
      AppCompatTextView tvManuallyHead = ViewBindings.findChildViewById(rootView, id);
      if (tvManuallyHead == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the layout root to be
      // a LinearLayout, or ClassCastException is thrown.
      return new FragmentDeviceDetailBinding((LinearLayout) rootView, etScannedPswd, etScannedSsid,
          etSerialNumber, imgDeviceImage, ivSerialnumber, llCasaImage, llScannedDviceDetail,
          scrollView, tvConnectDeviceButton, tvCopyNetworkPass, tvDescCopyNtwkPass,
          tvDeviceConnectedSuccessfully, tvDeviceName, tvManuallyHead);
    }
    // id names only the first gap in the scan. For example, if both etScannedPswd and scrollView
    // were missing, the scan stops at etScannedPswd, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
