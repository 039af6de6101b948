/*
 * Holds direct references to the fragment_add_casa_manually layout: a LinearLayout root and twelve
 * child views, among them a checkbox, two text fields, a text input layout, two linear layouts, a
 * scroll view and five text views. Callers either call inflate, which builds the tree and hands it
 * to bind, or pass an already inflated tree straight to bind. bind looks up each id once. It
 * either returns an instance whose public final fields are all non-null, or throws an exception
 * that names the first id it could not find.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.valvilio.mobile.R;

public final class FragmentAddCasaManuallyBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, which returns it as
   * the concrete LinearLayout type rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbShowPass;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final TextInputEditText etScannedPswd;

  @NonNull
  public final AppCompatEditText etScannedSsid;

  @NonNull
  public final LinearLayout llScannedDviceDetail;

  @NonNull
  public final LinearLayout llViewSetupGuide;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvConnectDeviceButton;

  @NonNull
  public final AppCompatTextView tvDeviceConnectedSuccessfully;

  @NonNull
  public final AppCompatTextView tvDeviceMode;

  @NonNull
  public final AppCompatTextView tvManuallyHead;

  @NonNull
  public final AppCompatTextView tvViewSetupGuide;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling this.
   */
  private FragmentAddCasaManuallyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbShowPass, @NonNull TextInputLayout etPasswordLayout,
      @NonNull TextInputEditText etScannedPswd, @NonNull AppCompatEditText etScannedSsid,
      @NonNull LinearLayout llScannedDviceDetail, @NonNull LinearLayout llViewSetupGuide,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvConnectDeviceButton,
      @NonNull AppCompatTextView tvDeviceConnectedSuccessfully,
      @NonNull AppCompatTextView tvDeviceMode, @NonNull AppCompatTextView tvManuallyHead,
      @NonNull AppCompatTextView tvViewSetupGuide) {
    this.rootView = rootView;
    this.cbShowPass = cbShowPass;
    this.etPasswordLayout = etPasswordLayout;
    this.etScannedPswd = etScannedPswd;
    this.etScannedSsid = etScannedSsid;
    this.llScannedDviceDetail = llScannedDviceDetail;
    this.llViewSetupGuide = llViewSetupGuide;
    this.scrollView = scrollView;
    this.tvConnectDeviceButton = tvConnectDeviceButton;
    this.tvDeviceConnectedSuccessfully = tvDeviceConnectedSuccessfully;
    this.tvDeviceMode = tvDeviceMode;
    this.tvManuallyHead = tvManuallyHead;
    this.tvViewSetupGuide = tvViewSetupGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCasaManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater does not turn the root's layout attributes into LayoutParams, so
    // whoever adds the root to a container later decides its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCasaManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build LayoutParams that suit
    // parent, yet still return the inflated root rather than parent; attaching, if asked for, is
    // done by hand just below.
    View root = inflater.inflate(R.layout.fragment_add_casa_manually, parent, false);
    // When attachToParent is true, parent must be non-null, or calling addView on it throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCasaManuallyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before the lookup, so when a break leaves this block, id holds
    // exactly the id that failed. For example, if cb_show_pass is found but etPasswordLayout is
    // not, the loop stops at the second step and the exception names etPasswordLayout; no later
    // lookup runs.
    missingId: {
      id = R.id.cb_show_pass;
      CheckBox cbShowPass = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPass == null) {
        break missingId;
      }

      id = R.id.etPasswordLayout;
      TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      id = R.id.etScannedPswd;
      TextInputEditText etScannedPswd = ViewBindings.findChildViewById(rootView, id);
      if (etScannedPswd == null) {
        break missingId;
      }

      id = R.id.etScannedSsid;
      AppCompatEditText etScannedSsid = ViewBindings.findChildViewById(rootView, id);
      if (etScannedSsid == null) {
        break missingId;
      }

      id = R.id.llScannedDviceDetail;
      LinearLayout llScannedDviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (llScannedDviceDetail == null) {
        break missingId;
      }

      id = R.id.llViewSetupGuide;
      LinearLayout llViewSetupGuide = ViewBindings.findChildViewById(rootView, id);
      if (llViewSetupGuide == null) {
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

      id = R.id.tvDeviceConnectedSuccessfully;
      AppCompatTextView tvDeviceConnectedSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnectedSuccessfully == null) {
        break missingId;
      }

      id = R.id.tvDeviceMode;
      AppCompatTextView tvDeviceMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMode == null) {
        break missingId;
      }

      id = R.id.tv_manually_head;
      AppCompatTextView tvManuallyHead = ViewBindings.findChildViewById(rootView, id);
      if (tvManuallyHead == null) {
        break missingId;
      }

      id = R.id.tvViewSetupGuide;
      AppCompatTextView tvViewSetupGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSetupGuide == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout, even when every child was found.
      return new FragmentAddCasaManuallyBinding((LinearLayout) rootView, cbShowPass,
          etPasswordLayout, etScannedPswd, etScannedSsid, llScannedDviceDetail, llViewSetupGuide,
          scrollView, tvConnectDeviceButton, tvDeviceConnectedSuccessfully, tvDeviceMode,
          tvManuallyHead, tvViewSetupGuide);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message is
    // readable; an id unknown to these resources makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
