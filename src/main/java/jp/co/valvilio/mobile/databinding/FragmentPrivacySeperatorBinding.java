/*
 * Wraps the view tree inflated from R.layout.fragment_privacy_seperator in an object whose final
 * fields point at its seven required child views, so callers read them as fields instead of
 * looking them up by id. Both inflate methods build the tree and pass it to bind, which resolves
 * every child once and constructs the binding only when all are found; otherwise it throws naming
 * the first absent id. The binding holds nothing but these references.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

/**
 * Instances come only from inflate or bind, since the constructor is private, and no field is ever
 * reassigned after construction.
 */
public final class FragmentPrivacySeperatorBinding implements ViewBinding {
  /**
   * The inflated top-level view, kept as a LinearLayout because bind casts the root to that type
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgPrivacySeparatorToggleDisabled;

  @NonNull
  public final AppCompatImageView imgPrivacySeparatorToggleEnabled;

  @NonNull
  public final LinearLayout llPrivacySeperatorLayout;

  @NonNull
  public final LinearLayout llProgressLoaderLayout;

  @NonNull
  public final LinearLayout llStealthCreate;

  @NonNull
  public final ProgressBar saveButtonProgressBar;

  @NonNull
  public final AppCompatTextView tvButtonSave;

  private FragmentPrivacySeperatorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgPrivacySeparatorToggleDisabled,
      @NonNull AppCompatImageView imgPrivacySeparatorToggleEnabled,
      @NonNull LinearLayout llPrivacySeperatorLayout,
      @NonNull LinearLayout llProgressLoaderLayout, @NonNull LinearLayout llStealthCreate,
      @NonNull ProgressBar saveButtonProgressBar, @NonNull AppCompatTextView tvButtonSave) {
    this.rootView = rootView;
    this.imgPrivacySeparatorToggleDisabled = imgPrivacySeparatorToggleDisabled;
    this.imgPrivacySeparatorToggleEnabled = imgPrivacySeparatorToggleEnabled;
    this.llPrivacySeperatorLayout = llPrivacySeperatorLayout;
    this.llProgressLoaderLayout = llProgressLoaderLayout;
    this.llStealthCreate = llStealthCreate;
    this.saveButtonProgressBar = saveButtonProgressBar;
    this.tvButtonSave = tvButtonSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacySeperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root is built without a
    // parent to supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacySeperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout params for the root;
    // attachment is forced off here and done explicitly below, so the root is added to the parent
    // at most once.
    View root = inflater.inflate(R.layout.fragment_privacy_seperator, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacySeperatorBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the constructor is skipped and control falls through to the throw.
    missingId: {
      id = R.id.imgPrivacySeparatorToggleDisabled;
      AppCompatImageView imgPrivacySeparatorToggleDisabled = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacySeparatorToggleDisabled == null) {
        break missingId;
      }

      id = R.id.imgPrivacySeparatorToggleEnabled;
      AppCompatImageView imgPrivacySeparatorToggleEnabled = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacySeparatorToggleEnabled == null) {
        break missingId;
      }

      id = R.id.llPrivacySeperatorLayout;
      LinearLayout llPrivacySeperatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacySeperatorLayout == null) {
        break missingId;
      }

      id = R.id.llProgressLoaderLayout;
      LinearLayout llProgressLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProgressLoaderLayout == null) {
        break missingId;
      }

      id = R.id.llStealthCreate;
      LinearLayout llStealthCreate = ViewBindings.findChildViewById(rootView, id);
      if (llStealthCreate == null) {
        break missingId;
      }

      id = R.id.saveButtonProgressBar;
      ProgressBar saveButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonProgressBar == null) {
        break missingId;
      }

      id = R.id.tvButtonSave;
      AppCompatTextView tvButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonSave == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new FragmentPrivacySeperatorBinding((LinearLayout) rootView,
          imgPrivacySeparatorToggleDisabled, imgPrivacySeparatorToggleEnabled,
          llPrivacySeperatorLayout, llProgressLoaderLayout, llStealthCreate, saveButtonProgressBar,
          tvButtonSave);
    }
    // Turns the numeric id into its resource name for the message; for example, if only
    // llStealthCreate is absent, the four lookups before it succeed, id is left as
    // R.id.llStealthCreate, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
