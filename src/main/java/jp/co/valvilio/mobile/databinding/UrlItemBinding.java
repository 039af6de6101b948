/*
 * Binds the url_item layout: a LinearLayout root containing a delete image, an inner LinearLayout,
 * a URL text view and a divider view. The inflate overloads inflate the layout and delegate to
 * bind. bind looks up the four ids in order and throws on the first missing one; otherwise it
 * returns an immutable binding that holds them all.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class UrlItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final AppCompatTextView tvUrl;

  /**
   * Declared as plain View, so a view of any class with id viewDivider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private UrlItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivDelete,
      @NonNull LinearLayout llLayout, @NonNull AppCompatTextView tvUrl,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llLayout = llLayout;
    this.tvUrl = tvUrl;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the item is inflated detached and lacks parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false gives the item the parent's LayoutParams type.
    // Adding to parent happens only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.url_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlItemBinding bind(@NonNull View rootView) {
    // The first child view not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // This lookup is separate from the root itself, so the layout must contain a view with id
      // llLayout besides the root LinearLayout.
      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      AppCompatTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast. Otherwise ClassCastException is
      // thrown even when all four children exist.
      return new UrlItemBinding((LinearLayout) rootView, ivDelete, llLayout, tvUrl, viewDivider);
    }
    // Lookups run iv_delete, llLayout, tvUrl, then viewDivider. If tvUrl is absent, viewDivider is
    // never checked and the message names tvUrl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
