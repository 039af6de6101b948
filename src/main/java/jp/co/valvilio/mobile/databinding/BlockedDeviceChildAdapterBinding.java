/*
 * Gives typed access to the eleven required children of the blocked_device_child_adapter layout:
 * three text views, four image views, three nested LinearLayouts and a divider, under a
 * LinearLayout root. The inflate overloads create the tree and delegate to bind, which resolves
 * every child by id and builds the object only once all are found. Because the constructor is
 * private and bind throws on the first absent id, every field of an instance is non-null and fixed
 * for its lifetime.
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

import jp.co.valvilio.mobile.R;

public final class BlockedDeviceChildAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatImageView imgBlockOutLine;

  @NonNull
  public final AppCompatImageView imgBlockUnblock;

  @NonNull
  public final AppCompatImageView imgBlocked;

  @NonNull
  public final AppCompatImageView imgUnblocked;

  @NonNull
  public final LinearLayout llBlockLayout;

  @NonNull
  public final LinearLayout llChildTile;

  @NonNull
  public final LinearLayout llUnblockedLayout;

  @NonNull
  public final AppCompatTextView tvUnblock;

  @NonNull
  public final AppCompatTextView tvmacAdd;

  @NonNull
  public final View viewDivider;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private BlockedDeviceChildAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView deviceName, @NonNull AppCompatImageView imgBlockOutLine,
      @NonNull AppCompatImageView imgBlockUnblock, @NonNull AppCompatImageView imgBlocked,
      @NonNull AppCompatImageView imgUnblocked, @NonNull LinearLayout llBlockLayout,
      @NonNull LinearLayout llChildTile, @NonNull LinearLayout llUnblockedLayout,
      @NonNull AppCompatTextView tvUnblock, @NonNull AppCompatTextView tvmacAdd,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.imgBlockOutLine = imgBlockOutLine;
    this.imgBlockUnblock = imgBlockUnblock;
    this.imgBlocked = imgBlocked;
    this.imgUnblocked = imgUnblocked;
    this.llBlockLayout = llBlockLayout;
    this.llChildTile = llChildTile;
    this.llUnblockedLayout = llUnblockedLayout;
    this.tvUnblock = tvUnblock;
    this.tvmacAdd = tvmacAdd;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockedDeviceChildAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params and the null parent
    // is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockedDeviceChildAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the layout's root rather than the parent; attaching, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.blocked_device_child_adapter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockedDeviceChildAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. Example: if llChildTile is absent, the six earlier lookups have succeeded, id equals
    // R.id.llChildTile, and the message names that view.
    missingId: {
      id = R.id.deviceName;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.imgBlockOutLine;
      AppCompatImageView imgBlockOutLine = ViewBindings.findChildViewById(rootView, id);
      if (imgBlockOutLine == null) {
        break missingId;
      }

      id = R.id.imgBlockUnblock;
      AppCompatImageView imgBlockUnblock = ViewBindings.findChildViewById(rootView, id);
      if (imgBlockUnblock == null) {
        break missingId;
      }

      id = R.id.imgBlocked;
      AppCompatImageView imgBlocked = ViewBindings.findChildViewById(rootView, id);
      if (imgBlocked == null) {
        break missingId;
      }

      id = R.id.imgUnblocked;
      AppCompatImageView imgUnblocked = ViewBindings.findChildViewById(rootView, id);
      if (imgUnblocked == null) {
        break missingId;
      }

      id = R.id.llBlockLayout;
      LinearLayout llBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBlockLayout == null) {
        break missingId;
      }

      id = R.id.llChildTile;
      LinearLayout llChildTile = ViewBindings.findChildViewById(rootView, id);
      if (llChildTile == null) {
        break missingId;
      }

      id = R.id.llUnblockedLayout;
      LinearLayout llUnblockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llUnblockedLayout == null) {
        break missingId;
      }

      // The lookup uses the id tv_unblock while the field takes the form tvUnblock.
      id = R.id.tv_unblock;
      AppCompatTextView tvUnblock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnblock == null) {
        break missingId;
      }

      id = R.id.tvmacAdd;
      AppCompatTextView tvmacAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvmacAdd == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new BlockedDeviceChildAdapterBinding((LinearLayout) rootView, deviceName,
          imgBlockOutLine, imgBlockUnblock, imgBlocked, imgUnblocked, llBlockLayout, llChildTile,
          llUnblockedLayout, tvUnblock, tvmacAdd, viewDivider);
    }
    // Turns the stored id into its resource name so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
