/*
 * Binds the fragment_add_new_url layout, a LinearLayout root with one edit text and one linear
 * layout, to typed fields. inflate creates the tree and passes it to bind. bind either returns a
 * binding with both fields set or throws a NullPointerException naming the first missing id.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentAddNewUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtUrl;

  @NonNull
  public final LinearLayout llErrorMsg;

  private FragmentAddNewUrlBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtUrl, @NonNull LinearLayout llErrorMsg) {
    this.rootView = rootView;
    this.edtUrl = edtUrl;
    this.llErrorMsg = llErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the object passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAddNewUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_new_url, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewUrlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With two lookups, id at the break is R.id.edtUrl if the edit text is missing, and
    // R.id.ll_error_msg only if the edit text was found but the layout was not.
    missingId: {
      id = R.id.edtUrl;
      AppCompatEditText edtUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtUrl == null) {
        break missingId;
      }

      id = R.id.ll_error_msg;
      LinearLayout llErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (llErrorMsg == null) {
        break missingId;
      }

      return new FragmentAddNewUrlBinding((LinearLayout) rootView, edtUrl, llErrorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
