/*
 * Binds the layout_connected_device layout to five typed child views plus its LinearLayout root.
 * Either inflate overload builds the tree and passes it to bind, which looks up each child by id
 * in field order and constructs the binding only when all are present. Otherwise it throws an
 * error naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvador.casa.utils.NeomorphFrameLayout;

import jp.co.valvilio.mobile.R;

public final class LayoutConnectedDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgProductImage;

  /**
   * Typed as NeomorphFrameLayout from another package, so the view under R.id.neoDeviceDetail must
   * be of that class or a subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final NeomorphFrameLayout neoDeviceDetail;

  @NonNull
  public final AppCompatTextView tvDeviceLocation;

  @NonNull
  public final AppCompatTextView tvDeviceStatus;

  /**
   * Found under R.id.tvNetwork_type; the error message would show that resource name, not
   * tvNetworkType.
   */
  @NonNull
  public final AppCompatTextView tvNetworkType;

  private LayoutConnectedDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgProductImage,
      @NonNull NeomorphFrameLayout neoDeviceDetail,
      @NonNull AppCompatTextView tvDeviceLocation, @NonNull AppCompatTextView tvDeviceStatus,
      @NonNull AppCompatTextView tvNetworkType) {
    this.rootView = rootView;
    this.imgProductImage = imgProductImage;
    this.neoDeviceDetail = neoDeviceDetail;
    this.tvDeviceLocation = tvDeviceLocation;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvNetworkType = tvNetworkType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled by a direct addView after inflation, so it requires a non-null
   * parent; bind then runs on the already attached root.
   */
  @NonNull
  public static LayoutConnectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_connected_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A trace: with imgProductImage and neoDeviceDetail present but tvDeviceLocation absent, the
   * third check breaks out with id equal to R.id.tvDeviceLocation, and tvDeviceStatus and
   * tvNetwork_type are never looked up.
   */
  @NonNull
  public static LayoutConnectedDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.imgProductImage;
      AppCompatImageView imgProductImage = ViewBindings.findChildViewById(rootView, id);
      if (imgProductImage == null) {
        break missingId;
      }

      id = R.id.neoDeviceDetail;
      NeomorphFrameLayout neoDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (neoDeviceDetail == null) {
        break missingId;
      }

      id = R.id.tvDeviceLocation;
      AppCompatTextView tvDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLocation == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatus;
      AppCompatTextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvNetwork_type;
      AppCompatTextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      return new LayoutConnectedDeviceBinding((LinearLayout) rootView, imgProductImage,
          neoDeviceDetail, tvDeviceLocation, tvDeviceStatus, tvNetworkType);
    }
    // Only a break reaches this; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
