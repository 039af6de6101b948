/*
 * Binds the toolbar_rakuten_casa layout, giving typed access to its Toolbar root, two image views
 * and a title text view. Both inflate overloads end in bind, which looks the children up by id in
 * a fixed order. If all are found, bind builds the binding through the private constructor;
 * otherwise it throws, naming the first id it could not find. The fields are final, so a binding
 * always points at the same views.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class ToolbarRakutenCasaBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivAddMoreDevice;

  @NonNull
  public final AppCompatImageView ivDeleteDevice;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Only bind calls this, and only after all three lookups succeed, so no field is ever null.
   */
  private ToolbarRakutenCasaBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView ivAddMoreDevice, @NonNull AppCompatImageView ivDeleteDevice,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.ivAddMoreDevice = ivAddMoreDevice;
    this.ivDeleteDevice = ivDeleteDevice;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRakutenCasaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRakutenCasaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams from the
    // parent, and attaching is left to the step below. A true attachToParent needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.toolbar_rakuten_casa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRakutenCasaBinding bind(@NonNull View rootView) {
    // The first child view not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivAddMoreDevice;
      AppCompatImageView ivAddMoreDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMoreDevice == null) {
        break missingId;
      }

      id = R.id.ivDeleteDevice;
      AppCompatImageView ivDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteDevice == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be an androidx Toolbar; any other root type throws
      // ClassCastException here.
      return new ToolbarRakutenCasaBinding((Toolbar) rootView, ivAddMoreDevice, ivDeleteDevice,
          toolbarTitle);
    }
    // id still holds the value set just before the failed lookup. If ivDeleteDevice is absent,
    // toolbar_title is never searched and the message names ivDeleteDevice in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
