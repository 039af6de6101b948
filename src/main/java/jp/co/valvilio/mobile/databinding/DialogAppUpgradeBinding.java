/*
 * Wraps the dialog_app_upgrade layout in a typed holder for its views. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up six child views by id, in a fixed
 * order, and gives up at the first one that is absent. When every view is found, it casts the root
 * to LinearLayout and stores the root and its children in final fields, so the binding keeps
 * pointing at those same view objects for as long as it lives.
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

import com.welvador.casa.utils.NeomorphFrameLayout;

import jp.co.valvilio.mobile.R;

public final class DialogAppUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeomorphFrameLayout btUpdateNow;

  @NonNull
  public final LinearLayout llReleaseNote;

  @NonNull
  public final NeomorphFrameLayout neoLater;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvReleaseNote;

  @NonNull
  public final TextView tvReleasedDate;

  private DialogAppUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull NeomorphFrameLayout btUpdateNow, @NonNull LinearLayout llReleaseNote,
      @NonNull NeomorphFrameLayout neoLater, @NonNull TextView tvNewVersion,
      @NonNull TextView tvReleaseNote, @NonNull TextView tvReleasedDate) {
    this.rootView = rootView;
    this.btUpdateNow = btUpdateNow;
    this.llReleaseNote = llReleaseNote;
    this.neoLater = neoLater;
    this.tvNewVersion = tvNewVersion;
    this.tvReleaseNote = tvReleaseNote;
    this.tvReleasedDate = tvReleasedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received. The narrower return type spares callers a
    // cast from View.
    return rootView;
  }

  @NonNull
  public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached, and the caller has to place
    // it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. Passing parent only lets the inflater give the root
    // layout params of the parent's type; the real attach happens through addView below, and only
    // when attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_app_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpgradeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each break leaves id set to the view that failed. For example, if btUpdateNow is found but
    // llReleaseNote is not, the message names llReleaseNote and the four later lookups never run.
    missingId: {
      id = R.id.btUpdateNow;
      NeomorphFrameLayout btUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateNow == null) {
        break missingId;
      }

      id = R.id.llReleaseNote;
      LinearLayout llReleaseNote = ViewBindings.findChildViewById(rootView, id);
      if (llReleaseNote == null) {
        break missingId;
      }

      id = R.id.neoLater;
      NeomorphFrameLayout neoLater = ViewBindings.findChildViewById(rootView, id);
      if (neoLater == null) {
        break missingId;
      }

      id = R.id.tvNewVersion;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tvReleaseNote;
      TextView tvReleaseNote = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseNote == null) {
        break missingId;
      }

      id = R.id.tvReleasedDate;
      TextView tvReleasedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleasedDate == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogAppUpgradeBinding((LinearLayout) rootView, btUpdateNow, llReleaseNote,
          neoLater, tvNewVersion, tvReleaseNote, tvReleasedDate);
    }
    // Turns the numeric id into its full package:type/entry name so the exception message can name
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
