/*
 * Collects the views of the fragment_network_info layout into final typed fields under a
 * LinearLayout root. These are two AppCompatEditText fields, three AppCompatImageView fields, a
 * ProgressBar, a TextInputLayout, a NeomorphFrameLayout, two AppCompatTextView fields and two
 * nested layouts. The inflate overloads build the tree and pass its root to bind, and bind can
 * also wrap a tree inflated elsewhere. bind resolves the twelve ids in a fixed sequence and either
 * constructs the binding with all of them or throws for the first id it cannot find.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welvador.casa.utils.NeomorphFrameLayout;

import jp.co.valvilio.mobile.R;

/**
 * Binding for fragment_network_info. Besides AppCompat widgets, it holds a Material
 * TextInputLayout under text_input_layout and a NeomorphFrameLayout from com.welvador.casa.utils. Each
 * lookup's declared type must match the view in the layout. Otherwise bind fails with
 * ClassCastException rather than the missing-view error.
 */
public final class FragmentNetworkInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtNetworkName;

  @NonNull
  public final AppCompatEditText edtNetworkPassword;

  @NonNull
  public final AppCompatImageView imgDeviceImage;

  @NonNull
  public final AppCompatImageView imgEditPassword;

  @NonNull
  public final AppCompatImageView imgShowHidePassword;

  @NonNull
  public final LinearLayout llShowPassword;

  @NonNull
  public final NeomorphFrameLayout neoButton;

  @NonNull
  public final ProgressBar progressBarConnectToCasa;

  @NonNull
  public final RelativeLayout rlConnectToCasa;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final AppCompatTextView tvConnectToCasa;

  @NonNull
  public final AppCompatTextView tvSsidNameDeviceLogin;

  private FragmentNetworkInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtNetworkName, @NonNull AppCompatEditText edtNetworkPassword,
      @NonNull AppCompatImageView imgDeviceImage, @NonNull AppCompatImageView imgEditPassword,
      @NonNull AppCompatImageView imgShowHidePassword, @NonNull LinearLayout llShowPassword,
      @NonNull NeomorphFrameLayout neoButton, @NonNull ProgressBar progressBarConnectToCasa,
      @NonNull RelativeLayout rlConnectToCasa, @NonNull TextInputLayout textInputLayout,
      @NonNull AppCompatTextView tvConnectToCasa, @NonNull AppCompatTextView tvSsidNameDeviceLogin) {
    this.rootView = rootView;
    this.edtNetworkName = edtNetworkName;
    this.edtNetworkPassword = edtNetworkPassword;
    this.imgDeviceImage = imgDeviceImage;
    this.imgEditPassword = imgEditPassword;
    this.imgShowHidePassword = imgShowHidePassword;
    this.llShowPassword = llShowPassword;
    this.neoButton = neoButton;
    this.progressBarConnectToCasa = progressBarConnectToCasa;
    this.rlConnectToCasa = rlConnectToCasa;
    this.textInputLayout = textInputLayout;
    this.tvConnectToCasa = tvConnectToCasa;
    this.tvSsidNameDeviceLogin = tvSsidNameDeviceLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root has no parent layout params until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than parent,
    // which is the view bind must receive; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_network_info, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // passing true must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup leaves this labeled block early with id set to that lookup, skipping the
    // constructor and ending in the throw below.
    missingId: {
      id = R.id.edtNetworkName;
      // findChildViewById returns null for an id it cannot find; otherwise its result is cast to
      // the declared type of the variable it is assigned to.
      AppCompatEditText edtNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (edtNetworkName == null) {
        break missingId;
      }

      id = R.id.edtNetworkPassword;
      AppCompatEditText edtNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNetworkPassword == null) {
        break missingId;
      }

      id = R.id.imgDeviceImage;
      AppCompatImageView imgDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceImage == null) {
        break missingId;
      }

      id = R.id.imgEditPassword;
      AppCompatImageView imgEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgEditPassword == null) {
        break missingId;
      }

      id = R.id.imgShowHidePassword;
      AppCompatImageView imgShowHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (imgShowHidePassword == null) {
        break missingId;
      }

      id = R.id.llShowPassword;
      LinearLayout llShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (llShowPassword == null) {
        break missingId;
      }

      id = R.id.neoButton;
      NeomorphFrameLayout neoButton = ViewBindings.findChildViewById(rootView, id);
      if (neoButton == null) {
        break missingId;
      }

      id = R.id.progressBarConnectToCasa;
      ProgressBar progressBarConnectToCasa = ViewBindings.findChildViewById(rootView, id);
      if (progressBarConnectToCasa == null) {
        break missingId;
      }

      id = R.id.rlConnectToCasa;
      RelativeLayout rlConnectToCasa = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectToCasa == null) {
        break missingId;
      }

      // This is the only id in this layout written with underscores; the R.id name must match the
      // layout, while the field keeps its own name.
      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tvConnectToCasa;
      AppCompatTextView tvConnectToCasa = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectToCasa == null) {
        break missingId;
      }

      id = R.id.tvSsidNameDeviceLogin;
      AppCompatTextView tvSsidNameDeviceLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSsidNameDeviceLogin == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the cast requires rootView to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new FragmentNetworkInfoBinding((LinearLayout) rootView, edtNetworkName,
          edtNetworkPassword, imgDeviceImage, imgEditPassword, imgShowHidePassword, llShowPassword,
          neoButton, progressBarConnectToCasa, rlConnectToCasa, textInputLayout, tvConnectToCasa,
          tvSsidNameDeviceLogin);
    }
    // If neoButton is missing, the six lookups before it pass, id stays R.id.neoButton, the five
    // after it are never tried, and the message ends with id/neoButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
