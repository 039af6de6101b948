/*
 * Wraps the dialog_connection_failed layout in a typed holder whose LinearLayout root carries
 * eight children: a ProgressBar, five TextViews, a LinearLayout and a RelativeLayout. inflate
 * creates the tree and calls bind. bind looks up the children one by one in the order of its
 * assignments, and the first missing id stops the search and becomes the subject of the thrown
 * exception. Only a fully resolved tree yields a binding, so every public field is guaranteed to
 * be non-null.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class DialogConnectionFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar dialogProgressBar;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final LinearLayout llHavingProblem;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout rlTryAgain;

  @NonNull
  public final TextView tvChangeNetworkPassword;

  @NonNull
  public final TextView tvSubTitle;

  private DialogConnectionFailedBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dialogProgressBar, @NonNull TextView dialogTitle,
      @NonNull TextView leftText, @NonNull LinearLayout llHavingProblem,
      @NonNull TextView rightText, @NonNull RelativeLayout rlTryAgain,
      @NonNull TextView tvChangeNetworkPassword, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.dialogProgressBar = dialogProgressBar;
    this.dialogTitle = dialogTitle;
    this.leftText = leftText;
    this.llHavingProblem = llHavingProblem;
    this.rightText = rightText;
    this.rlTryAgain = rlTryAgain;
    this.tvChangeNetworkPassword = tvChangeNetworkPassword;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogConnectionFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. When a parent is supplied, it only decides the kind of layout
    // params the root gets; attaching is done afterwards.
    View root = inflater.inflate(R.layout.dialog_connection_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectionFailedBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom. If both leftText and tvSubTitle were missing, only leftText would
    // be reported, because it is checked first.
    missingId: {
      id = R.id.dialogProgressBar;
      ProgressBar dialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressBar == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.llHavingProblem;
      LinearLayout llHavingProblem = ViewBindings.findChildViewById(rootView, id);
      if (llHavingProblem == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The layout id is rl_try_again while the field is rlTryAgain. Only the R.id constant
      // matters for the lookup.
      id = R.id.rl_try_again;
      RelativeLayout rlTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (rlTryAgain == null) {
        break missingId;
      }

      id = R.id.tvChangeNetworkPassword;
      TextView tvChangeNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNetworkPassword == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Needs a LinearLayout root; the eight children are passed in the same order the constructor
      // declares them.
      return new DialogConnectionFailedBinding((LinearLayout) rootView, dialogProgressBar,
          dialogTitle, leftText, llHavingProblem, rightText, rlTryAgain, tvChangeNetworkPassword,
          tvSubTitle);
    }
    // Builds the message from whichever id was current at the break, resolved to its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
