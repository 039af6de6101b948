/*
 * Gives typed access to the card_ssid_group_child layout: a LinearLayout root with a single
 * required text view, deviceName. The inflate overloads create the tree and delegate to bind,
 * which finds deviceName by id and throws if it is absent. An instance therefore exists only when
 * both the root cast and the lookup succeed.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class CardSsidGroupChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView deviceName;

  private CardSsidGroupChildBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView deviceName) {
    this.rootView = rootView;
    this.deviceName = deviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSsidGroupChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSsidGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the result; attaching is done separately below.
    View root = inflater.inflate(R.layout.card_ssid_group_child, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSsidGroupChildBinding bind(@NonNull View rootView) {
    int id;
    // deviceName is the only lookup, so it is the only id the exception can report.
    missingId: {
      id = R.id.deviceName;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new CardSsidGroupChildBinding((LinearLayout) rootView, deviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
