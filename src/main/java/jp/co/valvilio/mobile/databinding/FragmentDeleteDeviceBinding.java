/*
 * Binds the delete-device layout, whose root is a ConstraintLayout, to three required text views.
 * inflate builds the tree and passes it to bind. bind checks each id in turn and either returns a
 * binding or throws for the first id it cannot find.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentDeleteDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDeleteDevice;

  @NonNull
  public final AppCompatTextView tvHeadingOne;

  @NonNull
  public final AppCompatTextView tvHeadingTwo;

  private FragmentDeleteDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDeleteDevice, @NonNull AppCompatTextView tvHeadingOne,
      @NonNull AppCompatTextView tvHeadingTwo) {
    this.rootView = rootView;
    this.tvDeleteDevice = tvDeleteDevice;
    this.tvHeadingOne = tvHeadingOne;
    this.tvHeadingTwo = tvHeadingTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when the view is not attached. Attaching is done
    // separately so that bind receives the inflated root. If attachToParent is true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_delete_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below and skips the
    // remaining lookups. Only the first missing view is reported, checked in the order
    // tv_delete_device, tv_heading_one, tv_heading_two.
    missingId: {
      id = R.id.tv_delete_device;
      AppCompatTextView tvDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDevice == null) {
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

      // Throws ClassCastException here if the inflated root is not a ConstraintLayout.
      return new FragmentDeleteDeviceBinding((ConstraintLayout) rootView, tvDeleteDevice,
          tvHeadingOne, tvHeadingTwo);
    }
    // id still holds the failing id because it is set before each lookup; getResourceName turns it
    // into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
