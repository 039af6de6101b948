/*
 * Gives typed access to the card_route layout: a LinearLayout root with four required children,
 * namely an image view, a nested LinearLayout, the text view tvIp and a divider. The inflate
 * overloads create the tree and hand it to bind, which looks up each child by id and constructs
 * the object only when all four exist. Otherwise it throws, so fields of a live instance are never
 * null.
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

public final class CardRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final LinearLayout llRecyclerCard;

  @NonNull
  public final AppCompatTextView tvIp;

  @NonNull
  public final View viewDivider;

  private CardRouteBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgArrow,
      @NonNull LinearLayout llRecyclerCard, @NonNull AppCompatTextView tvIp,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.llRecyclerCard = llRecyclerCard;
    this.tvIp = tvIp;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.card_route, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRouteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and a break keeps the failing id; if tvIp is missing, for
    // example, imgArrow and llRecyclerCard were found and the message names tvIp.
    missingId: {
      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.llRecyclerCard;
      LinearLayout llRecyclerCard = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerCard == null) {
        break missingId;
      }

      id = R.id.tvIp;
      AppCompatTextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new CardRouteBinding((LinearLayout) rootView, imgArrow, llRecyclerCard, tvIp,
          viewDivider);
    }
    // Converts the id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
