/*
 * Wraps the layout_speed_test_result hierarchy in one object that exposes its LinearLayout root
 * and 39 child views as final, non-null fields. Both inflate overloads inflate the layout
 * detached, optionally add the root to the given parent, and then delegate to bind, so bind is the
 * single place where children are resolved and checked. bind looks up each child by resource ID in
 * the order the fields are declared, and it builds the object only after every lookup succeeds.
 * Otherwise the first absent ID is reported in a NullPointerException. Callers then read the
 * fields directly instead of repeating view searches.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is set once there
 * and never reassigned, so a binding stays tied to the hierarchy it was created from.
 */
public final class LayoutSpeedTestResultBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot as a LinearLayout, which narrows the View type that
   * the ViewBinding interface asks for.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image fields mix ImageView and AppCompatImageView. The declared type decides the cast
   * applied to each lookup result in bind, so changing a widget's class in the layout needs the
   * matching field type here.
   */
  @NonNull
  public final ImageView downloadBlue;

  @NonNull
  public final ImageView downloadGrey;

  @NonNull
  public final ImageView downloadTick;

  /**
   * ivBlueTick, ivGreenTick and ivRedRightTick are the three fields typed as AppCompatImageView.
   * The layout element for each must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView ivBlueTick;

  @NonNull
  public final AppCompatImageView ivGreenTick;

  @NonNull
  public final ImageView ivLatency;

  @NonNull
  public final ImageView ivLatencyBlue;

  @NonNull
  public final ImageView ivLatencyTick;

  @NonNull
  public final AppCompatImageView ivRedRightTick;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final ImageView jitterBlue;

  @NonNull
  public final ImageView jitterGray;

  @NonNull
  public final ImageView jitterTick;

  /**
   * The six LinearLayout fields, from llAverageNetwork to llTestAgain, are containers inside the
   * root. They are looked up the same way as the leaf views and are required just as strictly.
   */
  @NonNull
  public final LinearLayout llAverageNetwork;

  @NonNull
  public final LinearLayout llBadNetwork;

  @NonNull
  public final LinearLayout llConnectionDescriptionLayout;

  @NonNull
  public final LinearLayout llExcellentNetwork;

  @NonNull
  public final LinearLayout llShowMoreLayout;

  @NonNull
  public final LinearLayout llTestAgain;

  /**
   * neoAddDevice and tvNetworkStatus are the only two text fields declared as AppCompatTextView.
   * The other fifteen text fields accept any TextView.
   */
  @NonNull
  public final AppCompatTextView neoAddDevice;

  /**
   * Field names follow the layout IDs with underscores removed and the next letter capitalised. So
   * tv_dlTitle becomes tvDlTitle, while tvDownloadValue keeps its ID unchanged; bind uses the R.id
   * constants in their original spelling.
   */
  @NonNull
  public final TextView tvDlTitle;

  @NonNull
  public final TextView tvDlUnit;

  @NonNull
  public final TextView tvDownloadValue;

  @NonNull
  public final TextView tvJitterTitle;

  @NonNull
  public final TextView tvJitterUnit;

  @NonNull
  public final TextView tvJitterValue;

  @NonNull
  public final TextView tvLatencyText;

  @NonNull
  public final TextView tvLatencyUnit;

  @NonNull
  public final TextView tvLatencyValue;

  @NonNull
  public final TextView tvNetworkName;

  @NonNull
  public final AppCompatTextView tvNetworkStatus;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvUlTitle;

  @NonNull
  public final TextView tvUlUnit;

  @NonNull
  public final TextView tvUploadValue;

  @NonNull
  public final ImageView uploadBlue;

  @NonNull
  public final ImageView uploadGrey;

  @NonNull
  public final ImageView uploadTick;

  /**
   * Takes the root plus 39 children in the same order as the field declarations and the lookups in
   * bind, so adding a view means extending all three in step. Because many parameters share a
   * type, a swapped argument would still compile without error.
   */
  private LayoutSpeedTestResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downloadBlue, @NonNull ImageView downloadGrey,
      @NonNull ImageView downloadTick, @NonNull AppCompatImageView ivBlueTick,
      @NonNull AppCompatImageView ivGreenTick, @NonNull ImageView ivLatency,
      @NonNull ImageView ivLatencyBlue, @NonNull ImageView ivLatencyTick,
      @NonNull AppCompatImageView ivRedRightTick, @NonNull ImageView ivShowMore,
      @NonNull ImageView jitterBlue, @NonNull ImageView jitterGray, @NonNull ImageView jitterTick,
      @NonNull LinearLayout llAverageNetwork, @NonNull LinearLayout llBadNetwork,
      @NonNull LinearLayout llConnectionDescriptionLayout,
      @NonNull LinearLayout llExcellentNetwork, @NonNull LinearLayout llShowMoreLayout,
      @NonNull LinearLayout llTestAgain, @NonNull AppCompatTextView neoAddDevice,
      @NonNull TextView tvDlTitle, @NonNull TextView tvDlUnit, @NonNull TextView tvDownloadValue,
      @NonNull TextView tvJitterTitle, @NonNull TextView tvJitterUnit,
      @NonNull TextView tvJitterValue, @NonNull TextView tvLatencyText,
      @NonNull TextView tvLatencyUnit, @NonNull TextView tvLatencyValue,
      @NonNull TextView tvNetworkName, @NonNull AppCompatTextView tvNetworkStatus,
      @NonNull TextView tvNetworkType, @NonNull TextView tvShowMore, @NonNull TextView tvUlTitle,
      @NonNull TextView tvUlUnit, @NonNull TextView tvUploadValue, @NonNull ImageView uploadBlue,
      @NonNull ImageView uploadGrey, @NonNull ImageView uploadTick) {
    this.rootView = rootView;
    this.downloadBlue = downloadBlue;
    this.downloadGrey = downloadGrey;
    this.downloadTick = downloadTick;
    this.ivBlueTick = ivBlueTick;
    this.ivGreenTick = ivGreenTick;
    this.ivLatency = ivLatency;
    this.ivLatencyBlue = ivLatencyBlue;
    this.ivLatencyTick = ivLatencyTick;
    this.ivRedRightTick = ivRedRightTick;
    this.ivShowMore = ivShowMore;
    this.jitterBlue = jitterBlue;
    this.jitterGray = jitterGray;
    this.jitterTick = jitterTick;
    this.llAverageNetwork = llAverageNetwork;
    this.llBadNetwork = llBadNetwork;
    this.llConnectionDescriptionLayout = llConnectionDescriptionLayout;
    this.llExcellentNetwork = llExcellentNetwork;
    this.llShowMoreLayout = llShowMoreLayout;
    this.llTestAgain = llTestAgain;
    this.neoAddDevice = neoAddDevice;
    this.tvDlTitle = tvDlTitle;
    this.tvDlUnit = tvDlUnit;
    this.tvDownloadValue = tvDownloadValue;
    this.tvJitterTitle = tvJitterTitle;
    this.tvJitterUnit = tvJitterUnit;
    this.tvJitterValue = tvJitterValue;
    this.tvLatencyText = tvLatencyText;
    this.tvLatencyUnit = tvLatencyUnit;
    this.tvLatencyValue = tvLatencyValue;
    this.tvNetworkName = tvNetworkName;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvNetworkType = tvNetworkType;
    this.tvShowMore = tvShowMore;
    this.tvUlTitle = tvUlTitle;
    this.tvUlUnit = tvUlUnit;
    this.tvUploadValue = tvUploadValue;
    this.uploadBlue = uploadBlue;
    this.uploadGrey = uploadGrey;
    this.uploadTick = uploadTick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach set to false. The optional
    // addView below attaches the root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_speed_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedTestResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID first and then searches for it, so when a search returns null the
    // break leaves id naming the view that failed. There are 39 checks in declaration order. If
    // llTestAgain (the 19th) and uploadTick (the 39th) are both absent, only llTestAgain is
    // reported; once it is present, the next bind reports uploadTick.
    missingId: {
      id = R.id.downloadBlue;
      // findChildViewById is generic, so its result is cast to the declared type of the local. A
      // layout element of an unrelated class fails here with ClassCastException rather than
      // reaching the null check.
      ImageView downloadBlue = ViewBindings.findChildViewById(rootView, id);
      if (downloadBlue == null) {
        break missingId;
      }

      id = R.id.downloadGrey;
      ImageView downloadGrey = ViewBindings.findChildViewById(rootView, id);
      if (downloadGrey == null) {
        break missingId;
      }

      id = R.id.downloadTick;
      ImageView downloadTick = ViewBindings.findChildViewById(rootView, id);
      if (downloadTick == null) {
        break missingId;
      }

      id = R.id.ivBlueTick;
      AppCompatImageView ivBlueTick = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueTick == null) {
        break missingId;
      }

      id = R.id.ivGreenTick;
      AppCompatImageView ivGreenTick = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenTick == null) {
        break missingId;
      }

      // This ID uses underscores while several of its neighbours do not. The lookup depends only
      // on the exact R.id name, so renaming an ID in the layout requires renaming the constant
      // used here.
      id = R.id.iv_latency;
      ImageView ivLatency = ViewBindings.findChildViewById(rootView, id);
      if (ivLatency == null) {
        break missingId;
      }

      id = R.id.iv_latencyBlue;
      ImageView ivLatencyBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivLatencyBlue == null) {
        break missingId;
      }

      id = R.id.iv_latency_tick;
      ImageView ivLatencyTick = ViewBindings.findChildViewById(rootView, id);
      if (ivLatencyTick == null) {
        break missingId;
      }

      id = R.id.ivRedRightTick;
      AppCompatImageView ivRedRightTick = ViewBindings.findChildViewById(rootView, id);
      if (ivRedRightTick == null) {
        break missingId;
      }

      id = R.id.ivShowMore;
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.jitterBlue;
      ImageView jitterBlue = ViewBindings.findChildViewById(rootView, id);
      if (jitterBlue == null) {
        break missingId;
      }

      id = R.id.jitterGray;
      ImageView jitterGray = ViewBindings.findChildViewById(rootView, id);
      if (jitterGray == null) {
        break missingId;
      }

      id = R.id.jitterTick;
      ImageView jitterTick = ViewBindings.findChildViewById(rootView, id);
      if (jitterTick == null) {
        break missingId;
      }

      id = R.id.llAverageNetwork;
      LinearLayout llAverageNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llAverageNetwork == null) {
        break missingId;
      }

      id = R.id.llBadNetwork;
      LinearLayout llBadNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llBadNetwork == null) {
        break missingId;
      }

      id = R.id.llConnectionDescriptionLayout;
      LinearLayout llConnectionDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llConnectionDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.llExcellentNetwork;
      LinearLayout llExcellentNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llExcellentNetwork == null) {
        break missingId;
      }

      id = R.id.llShowMoreLayout;
      LinearLayout llShowMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShowMoreLayout == null) {
        break missingId;
      }

      id = R.id.llTestAgain;
      LinearLayout llTestAgain = ViewBindings.findChildViewById(rootView, id);
      if (llTestAgain == null) {
        break missingId;
      }

      id = R.id.neoAddDevice;
      AppCompatTextView neoAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (neoAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_dlTitle;
      TextView tvDlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlTitle == null) {
        break missingId;
      }

      id = R.id.tv_dlUnit;
      TextView tvDlUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDlUnit == null) {
        break missingId;
      }

      id = R.id.tvDownloadValue;
      TextView tvDownloadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadValue == null) {
        break missingId;
      }

      id = R.id.tv_jitterTitle;
      TextView tvJitterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJitterTitle == null) {
        break missingId;
      }

      id = R.id.tv_jitterUnit;
      TextView tvJitterUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvJitterUnit == null) {
        break missingId;
      }

      id = R.id.tvJitterValue;
      TextView tvJitterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvJitterValue == null) {
        break missingId;
      }

      id = R.id.tv_latencyText;
      TextView tvLatencyText = ViewBindings.findChildViewById(rootView, id);
      if (tvLatencyText == null) {
        break missingId;
      }

      id = R.id.tv_latencyUnit;
      TextView tvLatencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLatencyUnit == null) {
        break missingId;
      }

      id = R.id.tvLatencyValue;
      TextView tvLatencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLatencyValue == null) {
        break missingId;
      }

      id = R.id.tvNetworkName;
      TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      // This is one of the two AppCompatTextView lookups; the other is neoAddDevice above. Both
      // need that class or a subclass in the layout.
      id = R.id.tvNetworkStatus;
      AppCompatTextView tvNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tvNetworkType;
      TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tv_ulTitle;
      TextView tvUlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUlTitle == null) {
        break missingId;
      }

      id = R.id.tv_ulUnit;
      TextView tvUlUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUlUnit == null) {
        break missingId;
      }

      id = R.id.tvUploadValue;
      TextView tvUploadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadValue == null) {
        break missingId;
      }

      id = R.id.uploadBlue;
      ImageView uploadBlue = ViewBindings.findChildViewById(rootView, id);
      if (uploadBlue == null) {
        break missingId;
      }

      id = R.id.uploadGrey;
      ImageView uploadGrey = ViewBindings.findChildViewById(rootView, id);
      if (uploadGrey == null) {
        break missingId;
      }

      // This is the last of the 39 checks. Reaching the constructor call below means no lookup
      // returned null.
      id = R.id.uploadTick;
      ImageView uploadTick = ViewBindings.findChildViewById(rootView, id);
      if (uploadTick == null) {
        break missingId;
      }

      // The cast assumes the root element of the layout is a LinearLayout. A different root type
      // throws ClassCastException here, after all children were found.
      return new LayoutSpeedTestResultBinding((LinearLayout) rootView, downloadBlue, downloadGrey,
          downloadTick, ivBlueTick, ivGreenTick, ivLatency, ivLatencyBlue, ivLatencyTick,
          ivRedRightTick, ivShowMore, jitterBlue, jitterGray, jitterTick, llAverageNetwork,
          llBadNetwork, llConnectionDescriptionLayout, llExcellentNetwork, llShowMoreLayout,
          llTestAgain, neoAddDevice, tvDlTitle, tvDlUnit, tvDownloadValue, tvJitterTitle,
          tvJitterUnit, tvJitterValue, tvLatencyText, tvLatencyUnit, tvLatencyValue, tvNetworkName,
          tvNetworkStatus, tvNetworkType, tvShowMore, tvUlTitle, tvUlUnit, tvUploadValue,
          uploadBlue, uploadGrey, uploadTick);
    }
    // This line is reached only through a break, so id always holds the failed lookup's ID.
    // getResourceName gives the full package:type/entry form, such as a name ending in
    // id/tvShowMore, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
