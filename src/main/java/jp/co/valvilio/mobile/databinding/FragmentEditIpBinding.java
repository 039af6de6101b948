/*
 * Holds typed, non-null references to the views in the fragment_edit_ip layout so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree from that
 * layout and hands it to bind, and bind can also be called directly on a tree inflated elsewhere.
 * bind looks up every required child by id in a fixed order and calls the private constructor only
 * when all are present, so an instance never exists with a missing view. The first absent view
 * ends the lookup and is reported by resource name in a NullPointerException.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvador.casa.utils.NeomorphFrameLayout;

import jp.co.valvilio.mobile.R;

/**
 * Instances come only from bind, because the constructor is private, so each public field has
 * already been checked and needs no null test.
 */
public final class FragmentEditIpBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed through getRoot; it is the object bind
   * casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field below, this is final and set once by the constructor, and the binding
   * never looks a view up again, so a view later removed from the tree stays referenced here.
   */
  @NonNull
  public final ProgressBar deleteRouteProgressBar;

  @NonNull
  public final ProgressBar editRouteProgressBar;

  @NonNull
  public final AppCompatEditText edtGateway;

  @NonNull
  public final AppCompatEditText edtMatrix;

  @NonNull
  public final AppCompatEditText edtNetmask;

  @NonNull
  public final AppCompatEditText edtTarget;

  @NonNull
  public final AppCompatImageView imgDownArrow;

  @NonNull
  public final AppCompatImageView imgLanTick;

  @NonNull
  public final AppCompatImageView imgWanTick;

  @NonNull
  public final LinearLayout linearSsidSelectType;

  @NonNull
  public final LinearLayout llLan;

  @NonNull
  public final LinearLayout llNeoButtonLayout;

  @NonNull
  public final LinearLayout llNetmaskLayout;

  @NonNull
  public final LinearLayout llSelectInterface;

  @NonNull
  public final LinearLayout llSsidName;

  @NonNull
  public final LinearLayout llSsidType;

  @NonNull
  public final LinearLayout llWan;

  @NonNull
  public final NeomorphFrameLayout neoDeleteRouteButton;

  @NonNull
  public final NeomorphFrameLayout neoEditNewRouteButton;

  @NonNull
  public final AppCompatTextView tvDeleteRoute;

  @NonNull
  public final AppCompatTextView tvDeleteRouteText;

  @NonNull
  public final AppCompatTextView tvEditRouteText;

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
   * bind passes the arguments by position in field order, so adding or reordering a view means
   * changing the field, this signature and the call in bind together.
   */
  private FragmentEditIpBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar deleteRouteProgressBar, @NonNull ProgressBar editRouteProgressBar,
      @NonNull AppCompatEditText edtGateway, @NonNull AppCompatEditText edtMatrix,
      @NonNull AppCompatEditText edtNetmask, @NonNull AppCompatEditText edtTarget,
      @NonNull AppCompatImageView imgDownArrow, @NonNull AppCompatImageView imgLanTick,
      @NonNull AppCompatImageView imgWanTick, @NonNull LinearLayout linearSsidSelectType,
      @NonNull LinearLayout llLan, @NonNull LinearLayout llNeoButtonLayout,
      @NonNull LinearLayout llNetmaskLayout, @NonNull LinearLayout llSelectInterface,
      @NonNull LinearLayout llSsidName, @NonNull LinearLayout llSsidType,
      @NonNull LinearLayout llWan, @NonNull NeomorphFrameLayout neoDeleteRouteButton,
      @NonNull NeomorphFrameLayout neoEditNewRouteButton, @NonNull AppCompatTextView tvDeleteRoute,
      @NonNull AppCompatTextView tvDeleteRouteText, @NonNull AppCompatTextView tvEditRouteText,
      @NonNull AppCompatTextView tvGatewayError, @NonNull AppCompatTextView tvLan,
      @NonNull AppCompatTextView tvNetmaskError,
      @NonNull AppCompatTextView tvSelectedInterfaceType,
      @NonNull AppCompatTextView tvTargetError, @NonNull AppCompatTextView tvWan) {
    this.rootView = rootView;
    this.deleteRouteProgressBar = deleteRouteProgressBar;
    this.editRouteProgressBar = editRouteProgressBar;
    this.edtGateway = edtGateway;
    this.edtMatrix = edtMatrix;
    this.edtNetmask = edtNetmask;
    this.edtTarget = edtTarget;
    this.imgDownArrow = imgDownArrow;
    this.imgLanTick = imgLanTick;
    this.imgWanTick = imgWanTick;
    this.linearSsidSelectType = linearSsidSelectType;
    this.llLan = llLan;
    this.llNeoButtonLayout = llNeoButtonLayout;
    this.llNetmaskLayout = llNetmaskLayout;
    this.llSelectInterface = llSelectInterface;
    this.llSsidName = llSsidName;
    this.llSsidType = llSsidType;
    this.llWan = llWan;
    this.neoDeleteRouteButton = neoDeleteRouteButton;
    this.neoEditNewRouteButton = neoEditNewRouteButton;
    this.tvDeleteRoute = tvDeleteRoute;
    this.tvDeleteRouteText = tvDeleteRouteText;
    this.tvEditRouteText = tvEditRouteText;
    this.tvGatewayError = tvGatewayError;
    this.tvLan = tvLan;
    this.tvNetmaskError = tvNetmaskError;
    this.tvSelectedInterfaceType = tvSelectedInterfaceType;
    this.tvTargetError = tvTargetError;
    this.tvWan = tvWan;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root with its concrete
   * container type and need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's own layout attributes get no
   * parent to resolve against until whoever adds it supplies layout parameters.
   */
  @NonNull
  public static FragmentEditIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller that passes attachToParent as true must also pass a non-null parent, since addView is
   * then called on it.
   */
  @NonNull
  public static FragmentEditIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to; parent is still
    // passed so the root's layout parameters are built from it, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_edit_ip, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing view, the root has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's own root: each lookup searches beneath it, and the final cast
   * requires a LinearLayout, so any other view throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static FragmentEditIpBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    // The labeled block acts as one shared exit: each failed lookup breaks out with id still
    // holding the id that failed, while success returns from inside, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.deleteRouteProgressBar;
      // The generic lookup returns the view already typed as this local's class, so a view of an
      // incompatible class under this id fails at this assignment rather than at a later use.
      ProgressBar deleteRouteProgressBar = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order, so if several views are absent only the first is reported;
      // with both edtGateway and tvWan missing, for example, the message names edtGateway.
      if (deleteRouteProgressBar == null) {
        break missingId;
      }

      id = R.id.editRouteProgressBar;
      ProgressBar editRouteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (editRouteProgressBar == null) {
        break missingId;
      }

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

      id = R.id.imgDownArrow;
      AppCompatImageView imgDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDownArrow == null) {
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

      // Locals take the id in camelCase, so linear_ssid_select_type becomes linearSsidSelectType,
      // the same way ll_select_interface becomes llSelectInterface below.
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

      id = R.id.llNeoButtonLayout;
      LinearLayout llNeoButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNeoButtonLayout == null) {
        break missingId;
      }

      id = R.id.llNetmaskLayout;
      LinearLayout llNetmaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNetmaskLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_interface;
      LinearLayout llSelectInterface = ViewBindings.findChildViewById(rootView, id);
      if (llSelectInterface == null) {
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

      id = R.id.neoDeleteRouteButton;
      NeomorphFrameLayout neoDeleteRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (neoDeleteRouteButton == null) {
        break missingId;
      }

      id = R.id.neoEditNewRouteButton;
      NeomorphFrameLayout neoEditNewRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (neoEditNewRouteButton == null) {
        break missingId;
      }

      id = R.id.tv_delete_route;
      AppCompatTextView tvDeleteRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteRoute == null) {
        break missingId;
      }

      id = R.id.tvDeleteRouteText;
      AppCompatTextView tvDeleteRouteText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteRouteText == null) {
        break missingId;
      }

      id = R.id.tvEditRouteText;
      AppCompatTextView tvEditRouteText = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRouteText == null) {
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

      // This is the last lookup, so reaching the return below means all twenty-eight child views
      // were found.
      id = R.id.tvWan;
      AppCompatTextView tvWan = ViewBindings.findChildViewById(rootView, id);
      if (tvWan == null) {
        break missingId;
      }

      // The cast is the only check on the root's own type, and it runs only after every child
      // lookup has succeeded.
      return new FragmentEditIpBinding((LinearLayout) rootView, deleteRouteProgressBar,
          editRouteProgressBar, edtGateway, edtMatrix, edtNetmask, edtTarget, imgDownArrow,
          imgLanTick, imgWanTick, linearSsidSelectType, llLan, llNeoButtonLayout, llNetmaskLayout,
          llSelectInterface, llSsidName, llSsidType, llWan, neoDeleteRouteButton,
          neoEditNewRouteButton, tvDeleteRoute, tvDeleteRouteText, tvEditRouteText, tvGatewayError,
          tvLan, tvNetmaskError, tvSelectedInterfaceType, tvTargetError, tvWan);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into a readable
    // name of the form package:id/tvWan, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown rather than returned as null, so bind and both inflate overloads
    // either produce a complete binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
