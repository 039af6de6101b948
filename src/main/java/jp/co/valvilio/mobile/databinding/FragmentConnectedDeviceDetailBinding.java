/*
 * Inflates or wraps the connected-device detail layout and exposes its RelativeLayout root and
 * four required child views as final fields. Both inflate overloads build the view tree and pass
 * it to bind, which finds each child by id and builds the binding through the private constructor.
 * bind also accepts a tree inflated elsewhere. A binding holds only these references, one set per
 * inflated tree.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.valvilio.mobile.R;

public final class FragmentConnectedDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edtDeviceMacAddress;

  @NonNull
  public final AppCompatEditText edtDeviceName;

  @NonNull
  public final TextInputLayout textInputLayoutDeviceName;

  @NonNull
  public final AppCompatTextView tvBlockDevice;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every view
   * has been found non-null.
   */
  private FragmentConnectedDeviceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edtDeviceMacAddress, @NonNull AppCompatEditText edtDeviceName,
      @NonNull TextInputLayout textInputLayoutDeviceName,
      @NonNull AppCompatTextView tvBlockDevice) {
    this.rootView = rootView;
    this.edtDeviceMacAddress = edtDeviceMacAddress;
    this.edtDeviceName = edtDeviceName;
    this.textInputLayoutDeviceName = textInputLayoutDeviceName;
    this.tvBlockDevice = tvBlockDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectedDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectedDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, because attaching here would make the inflater return the
    // parent instead of the new root, and bind needs the root. The parent is still passed so the
    // root gets layout params from it. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_connected_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectedDeviceDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.edtDeviceMacAddress;
      AppCompatEditText edtDeviceMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtDeviceMacAddress == null) {
        break missingId;
      }

      id = R.id.edtDeviceName;
      AppCompatEditText edtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (edtDeviceName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_device_name;
      TextInputLayout textInputLayoutDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_block_device;
      AppCompatTextView tvBlockDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockDevice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentConnectedDeviceDetailBinding((RelativeLayout) rootView,
          edtDeviceMacAddress, edtDeviceName, textInputLayoutDeviceName, tvBlockDevice);
    }
    // Reached only through a break. For example, a missing edtDeviceName leaves id at
    // R.id.edtDeviceName, and that resource name, not the bare integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
