/*
 * Gives typed, non-null references to the views of the fragment_edit_ssid layout, so callers reach
 * each widget without their own lookups. Both inflate overloads inflate that layout and hand its
 * root to bind. bind finds every required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find; otherwise it passes the root and all
 * the views to the private constructor. The constructor only stores them in final fields, so an
 * instance never re-queries the hierarchy and keeps pointing at the views it was built with.
 * getRoot returns the top LinearLayout, the same object bind received.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvador.casa.utils.NeomorphFrameLayout;

import jp.co.valvilio.mobile.R;

import soup.neumorphism.NeumorphCardView;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot. The constructor is private, so bind is the only way to get an instance, and bind builds
 * one only after every lookup has returned a view.
 */
public final class FragmentEditSsidBinding implements ViewBinding {
  /**
   * Top of the layout, kept private and reached through getRoot; typed LinearLayout because bind
   * casts the view it receives to that class before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbEnableNetwork, cbMakeScheduleNetwork and cbStealthSsid are AppCompatCheckBox, so the cast at
   * their assignments in bind needs a view of that class or a subclass under each id.
   */
  @NonNull
  public final AppCompatCheckBox cbEnableNetwork;

  @NonNull
  public final AppCompatCheckBox cbMakeScheduleNetwork;

  /**
   * The only field typed as the platform CheckBox rather than AppCompatCheckBox, so the view under
   * R.id.cb_show_pass only has to be a CheckBox or a subclass of it to pass the cast at its
   * assignment in bind.
   */
  @NonNull
  public final CheckBox cbShowPass;

  @NonNull
  public final AppCompatCheckBox cbStealthSsid;

  /**
   * Fields are sorted by name, with capitals before lower case, so the weekday check boxes run
   * Friday, Monday, Saturday, Sunday, Thursday, Tuesday, Wednesday; code that needs week order has
   * to name them rather than follow declaration order.
   */
  @NonNull
  public final AppCompatCheckBox checkBoxFriday;

  @NonNull
  public final AppCompatCheckBox checkBoxMonday;

  @NonNull
  public final AppCompatCheckBox checkBoxSaturday;

  @NonNull
  public final AppCompatCheckBox checkBoxSunday;

  @NonNull
  public final AppCompatCheckBox checkBoxThursday;

  @NonNull
  public final AppCompatCheckBox checkBoxTuesday;

  @NonNull
  public final AppCompatCheckBox checkBoxWednesday;

  /**
   * An androidx CardView; a view under R.id.cv_security_type that is not a CardView or a subclass
   * fails the cast in bind even though the id is present.
   */
  @NonNull
  public final CardView cvSecurityType;

  /**
   * bind only checks that this view exists and leaves its visibility and progress as the layout
   * sets them.
   */
  @NonNull
  public final ProgressBar editProgressBar;

  /**
   * The binding neither reads nor checks the text of this field or of edtNetworkPassword; it only
   * holds the references.
   */
  @NonNull
  public final AppCompatEditText edtNetworkName;

  @NonNull
  public final AppCompatEditText edtNetworkPassword;

  @NonNull
  public final AppCompatImageView imgArrowSecurity;

  @NonNull
  public final AppCompatImageView imgDownArrow;

  @NonNull
  public final AppCompatImageView imgEditPassword;

  @NonNull
  public final AppCompatImageView imgRightManaged;

  @NonNull
  public final AppCompatImageView imgRightNormal;

  @NonNull
  public final AppCompatImageView imgShowPassword;

  @NonNull
  public final LinearLayout linearManageType;

  @NonNull
  public final LinearLayout linearMoreDetails;

  @NonNull
  public final LinearLayout linearNormalType;

  @NonNull
  public final LinearLayout linearSsidSelectType;

  @NonNull
  public final LinearLayout linearStart;

  @NonNull
  public final LinearLayout llEditBand;

  @NonNull
  public final LinearLayout llEnableStealthSsidLayout;

  @NonNull
  public final LinearLayout llEnableThisNetwork;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final LinearLayout llMakeThisScheduleNetwork;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llRepeatCheckView;

  @NonNull
  public final LinearLayout llSSIDName;

  @NonNull
  public final LinearLayout llShowPassword;

  @NonNull
  public final LinearLayout llSsidType;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llStealthCreate;

  @NonNull
  public final LinearLayout llbandnameCreate;

  @NonNull
  public final LinearLayout lvSecurityTypeEdit;

  /**
   * neomorphEditSsid is a NeomorphFrameLayout from com.welvador.casa.utils, while neumorphCardselect
   * and neumorphismNetwork are NeumorphCardView from soup.neumorphism. The layout tag for each id
   * must match its own class, or bind fails its cast.
   */
  @NonNull
  public final NeomorphFrameLayout neomorphEditSsid;

  @NonNull
  public final NeumorphCardView neumorphCardselect;

  @NonNull
  public final NeumorphCardView neumorphismNetwork;

  /**
   * The only RelativeLayout in the binding, found under R.id.rlsave_button.
   */
  @NonNull
  public final RelativeLayout rlsaveButton;

  @NonNull
  public final AppCompatTextView tVSecurityTypeEdit;

  /**
   * Each weekday has an AppCompatTextView here alongside its check box; the binding keeps the two
   * as separate fields and links them in no way.
   */
  @NonNull
  public final AppCompatTextView textFriday;

  @NonNull
  public final AppCompatTextView textManageNetworkType;

  @NonNull
  public final AppCompatTextView textMonday;

  @NonNull
  public final AppCompatTextView textNormalNetworkType;

  @NonNull
  public final AppCompatTextView textSaturday;

  @NonNull
  public final AppCompatTextView textSelectSsidType;

  @NonNull
  public final AppCompatTextView textSunday;

  @NonNull
  public final AppCompatTextView textThursday;

  @NonNull
  public final AppCompatTextView textTuesDay;

  @NonNull
  public final AppCompatTextView textWednesDay;

  @NonNull
  public final AppCompatTextView tvBandnameCreate;

  @NonNull
  public final AppCompatTextView tvDeleteSsid;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvEndTime;

  /**
   * tvError and tvErrorNetwork are two separate views under R.id.tvError and R.id.tvErrorNetwork;
   * the binding sets no text on either.
   */
  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvErrorNetwork;

  @NonNull
  public final AppCompatTextView tvRepeat;

  @NonNull
  public final AppCompatTextView tvSecurityOpen;

  @NonNull
  public final AppCompatTextView tvSecurityTypeHead;

  @NonNull
  public final AppCompatTextView tvSecurityWpa;

  @NonNull
  public final AppCompatTextView tvSecurityWpa2;

  /**
   * Field names follow the ids with underscores dropped and the next letter capitalised, so
   * R.id.tv_security_wpa_23 becomes tvSecurityWpa23 and R.id.lvSecurityType_edit becomes
   * lvSecurityTypeEdit; renaming an id in the layout means changing its R.id reference in bind as
   * well.
   */
  @NonNull
  public final AppCompatTextView tvSecurityWpa23;

  @NonNull
  public final AppCompatTextView tvSecurityWpa3;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * Sorted last because its lower-case s comes after every capital in the other tv names.
   */
  @NonNull
  public final AppCompatTextView tvsaveButtonEdit;

  /**
   * Takes the root and then every view in the same order as the field declarations. Many
   * neighbouring parameters share a type, so swapping two of them still compiles but stores one
   * view in the other's field.
   */
  private FragmentEditSsidBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbEnableNetwork, @NonNull AppCompatCheckBox cbMakeScheduleNetwork,
      @NonNull CheckBox cbShowPass, @NonNull AppCompatCheckBox cbStealthSsid,
      @NonNull AppCompatCheckBox checkBoxFriday, @NonNull AppCompatCheckBox checkBoxMonday,
      @NonNull AppCompatCheckBox checkBoxSaturday, @NonNull AppCompatCheckBox checkBoxSunday,
      @NonNull AppCompatCheckBox checkBoxThursday, @NonNull AppCompatCheckBox checkBoxTuesday,
      @NonNull AppCompatCheckBox checkBoxWednesday, @NonNull CardView cvSecurityType,
      @NonNull ProgressBar editProgressBar, @NonNull AppCompatEditText edtNetworkName,
      @NonNull AppCompatEditText edtNetworkPassword, @NonNull AppCompatImageView imgArrowSecurity,
      @NonNull AppCompatImageView imgDownArrow, @NonNull AppCompatImageView imgEditPassword,
      @NonNull AppCompatImageView imgRightManaged, @NonNull AppCompatImageView imgRightNormal,
      @NonNull AppCompatImageView imgShowPassword, @NonNull LinearLayout linearManageType,
      @NonNull LinearLayout linearMoreDetails, @NonNull LinearLayout linearNormalType,
      @NonNull LinearLayout linearSsidSelectType, @NonNull LinearLayout linearStart,
      @NonNull LinearLayout llEditBand, @NonNull LinearLayout llEnableStealthSsidLayout,
      @NonNull LinearLayout llEnableThisNetwork, @NonNull LinearLayout llEndDate,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llMainView,
      @NonNull LinearLayout llMakeThisScheduleNetwork, @NonNull LinearLayout llRepeat,
      @NonNull LinearLayout llRepeatCheckView, @NonNull LinearLayout llSSIDName,
      @NonNull LinearLayout llShowPassword, @NonNull LinearLayout llSsidType,
      @NonNull LinearLayout llStartDate, @NonNull LinearLayout llStartTime,
      @NonNull LinearLayout llStealthCreate, @NonNull LinearLayout llbandnameCreate,
      @NonNull LinearLayout lvSecurityTypeEdit, @NonNull NeomorphFrameLayout neomorphEditSsid,
      @NonNull NeumorphCardView neumorphCardselect, @NonNull NeumorphCardView neumorphismNetwork,
      @NonNull RelativeLayout rlsaveButton, @NonNull AppCompatTextView tVSecurityTypeEdit,
      @NonNull AppCompatTextView textFriday, @NonNull AppCompatTextView textManageNetworkType,
      @NonNull AppCompatTextView textMonday, @NonNull AppCompatTextView textNormalNetworkType,
      @NonNull AppCompatTextView textSaturday, @NonNull AppCompatTextView textSelectSsidType,
      @NonNull AppCompatTextView textSunday, @NonNull AppCompatTextView textThursday,
      @NonNull AppCompatTextView textTuesDay, @NonNull AppCompatTextView textWednesDay,
      @NonNull AppCompatTextView tvBandnameCreate, @NonNull AppCompatTextView tvDeleteSsid,
      @NonNull AppCompatTextView tvEndDate, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvErrorNetwork,
      @NonNull AppCompatTextView tvRepeat, @NonNull AppCompatTextView tvSecurityOpen,
      @NonNull AppCompatTextView tvSecurityTypeHead, @NonNull AppCompatTextView tvSecurityWpa,
      @NonNull AppCompatTextView tvSecurityWpa2, @NonNull AppCompatTextView tvSecurityWpa23,
      @NonNull AppCompatTextView tvSecurityWpa3, @NonNull AppCompatTextView tvStartDate,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvsaveButtonEdit) {
    // Assignments only, with no null checks: bind has already rejected every null before it calls
    // here.
    this.rootView = rootView;
    // Each parameter is stored under the field of the same name; the argument order in bind is
    // what decides which view arrives under which name.
    this.cbEnableNetwork = cbEnableNetwork;
    this.cbMakeScheduleNetwork = cbMakeScheduleNetwork;
    this.cbShowPass = cbShowPass;
    this.cbStealthSsid = cbStealthSsid;
    this.checkBoxFriday = checkBoxFriday;
    this.checkBoxMonday = checkBoxMonday;
    this.checkBoxSaturday = checkBoxSaturday;
    this.checkBoxSunday = checkBoxSunday;
    this.checkBoxThursday = checkBoxThursday;
    this.checkBoxTuesday = checkBoxTuesday;
    this.checkBoxWednesday = checkBoxWednesday;
    this.cvSecurityType = cvSecurityType;
    this.editProgressBar = editProgressBar;
    this.edtNetworkName = edtNetworkName;
    this.edtNetworkPassword = edtNetworkPassword;
    this.imgArrowSecurity = imgArrowSecurity;
    this.imgDownArrow = imgDownArrow;
    this.imgEditPassword = imgEditPassword;
    this.imgRightManaged = imgRightManaged;
    this.imgRightNormal = imgRightNormal;
    this.imgShowPassword = imgShowPassword;
    this.linearManageType = linearManageType;
    this.linearMoreDetails = linearMoreDetails;
    this.linearNormalType = linearNormalType;
    this.linearSsidSelectType = linearSsidSelectType;
    this.linearStart = linearStart;
    this.llEditBand = llEditBand;
    this.llEnableStealthSsidLayout = llEnableStealthSsidLayout;
    this.llEnableThisNetwork = llEnableThisNetwork;
    this.llEndDate = llEndDate;
    this.llEndTime = llEndTime;
    this.llMainView = llMainView;
    this.llMakeThisScheduleNetwork = llMakeThisScheduleNetwork;
    this.llRepeat = llRepeat;
    this.llRepeatCheckView = llRepeatCheckView;
    this.llSSIDName = llSSIDName;
    this.llShowPassword = llShowPassword;
    this.llSsidType = llSsidType;
    this.llStartDate = llStartDate;
    this.llStartTime = llStartTime;
    this.llStealthCreate = llStealthCreate;
    this.llbandnameCreate = llbandnameCreate;
    this.lvSecurityTypeEdit = lvSecurityTypeEdit;
    this.neomorphEditSsid = neomorphEditSsid;
    this.neumorphCardselect = neumorphCardselect;
    this.neumorphismNetwork = neumorphismNetwork;
    this.rlsaveButton = rlsaveButton;
    this.tVSecurityTypeEdit = tVSecurityTypeEdit;
    this.textFriday = textFriday;
    this.textManageNetworkType = textManageNetworkType;
    this.textMonday = textMonday;
    this.textNormalNetworkType = textNormalNetworkType;
    this.textSaturday = textSaturday;
    this.textSelectSsidType = textSelectSsidType;
    this.textSunday = textSunday;
    this.textThursday = textThursday;
    this.textTuesDay = textTuesDay;
    this.textWednesDay = textWednesDay;
    this.tvBandnameCreate = tvBandnameCreate;
    this.tvDeleteSsid = tvDeleteSsid;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvError = tvError;
    this.tvErrorNetwork = tvErrorNetwork;
    this.tvRepeat = tvRepeat;
    this.tvSecurityOpen = tvSecurityOpen;
    this.tvSecurityTypeHead = tvSecurityTypeHead;
    this.tvSecurityWpa = tvSecurityWpa;
    this.tvSecurityWpa2 = tvSecurityWpa2;
    this.tvSecurityWpa23 = tvSecurityWpa23;
    this.tvSecurityWpa3 = tvSecurityWpa3;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    // Adding a view to the binding takes a field, a constructor parameter, an assignment and a
    // lookup in bind, each kept at the same sorted position so the positional arguments still line
    // up.
    this.tvsaveButtonEdit = tvsaveButtonEdit;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
   * layout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, not a new wrapper.
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, the same as inflate(inflater, null, false). Without a
   * parent the inflater has nothing to build the root's LayoutParams from, so the root's layout_
   * attributes from the XML are dropped.
   */
  @NonNull
  public static FragmentEditSsidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_edit_ssid and binds it. A true attachToParent needs a non-null
   * parent, since parent.addView is then called on it and a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentEditSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build the root's LayoutParams from its layout_
    // attributes, but attach is always false here. With true, inflate would return the parent
    // instead of the layout's own root, and bind would then look up and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_edit_ssid, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the layout's top view. addView runs before bind,
      // so if bind then throws, the inflated view is already in the parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view check and the LinearLayout cast apply
    // the same way to freshly inflated views and to views passed to bind directly.
    return bind(root);
  }

  /**
   * Wraps a view tree that is already inflated; rootView must be a LinearLayout whose descendants
   * carry every id looked up below, otherwise this throws instead of returning.
   */
  @NonNull
  public static FragmentEditSsidBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id for the error below.
    int id;
    // The block ends in a return, so it can only be left early through break missingId; the lines
    // after it therefore run only when some view was not found.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches or rootView is not a ViewGroup. Its generic
      // result is cast to the local's type at this assignment, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      id = R.id.cb_enable_network;
      AppCompatCheckBox cbEnableNetwork = ViewBindings.findChildViewById(rootView, id);
      if (cbEnableNetwork == null) {
        break missingId;
      }

      // Worked case: with cb_enable_network present and cb_make_schedule_network absent, the break
      // here leaves id equal to R.id.cb_make_schedule_network. No later id is checked, and the
      // error names that one even if more views are missing.
      id = R.id.cb_make_schedule_network;
      AppCompatCheckBox cbMakeScheduleNetwork = ViewBindings.findChildViewById(rootView, id);
      if (cbMakeScheduleNetwork == null) {
        break missingId;
      }

      id = R.id.cb_show_pass;
      CheckBox cbShowPass = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPass == null) {
        break missingId;
      }

      // Ids mix snake case, like cb_show_pass, and camel case, like cbStealthSsid; each lookup
      // must use the exact R.id name the layout declares.
      id = R.id.cbStealthSsid;
      AppCompatCheckBox cbStealthSsid = ViewBindings.findChildViewById(rootView, id);
      if (cbStealthSsid == null) {
        break missingId;
      }

      id = R.id.checkBoxFriday;
      AppCompatCheckBox checkBoxFriday = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFriday == null) {
        break missingId;
      }

      id = R.id.checkBoxMonday;
      AppCompatCheckBox checkBoxMonday = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMonday == null) {
        break missingId;
      }

      id = R.id.checkBoxSaturday;
      AppCompatCheckBox checkBoxSaturday = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSaturday == null) {
        break missingId;
      }

      id = R.id.checkBoxSunday;
      AppCompatCheckBox checkBoxSunday = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSunday == null) {
        break missingId;
      }

      id = R.id.checkBoxThursday;
      AppCompatCheckBox checkBoxThursday = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxThursday == null) {
        break missingId;
      }

      id = R.id.checkBoxTuesday;
      AppCompatCheckBox checkBoxTuesday = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTuesday == null) {
        break missingId;
      }

      id = R.id.checkBoxWednesday;
      AppCompatCheckBox checkBoxWednesday = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxWednesday == null) {
        break missingId;
      }

      id = R.id.cv_security_type;
      CardView cvSecurityType = ViewBindings.findChildViewById(rootView, id);
      if (cvSecurityType == null) {
        break missingId;
      }

      // The ProgressBar is the platform class, so any ProgressBar subclass under
      // R.id.editProgressBar passes the cast.
      id = R.id.editProgressBar;
      ProgressBar editProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (editProgressBar == null) {
        break missingId;
      }

      id = R.id.edtNetworkName;
      AppCompatEditText edtNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (edtNetworkName == null) {
        break missingId;
      }

      id = R.id.edtNetworkPassword;
      AppCompatEditText edtNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNetworkPassword == null) {
        break missingId;
      }

      id = R.id.imgArrowSecurity;
      AppCompatImageView imgArrowSecurity = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowSecurity == null) {
        break missingId;
      }

      id = R.id.img_down_arrow;
      AppCompatImageView imgDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDownArrow == null) {
        break missingId;
      }

      id = R.id.imgEditPassword;
      AppCompatImageView imgEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgEditPassword == null) {
        break missingId;
      }

      id = R.id.img_right_managed;
      AppCompatImageView imgRightManaged = ViewBindings.findChildViewById(rootView, id);
      if (imgRightManaged == null) {
        break missingId;
      }

      id = R.id.img_right_normal;
      AppCompatImageView imgRightNormal = ViewBindings.findChildViewById(rootView, id);
      if (imgRightNormal == null) {
        break missingId;
      }

      id = R.id.imgShowPassword;
      AppCompatImageView imgShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgShowPassword == null) {
        break missingId;
      }

      id = R.id.linear_manage_type;
      LinearLayout linearManageType = ViewBindings.findChildViewById(rootView, id);
      if (linearManageType == null) {
        break missingId;
      }

      id = R.id.linearMoreDetails;
      LinearLayout linearMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearMoreDetails == null) {
        break missingId;
      }

      id = R.id.linear_normal_type;
      LinearLayout linearNormalType = ViewBindings.findChildViewById(rootView, id);
      if (linearNormalType == null) {
        break missingId;
      }

      id = R.id.linear_ssid_select_type;
      LinearLayout linearSsidSelectType = ViewBindings.findChildViewById(rootView, id);
      if (linearSsidSelectType == null) {
        break missingId;
      }

      id = R.id.linear_start;
      LinearLayout linearStart = ViewBindings.findChildViewById(rootView, id);
      if (linearStart == null) {
        break missingId;
      }

      id = R.id.llEditBand;
      LinearLayout llEditBand = ViewBindings.findChildViewById(rootView, id);
      if (llEditBand == null) {
        break missingId;
      }

      id = R.id.llEnableStealthSsidLayout;
      LinearLayout llEnableStealthSsidLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEnableStealthSsidLayout == null) {
        break missingId;
      }

      id = R.id.ll_enable_this_network;
      LinearLayout llEnableThisNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llEnableThisNetwork == null) {
        break missingId;
      }

      id = R.id.llEndDate;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.llEndTime;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      // Presence of a container such as this one is checked separately from its children; each
      // child needs its own id found for bind to succeed.
      id = R.id.llMainView;
      LinearLayout llMainView = ViewBindings.findChildViewById(rootView, id);
      if (llMainView == null) {
        break missingId;
      }

      id = R.id.ll_make_this_schedule_network;
      LinearLayout llMakeThisScheduleNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llMakeThisScheduleNetwork == null) {
        break missingId;
      }

      id = R.id.llRepeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.llRepeatCheckView;
      LinearLayout llRepeatCheckView = ViewBindings.findChildViewById(rootView, id);
      if (llRepeatCheckView == null) {
        break missingId;
      }

      id = R.id.llSSIDName;
      LinearLayout llSSIDName = ViewBindings.findChildViewById(rootView, id);
      if (llSSIDName == null) {
        break missingId;
      }

      id = R.id.llShowPassword;
      LinearLayout llShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (llShowPassword == null) {
        break missingId;
      }

      id = R.id.ll_ssid_type;
      LinearLayout llSsidType = ViewBindings.findChildViewById(rootView, id);
      if (llSsidType == null) {
        break missingId;
      }

      id = R.id.llStartDate;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.llStartTime;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.llStealthCreate;
      LinearLayout llStealthCreate = ViewBindings.findChildViewById(rootView, id);
      if (llStealthCreate == null) {
        break missingId;
      }

      id = R.id.llbandname_create;
      LinearLayout llbandnameCreate = ViewBindings.findChildViewById(rootView, id);
      if (llbandnameCreate == null) {
        break missingId;
      }

      // The last LinearLayout lookup; the next three ids use the neomorph and neumorph classes
      // whose type rule is stated on their fields.
      id = R.id.lvSecurityType_edit;
      LinearLayout lvSecurityTypeEdit = ViewBindings.findChildViewById(rootView, id);
      if (lvSecurityTypeEdit == null) {
        break missingId;
      }

      id = R.id.neomorph_edit_ssid;
      NeomorphFrameLayout neomorphEditSsid = ViewBindings.findChildViewById(rootView, id);
      if (neomorphEditSsid == null) {
        break missingId;
      }

      id = R.id.neumorphCardselect;
      NeumorphCardView neumorphCardselect = ViewBindings.findChildViewById(rootView, id);
      if (neumorphCardselect == null) {
        break missingId;
      }

      id = R.id.neumorphismNetwork;
      NeumorphCardView neumorphismNetwork = ViewBindings.findChildViewById(rootView, id);
      if (neumorphismNetwork == null) {
        break missingId;
      }

      id = R.id.rlsave_button;
      RelativeLayout rlsaveButton = ViewBindings.findChildViewById(rootView, id);
      if (rlsaveButton == null) {
        break missingId;
      }

      id = R.id.tVSecurityType_edit;
      AppCompatTextView tVSecurityTypeEdit = ViewBindings.findChildViewById(rootView, id);
      if (tVSecurityTypeEdit == null) {
        break missingId;
      }

      id = R.id.textFriday;
      AppCompatTextView textFriday = ViewBindings.findChildViewById(rootView, id);
      if (textFriday == null) {
        break missingId;
      }

      id = R.id.text_manage_network_type;
      AppCompatTextView textManageNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (textManageNetworkType == null) {
        break missingId;
      }

      id = R.id.textMonday;
      AppCompatTextView textMonday = ViewBindings.findChildViewById(rootView, id);
      if (textMonday == null) {
        break missingId;
      }

      id = R.id.text_normal_network_type;
      AppCompatTextView textNormalNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (textNormalNetworkType == null) {
        break missingId;
      }

      id = R.id.textSaturday;
      AppCompatTextView textSaturday = ViewBindings.findChildViewById(rootView, id);
      if (textSaturday == null) {
        break missingId;
      }

      id = R.id.text_select_ssid_type;
      AppCompatTextView textSelectSsidType = ViewBindings.findChildViewById(rootView, id);
      if (textSelectSsidType == null) {
        break missingId;
      }

      id = R.id.textSunday;
      AppCompatTextView textSunday = ViewBindings.findChildViewById(rootView, id);
      if (textSunday == null) {
        break missingId;
      }

      id = R.id.textThursday;
      AppCompatTextView textThursday = ViewBindings.findChildViewById(rootView, id);
      if (textThursday == null) {
        break missingId;
      }

      // R.id.textTuesDay and R.id.textWednesDay keep an inner capital D, so the field names do
      // too; the lookup must match that spelling exactly.
      id = R.id.textTuesDay;
      AppCompatTextView textTuesDay = ViewBindings.findChildViewById(rootView, id);
      if (textTuesDay == null) {
        break missingId;
      }

      id = R.id.textWednesDay;
      AppCompatTextView textWednesDay = ViewBindings.findChildViewById(rootView, id);
      if (textWednesDay == null) {
        break missingId;
      }

      id = R.id.tv_bandname_create;
      AppCompatTextView tvBandnameCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvBandnameCreate == null) {
        break missingId;
      }

      // Lookups continue in sorted name order, not screen order, so the first missing id reported
      // follows this order rather than the layout's.
      id = R.id.tv_delete_ssid;
      AppCompatTextView tvDeleteSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSsid == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      AppCompatTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvErrorNetwork;
      AppCompatTextView tvErrorNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNetwork == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      AppCompatTextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_security_open;
      AppCompatTextView tvSecurityOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityOpen == null) {
        break missingId;
      }

      id = R.id.tv_security_type_head;
      AppCompatTextView tvSecurityTypeHead = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityTypeHead == null) {
        break missingId;
      }

      id = R.id.tv_security_wpa;
      AppCompatTextView tvSecurityWpa = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityWpa == null) {
        break missingId;
      }

      // The four WPA text views share a prefix and differ only by suffix. Their lookups and
      // constructor arguments sit next to each other in sorted order and are easy to swap, which
      // still compiles because all four share one type.
      id = R.id.tv_security_wpa_2;
      AppCompatTextView tvSecurityWpa2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityWpa2 == null) {
        break missingId;
      }

      id = R.id.tv_security_wpa_23;
      AppCompatTextView tvSecurityWpa23 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityWpa23 == null) {
        break missingId;
      }

      id = R.id.tv_security_wpa_3;
      AppCompatTextView tvSecurityWpa3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityWpa3 == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      AppCompatTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Last lookup; only when it also succeeds does control reach the return below.
      id = R.id.tvsaveButton_edit;
      AppCompatTextView tvsaveButtonEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvsaveButtonEdit == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup succeeds. A root of another class
      // that carries all the ids throws ClassCastException here, while one that is missing an id
      // reports that id first.
      return new FragmentEditSsidBinding((LinearLayout) rootView, cbEnableNetwork,
          cbMakeScheduleNetwork, cbShowPass, cbStealthSsid, checkBoxFriday, checkBoxMonday,
          checkBoxSaturday, checkBoxSunday, checkBoxThursday, checkBoxTuesday, checkBoxWednesday,
          cvSecurityType, editProgressBar, edtNetworkName, edtNetworkPassword, imgArrowSecurity,
          imgDownArrow, imgEditPassword, imgRightManaged, imgRightNormal, imgShowPassword,
          linearManageType, linearMoreDetails, linearNormalType, linearSsidSelectType, linearStart,
          llEditBand, llEnableStealthSsidLayout, llEnableThisNetwork, llEndDate, llEndTime,
          llMainView, llMakeThisScheduleNetwork, llRepeat, llRepeatCheckView, llSSIDName,
          llShowPassword, llSsidType, llStartDate, llStartTime, llStealthCreate, llbandnameCreate,
          lvSecurityTypeEdit, neomorphEditSsid, neumorphCardselect, neumorphismNetwork, rlsaveButton,
          tVSecurityTypeEdit, textFriday, textManageNetworkType, textMonday, textNormalNetworkType,
          textSaturday, textSelectSsidType, textSunday, textThursday, textTuesDay, textWednesDay,
          tvBandnameCreate, tvDeleteSsid, tvEndDate, tvEndTime, tvError, tvErrorNetwork, tvRepeat,
          tvSecurityOpen, tvSecurityTypeHead, tvSecurityWpa, tvSecurityWpa2, tvSecurityWpa23,
          tvSecurityWpa3, tvStartDate, tvStartTime, tvsaveButtonEdit);
    }
    // Reached only through a break. getResourceName turns the int left in id into its full
    // package:type/entry name so the message says which view is absent, and it throws
    // Resources.NotFoundException if rootView's resources have no such id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, matching the @NonNull return, so no caller ever holds an
    // instance with a missing view; the message is the fixed prefix followed by that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
