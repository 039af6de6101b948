/*
 * Binds the main layout, whose root is a LinearLayout, to a RecyclerView and six buttons. inflate
 * builds the tree and passes its root to bind. bind looks up the seven children in field order and
 * returns a binding only when all of them exist; otherwise it throws, naming the first ID not
 * found. The fields are public and final, so callers reach the views directly after a single bind.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.mobile.R;

/**
 * Object representing all the views inside the layout.
 * Allows accessing the views without using findViewById methods.
 * A single view in the layout is accessed using the view's ID.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the child views, it is not public.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * View object with ID rvGroup
   */
  @NonNull
  public final RecyclerView rvGroup;

  /**
   * View object with ID start_test
   */
  @NonNull
  public final Button startTest;

  /**
   * View object with ID start_test_1
   */
  @NonNull
  public final Button startTest1;

  /**
   * View object with ID start_test_2
   */
  @NonNull
  public final Button startTest2;

  /**
   * View object with ID start_test_3
   */
  @NonNull
  public final Button startTest3;

  /**
   * View object with ID start_test_4
   */
  @NonNull
  public final Button startTest4;

  /**
   * View object with ID start_test_5
   */
  @NonNull
  public final Button startTest5;

  private ActivityMainBinding(
      @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGroup,
      @NonNull Button startTest,
      @NonNull Button startTest1,
      @NonNull Button startTest2,
      @NonNull Button startTest3,
      @NonNull Button startTest4,
      @NonNull Button startTest5
  ) {
    this.rootView = rootView;
    this.rvGroup = rvGroup;
    this.startTest = startTest;
    this.startTest1 = startTest1;
    this.startTest2 = startTest2;
    this.startTest3 = startTest3;
    this.startTest4 = startTest4;
    this.startTest5 = startTest5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root rather than the parent, and a given
    // parent still supplies layout parameters. The addView below does the attach when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the failing view. For example, with
    // start_test_3 missing, the lookups for rvGroup, start_test, start_test_1 and start_test_2
    // succeed, and the message names start_test_3.
    missingId: {
      id = R.id.rvGroup;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.start_test;
      Button startTest = ViewBindings.findChildViewById(rootView, id);
      if (startTest == null) {
        break missingId;
      }

      id = R.id.start_test_1;
      Button startTest1 = ViewBindings.findChildViewById(rootView, id);
      if (startTest1 == null) {
        break missingId;
      }

      id = R.id.start_test_2;
      Button startTest2 = ViewBindings.findChildViewById(rootView, id);
      if (startTest2 == null) {
        break missingId;
      }

      id = R.id.start_test_3;
      Button startTest3 = ViewBindings.findChildViewById(rootView, id);
      if (startTest3 == null) {
        break missingId;
      }

      id = R.id.start_test_4;
      Button startTest4 = ViewBindings.findChildViewById(rootView, id);
      if (startTest4 == null) {
        break missingId;
      }

      id = R.id.start_test_5;
      Button startTest5 = ViewBindings.findChildViewById(rootView, id);
      if (startTest5 == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, rvGroup, startTest, startTest1,
          startTest2, startTest3, startTest4, startTest5);
    }
    // The reported name comes from resources in package:type/entry form; the thrown type is
    // NullPointerException though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
