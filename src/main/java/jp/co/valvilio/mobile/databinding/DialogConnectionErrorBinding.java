/*
 * Wraps the dialog_connection_error layout in a typed holder: a LinearLayout root with two
 * TextView children. The inflate methods create the tree, and bind resolves both children by id,
 * failing fast if either is absent.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class DialogConnectionErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConnectionErrorSubTitle;

  @NonNull
  public final TextView tvOk;

  private DialogConnectionErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConnectionErrorSubTitle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvConnectionErrorSubTitle = tvConnectionErrorSubTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout captured by bind.
    return rootView;
  }

  @NonNull
  public static DialogConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the attach step can follow only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_connection_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectionErrorBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvConnectionErrorSubTitle;
      TextView tvConnectionErrorSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionErrorSubTitle == null) {
        break missingId;
      }

      // This lookup runs only after tvConnectionErrorSubTitle has been found. If this view is the
      // missing one, id is already tv_ok when the block is left, and the message names it.
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException rather than the
      // missing-view NullPointerException.
      return new DialogConnectionErrorBinding((LinearLayout) rootView, tvConnectionErrorSubTitle,
          tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
