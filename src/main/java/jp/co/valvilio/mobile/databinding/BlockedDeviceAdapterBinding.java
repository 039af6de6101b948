/*
 * Gives typed access to the views of the blocked_device_adapter layout: a LinearLayout root and
 * six required children, including a RecyclerView and two text views. Both inflate overloads build
 * the view tree and pass it to bind, which is the only place children are looked up by id. bind
 * either returns a fully populated object or throws, so an existing instance never holds a null
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class BlockedDeviceAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final LinearLayout neoCard;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final AppCompatTextView tvBand;

  @NonNull
  public final AppCompatTextView tvSsid;

  @NonNull
  public final View viewDivider;

  private BlockedDeviceAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull LinearLayout neoCard,
      @NonNull RecyclerView rvChild, @NonNull AppCompatTextView tvBand,
      @NonNull AppCompatTextView tvSsid, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.neoCard = neoCard;
    this.rvChild = rvChild;
    this.tvBand = tvBand;
    this.tvSsid = tvSsid;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockedDeviceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no container layout params for the root, and false keeps
    // the null parent from being dereferenced below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockedDeviceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because true would make inflate return the
    // parent instead of the layout's own root, which bind needs; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.blocked_device_adapter, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockedDeviceAdapterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the failing id and skips the constructor;
    // lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.neoCard;
      LinearLayout neoCard = ViewBindings.findChildViewById(rootView, id);
      if (neoCard == null) {
        break missingId;
      }

      id = R.id.rvChild;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tvBand;
      AppCompatTextView tvBand = ViewBindings.findChildViewById(rootView, id);
      if (tvBand == null) {
        break missingId;
      }

      id = R.id.tvSsid;
      AppCompatTextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new BlockedDeviceAdapterBinding((LinearLayout) rootView, imgArrow, neoCard, rvChild,
          tvBand, tvSsid, viewDivider);
    }
    // Resolves the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
