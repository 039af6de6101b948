/*
 * Holds typed references to the views of the fragment_wan_setting layout so callers can reach them
 * without their own lookups. Either inflate overload creates the view tree and hands it to bind,
 * which looks up all twenty-five child views by id in a fixed order and passes them, with the
 * root, to the private constructor. bind can also be called directly on a tree that already
 * exists. A missing view makes bind throw instead of returning a partly filled object, so every
 * public field can be read without a null check, and getRoot returns the view bind received.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvador.casa.utils.NeomorphFrameLayout;

import jp.co.valvilio.mobile.R;

public final class FragmentWanSettingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is private and reachable only through
   * getRoot, unlike the child views, which are public final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is final and set once by the constructor, and bind reaches the
   * constructor only after finding every one of them, so none is null on a built instance.
   */
  @NonNull
  public final LinearLayout chooseProtocolLayout;

  @NonNull
  public final AppCompatEditText edtIpAddress;

  @NonNull
  public final AppCompatEditText edtNetmask;

  @NonNull
  public final AppCompatImageView imgEditIp;

  @NonNull
  public final AppCompatImageView imgEditNetmask;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout llIp;

  @NonNull
  public final LinearLayout llIpAddressLayout;

  @NonNull
  public final LinearLayout llNetmask;

  @NonNull
  public final LinearLayout llNetmaskLayout;

  @NonNull
  public final LinearLayout llProgressBarLayout;

  @NonNull
  public final LinearLayout llProtocolLayout;

  @NonNull
  public final LinearLayout llWanConfigurationLayout;

  @NonNull
  public final NeomorphFrameLayout neoSaveWanConfiguration;

  @NonNull
  public final RadioButton radioButtonDhcp;

  @NonNull
  public final RadioButton radioButtonStatic;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ProgressBar saveButtonProgressBar;

  @NonNull
  public final AppCompatTextView tvButtonText;

  @NonNull
  public final AppCompatTextView tvIpErrorMsg;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNetMaskErrorMsg;

  @NonNull
  public final AppCompatTextView tvNetmask;

  @NonNull
  public final AppCompatTextView tvProtocol;

  @NonNull
  public final AppCompatTextView tvip;

  /**
   * Private, so instances come only from bind; it stores its arguments unchanged and does no
   * checks of its own, relying on bind to have rejected nulls.
   */
  private FragmentWanSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseProtocolLayout, @NonNull AppCompatEditText edtIpAddress,
      @NonNull AppCompatEditText edtNetmask, @NonNull AppCompatImageView imgEditIp,
      @NonNull AppCompatImageView imgEditNetmask, @NonNull AppCompatImageView ivArrow,
      @NonNull LinearLayout llIp, @NonNull LinearLayout llIpAddressLayout,
      @NonNull LinearLayout llNetmask, @NonNull LinearLayout llNetmaskLayout,
      @NonNull LinearLayout llProgressBarLayout, @NonNull LinearLayout llProtocolLayout,
      @NonNull LinearLayout llWanConfigurationLayout,
      @NonNull NeomorphFrameLayout neoSaveWanConfiguration,
      @NonNull RadioButton radioButtonDhcp, @NonNull RadioButton radioButtonStatic,
      @NonNull RadioGroup radioGroup, @NonNull ProgressBar saveButtonProgressBar,
      @NonNull AppCompatTextView tvButtonText, @NonNull AppCompatTextView tvIpErrorMsg,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNetMaskErrorMsg,
      @NonNull AppCompatTextView tvNetmask, @NonNull AppCompatTextView tvProtocol,
      @NonNull AppCompatTextView tvip) {
    this.rootView = rootView;
    this.chooseProtocolLayout = chooseProtocolLayout;
    this.edtIpAddress = edtIpAddress;
    this.edtNetmask = edtNetmask;
    this.imgEditIp = imgEditIp;
    this.imgEditNetmask = imgEditNetmask;
    this.ivArrow = ivArrow;
    this.llIp = llIp;
    this.llIpAddressLayout = llIpAddressLayout;
    this.llNetmask = llNetmask;
    this.llNetmaskLayout = llNetmaskLayout;
    this.llProgressBarLayout = llProgressBarLayout;
    this.llProtocolLayout = llProtocolLayout;
    this.llWanConfigurationLayout = llWanConfigurationLayout;
    this.neoSaveWanConfiguration = neoSaveWanConfiguration;
    this.radioButtonDhcp = radioButtonDhcp;
    this.radioButtonStatic = radioButtonStatic;
    this.radioGroup = radioGroup;
    this.saveButtonProgressBar = saveButtonProgressBar;
    this.tvButtonText = tvButtonText;
    this.tvIpErrorMsg = tvIpErrorMsg;
    this.tvName = tvName;
    this.tvNetMaskErrorMsg = tvNetMaskErrorMsg;
    this.tvNetmask = tvNetmask;
    this.tvProtocol = tvProtocol;
    this.tvip = tvip;
  }

  /**
   * Fulfils the ViewBinding contract; the returned view is the one to hand to a fragment or
   * container, since every other field holds one of its descendants.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent, so the result is detached and its layout params
   * are not resolved against any container.
   */
  @NonNull
  public static FragmentWanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and, when attachToParent is true, adds the root to
   * parent itself afterwards; passing parent to the inflater still lets the root's layout
   * attributes become params for that parent type. attachToParent true needs a non-null parent,
   * because parent.addView is then called directly.
   */
  @NonNull
  public static FragmentWanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wan_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws with the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree whose root must be a LinearLayout, because the
   * constructor call casts it. Each step stores the id before searching, so when a lookup returns
   * null and the labeled block is left, id still names the view that failed; the return inside the
   * block is reached only when all twenty-five lookups succeed.
   */
  @NonNull
  public static FragmentWanSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: if chooseProtocolLayout and edtIpAddress are found but edtNetmask is not, id is
    // left at R.id.edtNetmask, the later lookups never run, and the message names that entry even
    // if later views are also absent.
    missingId: {
      id = R.id.chooseProtocolLayout;
      // findChildViewById is generic, so the declared local type acts as a cast; a view of another
      // class under this id throws ClassCastException here rather than returning null.
      LinearLayout chooseProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseProtocolLayout == null) {
        break missingId;
      }

      id = R.id.edtIpAddress;
      AppCompatEditText edtIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtIpAddress == null) {
        break missingId;
      }

      id = R.id.edtNetmask;
      AppCompatEditText edtNetmask = ViewBindings.findChildViewById(rootView, id);
      if (edtNetmask == null) {
        break missingId;
      }

      id = R.id.imgEditIp;
      AppCompatImageView imgEditIp = ViewBindings.findChildViewById(rootView, id);
      if (imgEditIp == null) {
        break missingId;
      }

      id = R.id.imgEditNetmask;
      AppCompatImageView imgEditNetmask = ViewBindings.findChildViewById(rootView, id);
      if (imgEditNetmask == null) {
        break missingId;
      }

      // The layout id here is iv_arrow while the field is ivArrow; the resource name, not the
      // field name, is what appears in the error message.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llIp;
      LinearLayout llIp = ViewBindings.findChildViewById(rootView, id);
      if (llIp == null) {
        break missingId;
      }

      id = R.id.llIpAddressLayout;
      LinearLayout llIpAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (llIpAddressLayout == null) {
        break missingId;
      }

      id = R.id.llNetmask;
      LinearLayout llNetmask = ViewBindings.findChildViewById(rootView, id);
      if (llNetmask == null) {
        break missingId;
      }

      id = R.id.llNetmaskLayout;
      LinearLayout llNetmaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNetmaskLayout == null) {
        break missingId;
      }

      id = R.id.llProgressBarLayout;
      LinearLayout llProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.llProtocolLayout;
      LinearLayout llProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProtocolLayout == null) {
        break missingId;
      }

      id = R.id.llWanConfigurationLayout;
      LinearLayout llWanConfigurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWanConfigurationLayout == null) {
        break missingId;
      }

      id = R.id.neoSaveWanConfiguration;
      NeomorphFrameLayout neoSaveWanConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (neoSaveWanConfiguration == null) {
        break missingId;
      }

      id = R.id.radioButtonDhcp;
      RadioButton radioButtonDhcp = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDhcp == null) {
        break missingId;
      }

      id = R.id.radioButtonStatic;
      RadioButton radioButtonStatic = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonStatic == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.saveButtonProgressBar;
      ProgressBar saveButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonProgressBar == null) {
        break missingId;
      }

      id = R.id.tvButtonText;
      AppCompatTextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      id = R.id.tvIpErrorMsg;
      AppCompatTextView tvIpErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvIpErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNetMaskErrorMsg;
      AppCompatTextView tvNetMaskErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNetMaskErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvNetmask;
      AppCompatTextView tvNetmask = ViewBindings.findChildViewById(rootView, id);
      if (tvNetmask == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      AppCompatTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvip;
      AppCompatTextView tvip = ViewBindings.findChildViewById(rootView, id);
      if (tvip == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so a root that is not a LinearLayout but
      // holds every view throws ClassCastException here, not the missing-view error.
      return new FragmentWanSettingBinding((LinearLayout) rootView, chooseProtocolLayout,
          edtIpAddress, edtNetmask, imgEditIp, imgEditNetmask, ivArrow, llIp,
          llIpAddressLayout, llNetmask, llNetmaskLayout, llProgressBarLayout, llProtocolLayout,
          llWanConfigurationLayout, neoSaveWanConfiguration, radioButtonDhcp, radioButtonStatic,
          radioGroup, saveButtonProgressBar, tvButtonText, tvIpErrorMsg, tvName,
          tvNetMaskErrorMsg, tvNetmask, tvProtocol, tvip);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this exception from both inflate overloads as well as from bind, because each of
    // them ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
