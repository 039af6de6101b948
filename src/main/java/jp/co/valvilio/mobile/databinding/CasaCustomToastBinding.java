/*
 * Gives typed access to the casa_custom_toast layout, whose LinearLayout root holds one required
 * TextView. The inflate overloads build the tree and delegate to bind, which looks up only the
 * text view. toastLayoutRoot is the root view itself, so it and getRoot return the same object.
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

public final class CasaCustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout toastLayoutRoot;

  private CasaCustomToastBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull LinearLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.text = text;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasaCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasaCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.casa_custom_toast, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasaCustomToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      // text is the only child looked up, so it is the only id that can reach the exception.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Not looked up, because the root view is this view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout toastLayoutRoot = (LinearLayout) rootView;

      return new CasaCustomToastBinding((LinearLayout) rootView, text, toastLayoutRoot);
    }
    // Converts the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
