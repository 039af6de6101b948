/*
 * Gives typed access to the card_ssid_group layout, whose LinearLayout root holds six required
 * children, including a RecyclerView and two text views. The field set and lookup order match
 * BlockedDeviceAdapterBinding, but this class inflates a different layout resource. Both inflate
 * overloads end in bind, which resolves each child by id and either returns a complete instance or
 * throws on the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class CardSsidGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final LinearLayout neoCard;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final AppCompatTextView tvBand;

  @NonNull
  public final AppCompatTextView tvSsid;

  @NonNull
  public final View viewDivider;

  private CardSsidGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull LinearLayout neoCard,
      @NonNull RecyclerView rvChild, @NonNull AppCompatTextView tvBand,
      @NonNull AppCompatTextView tvSsid, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.neoCard = neoCard;
    this.rvChild = rvChild;
    this.tvBand = tvBand;
    this.tvSsid = tvSsid;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSsidGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are produced and the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSsidGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root rather than the parent; parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.card_ssid_group, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSsidGroupBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id at the view that was not found, and the constructor is skipped;
    // lookups follow field order, so later views are never checked once one is missing.
    missingId: {
      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.neoCard;
      LinearLayout neoCard = ViewBindings.findChildViewById(rootView, id);
      if (neoCard == null) {
        break missingId;
      }

      id = R.id.rvChild;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tvBand;
      AppCompatTextView tvBand = ViewBindings.findChildViewById(rootView, id);
      if (tvBand == null) {
        break missingId;
      }

      id = R.id.tvSsid;
      AppCompatTextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CardSsidGroupBinding((LinearLayout) rootView, imgArrow, neoCard, rvChild, tvBand,
          tvSsid, viewDivider);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
