/*
 * Holds typed references to the views of the fragment_create_ssid layout, so callers reach each
 * widget through a field instead of looking it up by id. Both inflate overloads inflate that
 * layout and pass the new view to bind. bind looks up each required child by its R.id value and
 * hands them all to the private constructor, which only stores them. If any id is absent, bind
 * throws a NullPointerException that names that id instead of returning a binding. The public
 * fields are final and receive only the non-null views bind found, and getRoot returns the
 * top-level LinearLayout those views were found under.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvador.casa.utils.NeomorphFrameLayout;

import jp.co.valvilio.mobile.R;

import soup.neumorphism.NeumorphCardView;

/**
 * Implements ViewBinding, whose single requirement is getRoot. Instances come only from bind,
 * because the constructor is private.
 */
public final class FragmentCreateSsidBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind fills it with its own argument cast to LinearLayout,
   * so it is the same object the child lookups searched.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field name is its layout id in camel case: underscores are dropped and the following
   * letter is capitalised. For example, bind reads R.id.cb_enable_network into cbEnableNetwork.
   */
  @NonNull
  public final AppCompatCheckBox cbEnableNetwork;

  @NonNull
  public final AppCompatCheckBox cbMakeScheduleNetwork;

  /**
   * Declared as plain CheckBox rather than AppCompatCheckBox, so the element with id cb_show_pass
   * may be any CheckBox or subclass of it, AppCompatCheckBox included.
   */
  @NonNull
  public final CheckBox cbShowPass;

  @NonNull
  public final AppCompatCheckBox cbStealthSsid;

  /**
   * Fields and lookups are ordered alphabetically by name, so the weekday boxes run Friday,
   * Monday, Saturday, Sunday, Thursday, Tuesday, Wednesday. That order says nothing about their
   * position in the layout or about calendar order.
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

  @NonNull
  public final ProgressBar createProgressBar;

  /**
   * The element with id cv_band_type must be a CardView or a subclass of it. Otherwise the typed
   * assignment in bind throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final CardView cvBandType;

  @NonNull
  public final CardView cvSecurityType;

  @NonNull
  public final AppCompatEditText etNameSsid;

  @NonNull
  public final AppCompatEditText etPassSsid;

  @NonNull
  public final AppCompatImageView imgDownArrow;

  @NonNull
  public final AppCompatImageView imgEditNetworkPassword;

  @NonNull
  public final AppCompatImageView imgRightManaged;

  @NonNull
  public final AppCompatImageView imgRightNormal;

  @NonNull
  public final AppCompatImageView ivBandDropDown;

  @NonNull
  public final AppCompatImageView ivSecurityTypeDropDown;

  @NonNull
  public final AppCompatImageView ivShowPasswordSelectedNewCreate;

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
  public final LinearLayout llEnableStealthSsidLayout;

  @NonNull
  public final LinearLayout llEnableThisNetwork;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llEndTime;

  /**
   * A child found by id, and always a different object from rootView. The lookup in bind searches
   * only the descendants of the root, so the root itself can never satisfy it.
   */
  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final LinearLayout llMakeThisScheduleNetwork;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llRepeatCheckView;

  @NonNull
  public final LinearLayout llShowPasswordSelectedNewCreate;

  @NonNull
  public final LinearLayout llSsidName;

  @NonNull
  public final LinearLayout llSsidType;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llStealthCreate;

  /**
   * Id llbandname_create becomes llbandnameCreate, and rlsave_button below becomes rlsaveButton.
   * Only the letter right after an underscore is capitalised, so letters inside a word stay
   * lowercase.
   */
  @NonNull
  public final LinearLayout llbandnameCreate;

  @NonNull
  public final LinearLayout llsecuritynameCreate;

  @NonNull
  public final NeomorphFrameLayout neomorphCreateSsid;

  /**
   * NeumorphCardView is imported from the soup.neumorphism package, while the NeomorphFrameLayout
   * field above is a different class from another package, spelled differently.
   */
  @NonNull
  public final NeumorphCardView neumorphismNetwork;

  @NonNull
  public final RelativeLayout rlsaveButton;

  @NonNull
  public final SwitchCompat swEnableDisable;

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

  /**
   * Bound from tv_2_4. Dropping each underscore runs the digits together, so tv_2_4_and_5 likewise
   * becomes tv24And5 and tv_5 becomes tv5.
   */
  @NonNull
  public final AppCompatTextView tv24;

  @NonNull
  public final AppCompatTextView tv24And5;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tvBandnameCreate;

  @NonNull
  public final AppCompatTextView tvButtonCreate;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvEndTime;

  /**
   * bind requires this view to exist in the layout whatever its visibility, because a lookup by id
   * also finds views that are hidden or gone.
   */
  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvRepeat;

  @NonNull
  public final AppCompatTextView tvSecurityOpen;

  @NonNull
  public final AppCompatTextView tvSecurityTypeCreate;

  @NonNull
  public final AppCompatTextView tvSecurityWpa;

  @NonNull
  public final AppCompatTextView tvSecurityWpa2;

  /**
   * Bound from tv_security_wpa_23, an id separate from tv_security_wpa_2 and tv_security_wpa_3.
   * The same underscore rule merges the digits into the field name.
   */
  @NonNull
  public final AppCompatTextView tvSecurityWpa23;

  @NonNull
  public final AppCompatTextView tvSecurityWpa3;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvStartTime;

  private FragmentCreateSsidBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbEnableNetwork, @NonNull AppCompatCheckBox cbMakeScheduleNetwork,
      @NonNull CheckBox cbShowPass, @NonNull AppCompatCheckBox cbStealthSsid,
      @NonNull AppCompatCheckBox checkBoxFriday, @NonNull AppCompatCheckBox checkBoxMonday,
      @NonNull AppCompatCheckBox checkBoxSaturday, @NonNull AppCompatCheckBox checkBoxSunday,
      @NonNull AppCompatCheckBox checkBoxThursday, @NonNull AppCompatCheckBox checkBoxTuesday,
      @NonNull AppCompatCheckBox checkBoxWednesday, @NonNull ProgressBar createProgressBar,
      @NonNull CardView cvBandType, @NonNull CardView cvSecurityType,
      @NonNull AppCompatEditText etNameSsid, @NonNull AppCompatEditText etPassSsid,
      @NonNull AppCompatImageView imgDownArrow, @NonNull AppCompatImageView imgEditNetworkPassword,
      @NonNull AppCompatImageView imgRightManaged, @NonNull AppCompatImageView imgRightNormal,
      @NonNull AppCompatImageView ivBandDropDown, @NonNull AppCompatImageView ivSecurityTypeDropDown,
      @NonNull AppCompatImageView ivShowPasswordSelectedNewCreate,
      @NonNull LinearLayout linearManageType, @NonNull LinearLayout linearMoreDetails,
      @NonNull LinearLayout linearNormalType, @NonNull LinearLayout linearSsidSelectType,
      @NonNull LinearLayout linearStart, @NonNull LinearLayout llEnableStealthSsidLayout,
      @NonNull LinearLayout llEnableThisNetwork, @NonNull LinearLayout llEndDate,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llMainView,
      @NonNull LinearLayout llMakeThisScheduleNetwork, @NonNull LinearLayout llRepeat,
      @NonNull LinearLayout llRepeatCheckView, @NonNull LinearLayout llShowPasswordSelectedNewCreate,
      @NonNull LinearLayout llSsidName, @NonNull LinearLayout llSsidType,
      @NonNull LinearLayout llStartDate, @NonNull LinearLayout llStartTime,
      @NonNull LinearLayout llStealthCreate, @NonNull LinearLayout llbandnameCreate,
      @NonNull LinearLayout llsecuritynameCreate, @NonNull NeomorphFrameLayout neomorphCreateSsid,
      @NonNull NeumorphCardView neumorphismNetwork, @NonNull RelativeLayout rlsaveButton,
      @NonNull SwitchCompat swEnableDisable, @NonNull AppCompatTextView textFriday,
      @NonNull AppCompatTextView textManageNetworkType, @NonNull AppCompatTextView textMonday,
      @NonNull AppCompatTextView textNormalNetworkType, @NonNull AppCompatTextView textSaturday,
      @NonNull AppCompatTextView textSelectSsidType, @NonNull AppCompatTextView textSunday,
      @NonNull AppCompatTextView textThursday, @NonNull AppCompatTextView textTuesDay,
      @NonNull AppCompatTextView textWednesDay, @NonNull AppCompatTextView tv24,
      @NonNull AppCompatTextView tv24And5, @NonNull AppCompatTextView tv5,
      @NonNull AppCompatTextView tvBandnameCreate, @NonNull AppCompatTextView tvButtonCreate,
      @NonNull AppCompatTextView tvEndDate, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvRepeat,
      @NonNull AppCompatTextView tvSecurityOpen, @NonNull AppCompatTextView tvSecurityTypeCreate,
      @NonNull AppCompatTextView tvSecurityWpa, @NonNull AppCompatTextView tvSecurityWpa2,
      @NonNull AppCompatTextView tvSecurityWpa23, @NonNull AppCompatTextView tvSecurityWpa3,
      @NonNull AppCompatTextView tvStartDate, @NonNull AppCompatTextView tvStartTime) {
    // Only plain assignments follow: no listeners, text or visibility are set. Each view is stored
    // exactly as bind found it.
    this.rootView = rootView;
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
    this.createProgressBar = createProgressBar;
    this.cvBandType = cvBandType;
    this.cvSecurityType = cvSecurityType;
    this.etNameSsid = etNameSsid;
    this.etPassSsid = etPassSsid;
    this.imgDownArrow = imgDownArrow;
    this.imgEditNetworkPassword = imgEditNetworkPassword;
    this.imgRightManaged = imgRightManaged;
    this.imgRightNormal = imgRightNormal;
    this.ivBandDropDown = ivBandDropDown;
    this.ivSecurityTypeDropDown = ivSecurityTypeDropDown;
    this.ivShowPasswordSelectedNewCreate = ivShowPasswordSelectedNewCreate;
    this.linearManageType = linearManageType;
    this.linearMoreDetails = linearMoreDetails;
    this.linearNormalType = linearNormalType;
    this.linearSsidSelectType = linearSsidSelectType;
    this.linearStart = linearStart;
    this.llEnableStealthSsidLayout = llEnableStealthSsidLayout;
    this.llEnableThisNetwork = llEnableThisNetwork;
    this.llEndDate = llEndDate;
    this.llEndTime = llEndTime;
    this.llMainView = llMainView;
    this.llMakeThisScheduleNetwork = llMakeThisScheduleNetwork;
    this.llRepeat = llRepeat;
    this.llRepeatCheckView = llRepeatCheckView;
    this.llShowPasswordSelectedNewCreate = llShowPasswordSelectedNewCreate;
    this.llSsidName = llSsidName;
    this.llSsidType = llSsidType;
    this.llStartDate = llStartDate;
    this.llStartTime = llStartTime;
    this.llStealthCreate = llStealthCreate;
    this.llbandnameCreate = llbandnameCreate;
    this.llsecuritynameCreate = llsecuritynameCreate;
    this.neomorphCreateSsid = neomorphCreateSsid;
    this.neumorphismNetwork = neumorphismNetwork;
    this.rlsaveButton = rlsaveButton;
    this.swEnableDisable = swEnableDisable;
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
    this.tv24 = tv24;
    this.tv24And5 = tv24And5;
    this.tv5 = tv5;
    this.tvBandnameCreate = tvBandnameCreate;
    this.tvButtonCreate = tvButtonCreate;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvError = tvError;
    this.tvRepeat = tvRepeat;
    this.tvSecurityOpen = tvSecurityOpen;
    this.tvSecurityTypeCreate = tvSecurityTypeCreate;
    this.tvSecurityWpa = tvSecurityWpa;
    this.tvSecurityWpa2 = tvSecurityWpa2;
    this.tvSecurityWpa23 = tvSecurityWpa23;
    this.tvSecurityWpa3 = tvSecurityWpa3;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the layout class
   * without casting. It returns the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With no parent the inflater
   * has no container to build LayoutParams from, so the root element's parent-dependent layout
   * attributes are not applied at this point.
   */
  @NonNull
  public static FragmentCreateSsidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. With true,
    // LayoutInflater.inflate returns parent instead of the new view, and bind would then search
    // and cast the wrong root. Passing parent still lets the inflater build LayoutParams that suit
    // it.
    View root = inflater.inflate(R.layout.fragment_create_ssid, parent, false);
    // A caller asking to attach must supply a parent, because addView is called on it and a null
    // parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. So when attaching, the new view is already inside parent by the
    // time bind can throw for a missing id.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate. The view must contain every id looked up below
   * and must itself be a LinearLayout for a binding to be returned.
   */
  @NonNull
  public static FragmentCreateSsidBinding bind(@NonNull View rootView) {
    // Looks up every required child view in order; the first one missing ends the lookup
    // and its id is reported in the exception below.
    int id;
    // missingId labels a block, not a loop. Each break leaves the block at once and skips the
    // return at its end, so execution continues at the getResourceName call with id still holding
    // the lookup that failed.
    missingId: {
      // id is assigned before each lookup rather than passed inline, so that after a break it
      // still names the view that could not be found.
      id = R.id.cb_enable_network;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. The result is cast to the declared type at this assignment, so a view with the right
      // id but an incompatible class throws ClassCastException rather than taking the break.
      AppCompatCheckBox cbEnableNetwork = ViewBindings.findChildViewById(rootView, id);
      // A null here means no descendant of rootView has id cb_enable_network. Breaking out reports
      // that id through the exception at the end of the method.
      if (cbEnableNetwork == null) {
        break missingId;
      }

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

      // This id, cbStealthSsid, is already in camel case, so field and id are spelled alike.
      // Underscore ids such as cb_show_pass above are converted instead.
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

      id = R.id.createProgressBar;
      ProgressBar createProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (createProgressBar == null) {
        break missingId;
      }

      id = R.id.cv_band_type;
      CardView cvBandType = ViewBindings.findChildViewById(rootView, id);
      if (cvBandType == null) {
        break missingId;
      }

      id = R.id.cv_security_type;
      CardView cvSecurityType = ViewBindings.findChildViewById(rootView, id);
      if (cvSecurityType == null) {
        break missingId;
      }

      id = R.id.et_name_ssid;
      AppCompatEditText etNameSsid = ViewBindings.findChildViewById(rootView, id);
      if (etNameSsid == null) {
        break missingId;
      }

      id = R.id.et_pass_ssid;
      AppCompatEditText etPassSsid = ViewBindings.findChildViewById(rootView, id);
      if (etPassSsid == null) {
        break missingId;
      }

      id = R.id.img_down_arrow;
      AppCompatImageView imgDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDownArrow == null) {
        break missingId;
      }

      id = R.id.imgEditNetworkPassword;
      AppCompatImageView imgEditNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgEditNetworkPassword == null) {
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

      id = R.id.iv_band_drop_down;
      AppCompatImageView ivBandDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivBandDropDown == null) {
        break missingId;
      }

      id = R.id.iv_security_type_drop_down;
      AppCompatImageView ivSecurityTypeDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityTypeDropDown == null) {
        break missingId;
      }

      // This id mixes both styles, and only its underscores are converted, giving
      // ivShowPasswordSelectedNewCreate. The same rule turns llShowPassword_selected_new_create
      // further down into llShowPasswordSelectedNewCreate.
      id = R.id.ivShowPassword_selected_new_create;
      AppCompatImageView ivShowPasswordSelectedNewCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPasswordSelectedNewCreate == null) {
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

      id = R.id.llShowPassword_selected_new_create;
      LinearLayout llShowPasswordSelectedNewCreate = ViewBindings.findChildViewById(rootView, id);
      if (llShowPasswordSelectedNewCreate == null) {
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

      id = R.id.llsecurityname_create;
      LinearLayout llsecuritynameCreate = ViewBindings.findChildViewById(rootView, id);
      if (llsecuritynameCreate == null) {
        break missingId;
      }

      // NeomorphFrameLayout comes from com.welvador.casa.utils. The element in the layout must be that
      // class or a subclass for the typed assignment to succeed.
      id = R.id.neomorph_create_ssid;
      NeomorphFrameLayout neomorphCreateSsid = ViewBindings.findChildViewById(rootView, id);
      if (neomorphCreateSsid == null) {
        break missingId;
      }

      // A class from the soup.neumorphism package, looked up the same way. Its layout element must
      // be a NeumorphCardView or a subclass for the assignment to succeed.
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

      id = R.id.swEnableDisable;
      SwitchCompat swEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (swEnableDisable == null) {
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

      id = R.id.tv_2_4;
      AppCompatTextView tv24 = ViewBindings.findChildViewById(rootView, id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tv_2_4_and_5;
      AppCompatTextView tv24And5 = ViewBindings.findChildViewById(rootView, id);
      if (tv24And5 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_bandname_create;
      AppCompatTextView tvBandnameCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvBandnameCreate == null) {
        break missingId;
      }

      id = R.id.tvButton_create;
      AppCompatTextView tvButtonCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonCreate == null) {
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

      // The id tv_securityType_create mixes styles too. Converting its underscores gives
      // tvSecurityTypeCreate, and the capital T already in the id is kept.
      id = R.id.tv_securityType_create;
      AppCompatTextView tvSecurityTypeCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityTypeCreate == null) {
        break missingId;
      }

      id = R.id.tv_security_wpa;
      AppCompatTextView tvSecurityWpa = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityWpa == null) {
        break missingId;
      }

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

      // Reached only when no break fired, so every argument is non-null. The cast adds one more
      // requirement: if rootView is not a LinearLayout, this throws ClassCastException even though
      // every child was found, and the missing-view message below is never built.
      return new FragmentCreateSsidBinding((LinearLayout) rootView, cbEnableNetwork,
          cbMakeScheduleNetwork, cbShowPass, cbStealthSsid, checkBoxFriday, checkBoxMonday,
          checkBoxSaturday, checkBoxSunday, checkBoxThursday, checkBoxTuesday, checkBoxWednesday,
          createProgressBar, cvBandType, cvSecurityType, etNameSsid, etPassSsid, imgDownArrow,
          imgEditNetworkPassword, imgRightManaged, imgRightNormal, ivBandDropDown,
          ivSecurityTypeDropDown, ivShowPasswordSelectedNewCreate, linearManageType,
          linearMoreDetails, linearNormalType, linearSsidSelectType, linearStart,
          llEnableStealthSsidLayout, llEnableThisNetwork, llEndDate, llEndTime, llMainView,
          llMakeThisScheduleNetwork, llRepeat, llRepeatCheckView, llShowPasswordSelectedNewCreate,
          llSsidName, llSsidType, llStartDate, llStartTime, llStealthCreate, llbandnameCreate,
          llsecuritynameCreate, neomorphCreateSsid, neumorphismNetwork, rlsaveButton,
          swEnableDisable, textFriday, textManageNetworkType, textMonday, textNormalNetworkType,
          textSaturday, textSelectSsidType, textSunday, textThursday, textTuesDay, textWednesDay,
          tv24, tv24And5, tv5, tvBandnameCreate, tvButtonCreate, tvEndDate, tvEndTime, tvError,
          tvRepeat, tvSecurityOpen, tvSecurityTypeCreate, tvSecurityWpa, tvSecurityWpa2,
          tvSecurityWpa23, tvSecurityWpa3, tvStartDate, tvStartTime);
    }
    // getResourceName() returns the full name in the form package:type/entry. For example, a
    // missing cb_enable_network gives "jp.co.valvilio.mobile:id/cb_enable_network". It throws
    // Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix to the resource name. A missing tvError, for example, yields
    // "Missing required view with ID: " followed by the package name and ":id/tvError". The
    // exception leaves bind before any binding exists, so callers never receive one with only some
    // views filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
