/*
 * Binds the R.layout.fragment_setup_guide tree to six final fields, one ImageView and five
 * TextViews, under a LinearLayout root. inflate creates the tree and passes it to bind, which
 * looks each child up in turn and either builds the binding or throws with the resource name of
 * the first id it could not find. The binding stores only these references.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

public final class FragmentSetupGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the platform ImageView, whereas the other bindings use the AppCompat variants, so
   * only ImageView methods are available on it.
   */
  @NonNull
  public final ImageView imgProductSetupGuide;

  /**
   * Declared as a TextView and found under the snake_case id neo_view_setup_guide, so the layout
   * must put a TextView or subclass at that id.
   */
  @NonNull
  public final TextView neoViewSetupGuide;

  @NonNull
  public final TextView tvSetupCompleted;

  @NonNull
  public final TextView tvSetupGuideText1;

  @NonNull
  public final TextView tvSetupGuideText2;

  @NonNull
  public final TextView tvSetupGuideText3;

  private FragmentSetupGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProductSetupGuide, @NonNull TextView neoViewSetupGuide,
      @NonNull TextView tvSetupCompleted, @NonNull TextView tvSetupGuideText1,
      @NonNull TextView tvSetupGuideText2, @NonNull TextView tvSetupGuideText3) {
    this.rootView = rootView;
    this.imgProductSetupGuide = imgProductSetupGuide;
    this.neoViewSetupGuide = neoViewSetupGuide;
    this.tvSetupCompleted = tvSetupCompleted;
    this.tvSetupGuideText1 = tvSetupGuideText1;
    this.tvSetupGuideText2 = tvSetupGuideText2;
    this.tvSetupGuideText3 = tvSetupGuideText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has to be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation and done manually only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setup_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // After a break, id still holds the id of the lookup that failed, so the throw below names
    // that view and none of the later lookups run.
    missingId: {
      id = R.id.imgProductSetupGuide;
      ImageView imgProductSetupGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgProductSetupGuide == null) {
        break missingId;
      }

      // Assigning the generic result to a TextView casts it, so a view of an unrelated class at
      // this id raises a ClassCastException here.
      id = R.id.neo_view_setup_guide;
      TextView neoViewSetupGuide = ViewBindings.findChildViewById(rootView, id);
      if (neoViewSetupGuide == null) {
        break missingId;
      }

      id = R.id.tvSetupCompleted;
      TextView tvSetupCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupCompleted == null) {
        break missingId;
      }

      id = R.id.tvSetupGuideText1;
      TextView tvSetupGuideText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupGuideText1 == null) {
        break missingId;
      }

      id = R.id.tvSetupGuideText2;
      TextView tvSetupGuideText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupGuideText2 == null) {
        break missingId;
      }

      id = R.id.tvSetupGuideText3;
      TextView tvSetupGuideText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupGuideText3 == null) {
        break missingId;
      }

      return new FragmentSetupGuideBinding((LinearLayout) rootView, imgProductSetupGuide,
          neoViewSetupGuide, tvSetupCompleted, tvSetupGuideText1, tvSetupGuideText2,
          tvSetupGuideText3);
    }
    // Looks up the full resource name of the failing id for the message; for example, a missing
    // tvSetupGuideText3 leaves id as R.id.tvSetupGuideText3 after five successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
