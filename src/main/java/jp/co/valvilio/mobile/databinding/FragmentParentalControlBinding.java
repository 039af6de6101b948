/*
 * Holds typed references to the parental-control fragment's five required child views and its
 * LinearLayout root. inflate builds the tree from R.layout.fragment_parental_control and passes
 * the root to bind. bind resolves each id in order and throws NullPointerException naming the
 * first absent one. Only after all five lookups succeed does the private constructor store the
 * references, so no field is ever null.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentParentalControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llParentalControlLayout;

  @NonNull
  public final LinearLayout llProgressBarLayout;

  /**
   * Only found here; nothing in this binding attaches an adapter, so the list shows no items until
   * the caller provides one.
   */
  @NonNull
  public final RecyclerView rvUrlList;

  /**
   * Resolved from R.id.tv_empty_url_admin_set, whose spelling differs from the field name.
   */
  @NonNull
  public final AppCompatTextView tvEmptyUrlAdminSet;

  @NonNull
  public final AppCompatTextView tvNoUrlInList;

  private FragmentParentalControlBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llParentalControlLayout, @NonNull LinearLayout llProgressBarLayout,
      @NonNull RecyclerView rvUrlList, @NonNull AppCompatTextView tvEmptyUrlAdminSet,
      @NonNull AppCompatTextView tvNoUrlInList) {
    this.rootView = rootView;
    this.llParentalControlLayout = llParentalControlLayout;
    this.llProgressBarLayout = llProgressBarLayout;
    this.rvUrlList = rvUrlList;
    this.tvEmptyUrlAdminSet = tvEmptyUrlAdminSet;
    this.tvNoUrlInList = tvNoUrlInList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_parental_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first absent id breaks out with id still set to it. The cast of rootView to LinearLayout
    // at the return runs only once all five lookups have succeeded.
    missingId: {
      id = R.id.llParentalControlLayout;
      RelativeLayout llParentalControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (llParentalControlLayout == null) {
        break missingId;
      }

      id = R.id.llProgressBarLayout;
      LinearLayout llProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.rvUrlList;
      RecyclerView rvUrlList = ViewBindings.findChildViewById(rootView, id);
      if (rvUrlList == null) {
        break missingId;
      }

      id = R.id.tv_empty_url_admin_set;
      AppCompatTextView tvEmptyUrlAdminSet = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyUrlAdminSet == null) {
        break missingId;
      }

      id = R.id.tvNoUrlInList;
      AppCompatTextView tvNoUrlInList = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUrlInList == null) {
        break missingId;
      }

      return new FragmentParentalControlBinding((LinearLayout) rootView, llParentalControlLayout,
          llProgressBarLayout, rvUrlList, tvEmptyUrlAdminSet, tvNoUrlInList);
    }
    // getResourceName gives the id's resource name, so the message names the missing view rather
    // than showing its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
