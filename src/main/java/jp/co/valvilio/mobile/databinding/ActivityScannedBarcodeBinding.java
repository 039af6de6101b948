/*
 * Binds the scanner screen layout, whose root is a RelativeLayout, to eleven typed views: a
 * manual-add button, torch and cancel images, three LinearLayouts, a generic View, a SurfaceView
 * and three text labels. inflate creates the tree and hands the root to bind, which looks up every
 * child by ID in field order. bind returns a binding only if all eleven exist. At the first absent
 * ID it stops and throws, so later IDs are never checked. Callers use the public final fields
 * directly, and getRoot for the container.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

/**
 * Object representing all the views inside the layout.
 * Allows accessing the views without using findViewById methods.
 * A single view in the layout is accessed using the view's ID.
 */
public final class ActivityScannedBarcodeBinding implements ViewBinding {
  /**
   * The bound RelativeLayout itself, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * View object with ID btnAddDeviceManually
   */
  @NonNull
  public final AppCompatButton btnAddDeviceManually;

  /**
   * View object with ID imgTorch
   */
  @NonNull
  public final AppCompatImageView imgTorch;

  /**
   * View object with ID iv_cancel_scanner
   */
  @NonNull
  public final AppCompatImageView ivCancelScanner;

  /**
   * View object with ID llInvalidScanResult
   */
  @NonNull
  public final LinearLayout llInvalidScanResult;

  /**
   * View object with ID ll_scan_qr_code
   */
  @NonNull
  public final LinearLayout llScanQrCode;

  /**
   * View object with ID ll_surface_view
   */
  @NonNull
  public final LinearLayout llSurfaceView;

  /**
   * View object with ID secondView
   */
  @NonNull
  public final View secondView;

  /**
   * View object with ID surfaceView
   */
  @NonNull
  public final SurfaceView surfaceView;

  /**
   * View object with ID tvCancel
   */
  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * View object with ID tvOperationGuide
   */
  @NonNull
  public final AppCompatTextView tvOperationGuide;

  /**
   * View object with ID tvTryAgain
   */
  @NonNull
  public final AppCompatTextView tvTryAgain;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored as given, with no checks of their own.
   */
  private ActivityScannedBarcodeBinding(
      @NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddDeviceManually,
      @NonNull AppCompatImageView imgTorch,
      @NonNull AppCompatImageView ivCancelScanner,
      @NonNull LinearLayout llInvalidScanResult,
      @NonNull LinearLayout llScanQrCode,
      @NonNull LinearLayout llSurfaceView,
      @NonNull View secondView,
      @NonNull SurfaceView surfaceView,
      @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvOperationGuide,
      @NonNull AppCompatTextView tvTryAgain
  ) {
    this.rootView = rootView;
    this.btnAddDeviceManually = btnAddDeviceManually;
    this.imgTorch = imgTorch;
    this.ivCancelScanner = ivCancelScanner;
    this.llInvalidScanResult = llInvalidScanResult;
    this.llScanQrCode = llScanQrCode;
    this.llSurfaceView = llSurfaceView;
    this.secondView = secondView;
    this.surfaceView = surfaceView;
    this.tvCancel = tvCancel;
    this.tvOperationGuide = tvOperationGuide;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannedBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the layout's root element are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannedBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root and not the parent; a
    // non-null parent still sets layout parameters. The attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scanned_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannedBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id on the missing view. For
    // example, if only tvOperationGuide is absent, the first nine lookups pass, the message names
    // tvOperationGuide, and tvTryAgain is never checked.
    missingId: {
      id = R.id.btnAddDeviceManually;
      AppCompatButton btnAddDeviceManually = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDeviceManually == null) {
        break missingId;
      }

      id = R.id.imgTorch;
      AppCompatImageView imgTorch = ViewBindings.findChildViewById(rootView, id);
      if (imgTorch == null) {
        break missingId;
      }

      id = R.id.iv_cancel_scanner;
      AppCompatImageView ivCancelScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelScanner == null) {
        break missingId;
      }

      id = R.id.llInvalidScanResult;
      LinearLayout llInvalidScanResult = ViewBindings.findChildViewById(rootView, id);
      if (llInvalidScanResult == null) {
        break missingId;
      }

      id = R.id.ll_scan_qr_code;
      LinearLayout llScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llScanQrCode == null) {
        break missingId;
      }

      id = R.id.ll_surface_view;
      LinearLayout llSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (llSurfaceView == null) {
        break missingId;
      }

      id = R.id.secondView;
      // Typed as plain View, so this lookup puts no class requirement on the view; only its
      // presence is checked.
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOperationGuide;
      AppCompatTextView tvOperationGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationGuide == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      AppCompatTextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // Reached only with all eleven views found; the root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityScannedBarcodeBinding((RelativeLayout) rootView, btnAddDeviceManually,
          imgTorch, ivCancelScanner, llInvalidScanResult, llScanQrCode, llSurfaceView, secondView,
          surfaceView, tvCancel, tvOperationGuide, tvTryAgain);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
