/*
 * Holds typed references to the views of the fragment_home layout: a GridView, an ImageView, a
 * LinearLayout and three text views under a LinearLayout root. inflate builds the tree and passes
 * it to bind, which checks the six children in order and builds the instance only when every one
 * is found. Otherwise it throws a NullPointerException naming the first absent id.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridConnectedDevice;

  @NonNull
  public final ImageView ivAddNewDevice;

  @NonNull
  public final LinearLayout llNoDeviceAdded;

  @NonNull
  public final AppCompatTextView tvScanQrCode;

  /**
   * Declared as a plain TextView while the other two text fields are AppCompatTextView; each
   * field's type must be the view's class or a superclass of it, or the assignment in bind throws.
   */
  @NonNull
  public final TextView tvViewSetupGuide;

  @NonNull
  public final AppCompatTextView tvWarning;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridConnectedDevice, @NonNull ImageView ivAddNewDevice,
      @NonNull LinearLayout llNoDeviceAdded, @NonNull AppCompatTextView tvScanQrCode,
      @NonNull TextView tvViewSetupGuide, @NonNull AppCompatTextView tvWarning) {
    this.rootView = rootView;
    this.gridConnectedDevice = gridConnectedDevice;
    this.ivAddNewDevice = ivAddNewDevice;
    this.llNoDeviceAdded = llNoDeviceAdded;
    this.tvScanQrCode = tvScanQrCode;
    this.tvViewSetupGuide = tvViewSetupGuide;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout parameters, and a true
    // attachToParent adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.gridConnectedDevice;
      GridView gridConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (gridConnectedDevice == null) {
        break missingId;
      }

      id = R.id.ivAddNewDevice;
      ImageView ivAddNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNewDevice == null) {
        break missingId;
      }

      id = R.id.llNoDeviceAdded;
      LinearLayout llNoDeviceAdded = ViewBindings.findChildViewById(rootView, id);
      if (llNoDeviceAdded == null) {
        break missingId;
      }

      // Ids in snake_case map to camelCase locals and fields, so tv_scan_qr_code becomes
      // tvScanQrCode.
      id = R.id.tv_scan_qr_code;
      AppCompatTextView tvScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanQrCode == null) {
        break missingId;
      }

      id = R.id.tvViewSetupGuide;
      TextView tvViewSetupGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSetupGuide == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // passed to bind is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, gridConnectedDevice, ivAddNewDevice,
          llNoDeviceAdded, tvScanQrCode, tvViewSetupGuide, tvWarning);
    }
    // The failing id is turned into its resource name so the message identifies which layout entry
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
