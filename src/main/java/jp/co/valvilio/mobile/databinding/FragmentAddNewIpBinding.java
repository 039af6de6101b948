/*
 * Binds the fragment_add_new_ip layout to typed fields: a LinearLayout root plus twenty child
 * views, made up of four edit texts, three image views, seven linear layouts and six text views.
 * inflate builds the tree and delegates to bind; bind can also be called on a tree inflated
 * elsewhere. bind resolves the ids in a fixed order and either builds the binding with every field
 * non-null or throws on the first missing id. Once built, the instance holds strong references to
 * every view it names, so keeping the binding reachable also keeps the whole view tree reachable.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentAddNewIpBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final and set once in the constructor, so they keep pointing at the
   * views of the tree that was bound, even if the caller later inflates a new tree.
   */
  @NonNull
  public final AppCompatEditText edtGateway;

  @NonNull
  public final AppCompatEditText edtMatrix;

  @NonNull
  public final AppCompatEditText edtNetmask;

  @NonNull
  public final AppCompatEditText edtTarget;

  @NonNull
  public final AppCompatImageView imgDownDownArrow;

  @NonNull
  public final AppCompatImageView imgLanTick;

  @NonNull
  public final AppCompatImageView imgWanTick;

  @NonNull
  public final LinearLayout linearSsidSelectType;

  @NonNull
  public final LinearLayout llLan;

  @NonNull
  public final LinearLayout llNetmaskLayout;

  @NonNull
  public final LinearLayout llSelectedType;

  @NonNull
  public final LinearLayout llSsidName;

  @NonNull
  public final LinearLayout llSsidType;

  @NonNull
  public final LinearLayout llWan;

  @NonNull
  public final AppCompatTextView tvGatewayError;

  @NonNull
  public final AppCompatTextView tvLan;

  @NonNull
  public final AppCompatTextView tvNetmaskError;

  @NonNull
  public final AppCompatTextView tvSelectedInterfaceType;

  @NonNull
  public final AppCompatTextView tvTargetError;

  @NonNull
  public final AppCompatTextView tvWan;

  /**
   * Takes the root and the twenty resolved views in the same order that bind finds them; the
   * constructor is private, so bind is the only place that checks them against null.
   */
  private FragmentAddNewIpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtGateway, @NonNull AppCompatEditText edtMatrix,
      @NonNull AppCompatEditText edtNetmask, @NonNull AppCompatEditText edtTarget,
      @NonNull AppCompatImageView imgDownDownArrow, @NonNull AppCompatImageView imgLanTick,
      @NonNull AppCompatImageView imgWanTick, @NonNull LinearLayout linearSsidSelectType,
      @NonNull LinearLayout llLan, @NonNull LinearLayout llNetmaskLayout,
      @NonNull LinearLayout llSelectedType, @NonNull LinearLayout llSsidName,
      @NonNull LinearLayout llSsidType, @NonNull LinearLayout llWan,
      @NonNull AppCompatTextView tvGatewayError, @NonNull AppCompatTextView tvLan,
      @NonNull AppCompatTextView tvNetmaskError, @NonNull AppCompatTextView tvSelectedInterfaceType,
      @NonNull AppCompatTextView tvTargetError, @NonNull AppCompatTextView tvWan) {
    this.rootView = rootView;
    this.edtGateway = edtGateway;
    this.edtMatrix = edtMatrix;
    this.edtNetmask = edtNetmask;
    this.edtTarget = edtTarget;
    this.imgDownDownArrow = imgDownDownArrow;
    this.imgLanTick = imgLanTick;
    this.imgWanTick = imgWanTick;
    this.linearSsidSelectType = linearSsidSelectType;
    this.llLan = llLan;
    this.llNetmaskLayout = llNetmaskLayout;
    this.llSelectedType = llSelectedType;
    this.llSsidName = llSsidName;
    this.llSsidType = llSsidType;
    this.llWan = llWan;
    this.tvGatewayError = tvGatewayError;
    this.tvLan = tvLan;
    this.tvNetmaskError = tvNetmaskError;
    this.tvSelectedInterfaceType = tvSelectedInterfaceType;
    this.tvTargetError = tvTargetError;
    this.tvWan = tvWan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewIpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root without LayoutParams
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to size LayoutParams for it. With attachToRoot set to
    // false it returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_add_new_ip, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewIpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The label lets any failed lookup jump past the constructor call. Because id is written
    // before each lookup, its value at the jump is the id that failed, and the lookups after it
    // are skipped.
    missingId: {
      id = R.id.edtGateway;
      AppCompatEditText edtGateway = ViewBindings.findChildViewById(rootView, id);
      if (edtGateway == null) {
        break missingId;
      }

      id = R.id.edtMatrix;
      AppCompatEditText edtMatrix = ViewBindings.findChildViewById(rootView, id);
      if (edtMatrix == null) {
        break missingId;
      }

      id = R.id.edtNetmask;
      AppCompatEditText edtNetmask = ViewBindings.findChildViewById(rootView, id);
      if (edtNetmask == null) {
        break missingId;
      }

      id = R.id.edtTarget;
      AppCompatEditText edtTarget = ViewBindings.findChildViewById(rootView, id);
      if (edtTarget == null) {
        break missingId;
      }

      id = R.id.imgDownDownArrow;
      AppCompatImageView imgDownDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDownDownArrow == null) {
        break missingId;
      }

      id = R.id.imgLanTick;
      AppCompatImageView imgLanTick = ViewBindings.findChildViewById(rootView, id);
      if (imgLanTick == null) {
        break missingId;
      }

      id = R.id.imgWanTick;
      AppCompatImageView imgWanTick = ViewBindings.findChildViewById(rootView, id);
      if (imgWanTick == null) {
        break missingId;
      }

      // Field names are camel-cased forms of the resource ids, whether the id is snake_case or
      // already camelCase. For example, linear_ssid_select_type becomes linearSsidSelectType and
      // ll_selected_type becomes llSelectedType, while llLan stays llLan.
      id = R.id.linear_ssid_select_type;
      LinearLayout linearSsidSelectType = ViewBindings.findChildViewById(rootView, id);
      if (linearSsidSelectType == null) {
        break missingId;
      }

      id = R.id.llLan;
      LinearLayout llLan = ViewBindings.findChildViewById(rootView, id);
      if (llLan == null) {
        break missingId;
      }

      id = R.id.llNetmaskLayout;
      LinearLayout llNetmaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNetmaskLayout == null) {
        break missingId;
      }

      id = R.id.ll_selected_type;
      LinearLayout llSelectedType = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedType == null) {
        break missingId;
      }

      id = R.id.ll_ssid_name;
      LinearLayout llSsidName = ViewBindings.findChildViewById(rootView, id);
      if (llSsidName == null) {
        break missingId;
      }

      id = R.id.ll_ssid_type;
      LinearLayout llSsidType = ViewBindings.findChildViewById(rootView, id);
      if (llSsidType == null) {
        break missingId;
      }

      id = R.id.llWan;
      LinearLayout llWan = ViewBindings.findChildViewById(rootView, id);
      if (llWan == null) {
        break missingId;
      }

      id = R.id.tvGatewayError;
      AppCompatTextView tvGatewayError = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayError == null) {
        break missingId;
      }

      id = R.id.tvLan;
      AppCompatTextView tvLan = ViewBindings.findChildViewById(rootView, id);
      if (tvLan == null) {
        break missingId;
      }

      id = R.id.tvNetmaskError;
      AppCompatTextView tvNetmaskError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetmaskError == null) {
        break missingId;
      }

      id = R.id.tvSelectedInterfaceType;
      AppCompatTextView tvSelectedInterfaceType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedInterfaceType == null) {
        break missingId;
      }

      id = R.id.tvTargetError;
      AppCompatTextView tvTargetError = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetError == null) {
        break missingId;
      }

      id = R.id.tvWan;
      AppCompatTextView tvWan = ViewBindings.findChildViewById(rootView, id);
      if (tvWan == null) {
        break missingId;
      }

      // Only reached when all twenty lookups returned non-null. The root itself is never looked up
      // by id, only cast, which throws ClassCastException if the tree's root is some other view
      // type.
      return new FragmentAddNewIpBinding((LinearLayout) rootView, edtGateway, edtMatrix, edtNetmask,
          edtTarget, imgDownDownArrow, imgLanTick, imgWanTick, linearSsidSelectType, llLan,
          llNetmaskLayout, llSelectedType, llSsidName, llSsidType, llWan, tvGatewayError, tvLan,
          tvNetmaskError, tvSelectedInterfaceType, tvTargetError, tvWan);
    }
    // Builds the message from the resource entry name rather than the raw integer, so a failure
    // reads as the id's name in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
