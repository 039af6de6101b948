/*
 * Wraps the fragment_menu layout in a binding whose final fields give direct access to two
 * LinearLayout rows, a NeomorphFrameLayout and two AppCompatTextView fields. The inflate overloads
 * create the view tree and pass its root to bind, while bind alone can wrap a tree that already
 * exists. bind checks the five ids one after another and either returns a complete binding or
 * throws naming the first absent id.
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

import com.welvador.casa.utils.NeomorphFrameLayout;

import jp.co.valvilio.mobile.R;

/**
 * Binding for fragment_menu. neoLogout is typed as NeomorphFrameLayout from com.welvador.casa.utils.
 * The view under that id must be of that class, or the assignment in bind fails with
 * ClassCastException.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSetupGuide;

  @NonNull
  public final LinearLayout llSoftwareUpdate;

  @NonNull
  public final NeomorphFrameLayout neoLogout;

  @NonNull
  public final AppCompatTextView tvUpgradeCounter;

  @NonNull
  public final AppCompatTextView tvVersionName;

  /**
   * Private, so the only way to get an instance is through bind, which has null-checked all five
   * views first.
   */
  private FragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSetupGuide,
      @NonNull LinearLayout llSoftwareUpdate, @NonNull NeomorphFrameLayout neoLogout,
      @NonNull AppCompatTextView tvUpgradeCounter, @NonNull AppCompatTextView tvVersionName) {
    this.rootView = rootView;
    this.llSetupGuide = llSetupGuide;
    this.llSoftwareUpdate = llSoftwareUpdate;
    this.neoLogout = neoLogout;
    this.tvUpgradeCounter = tvUpgradeCounter;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no parent layout params and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and not parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup leaves this block with id set to that lookup, skipping the constructor and
    // falling through to the throw below.
    missingId: {
      id = R.id.llSetupGuide;
      LinearLayout llSetupGuide = ViewBindings.findChildViewById(rootView, id);
      if (llSetupGuide == null) {
        break missingId;
      }

      id = R.id.llSoftwareUpdate;
      LinearLayout llSoftwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llSoftwareUpdate == null) {
        break missingId;
      }

      id = R.id.neoLogout;
      NeomorphFrameLayout neoLogout = ViewBindings.findChildViewById(rootView, id);
      if (neoLogout == null) {
        break missingId;
      }

      id = R.id.tvUpgradeCounter;
      AppCompatTextView tvUpgradeCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeCounter == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other class throws
      // ClassCastException.
      return new FragmentMenuBinding((LinearLayout) rootView, llSetupGuide, llSoftwareUpdate,
          neoLogout, tvUpgradeCounter, tvVersionName);
    }
    // If tvUpgradeCounter is missing, the three earlier lookups pass, id stays
    // R.id.tvUpgradeCounter, tvVersionName is never checked, and the message ends with
    // id/tvUpgradeCounter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
