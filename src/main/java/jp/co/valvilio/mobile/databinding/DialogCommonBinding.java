/*
 * Wraps the dialog_common layout, whose root is a ConstraintLayout, in a typed holder for four
 * AppCompatTextView children. The inflate overloads create the tree and forward its root to bind.
 * bind resolves each child by id in order and throws as soon as one is missing. Otherwise it
 * returns a binding whose final fields keep the root and the four views.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConnectionErrorSubTitle;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvOk;

  private DialogCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConnectionErrorSubTitle,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConnectionErrorSubTitle = tvConnectionErrorSubTitle;
    this.tvHeading = tvHeading;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so callers can use constraint-specific API without casting.
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is left to the
    // addView call that follows.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Some layout ids are snake_case, such as tv_cancel, while the fields are camelCase. Lookups
      // go only by the R.id constant, so the field names play no part in finding views.
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConnectionErrorSubTitle;
      AppCompatTextView tvConnectionErrorSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionErrorSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Needs the layout's root to be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new DialogCommonBinding((ConstraintLayout) rootView, tvCancel,
          tvConnectionErrorSubTitle, tvHeading, tvOk);
    }
    // id still holds the failed lookup, so, for example, a missing tv_ok yields a message ending
    // in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
