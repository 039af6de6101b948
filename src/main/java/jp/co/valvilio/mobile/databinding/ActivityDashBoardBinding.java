/*
 * Binds the dashboard layout, whose root is a DrawerLayout, to typed fields for an included app
 * bar, a navigation view and two version labels. inflate builds the view tree and hands its root
 * to bind. bind looks up each child by ID in turn and returns a filled binding, or throws naming
 * the first view it could not find. The included app bar gets its own binding from
 * AppBarMainBinding.bind, so a missing toolbar inside it also fails this bind.
 */
package jp.co.valvilio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import jp.co.valvilio.mobile.R;

/**
 * Object representing all the views inside the layout.
 * Allows accessing the views without using findViewById methods.
 * A single view in the layout is accessed using the view's ID.
 */
public final class ActivityDashBoardBinding implements ViewBinding {
  /**
   * Holds the same object as drawerLayout; getRoot returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * View object with ID app_bar_main,
   * bound with {@link AppBarMainBinding}
   */
  @NonNull
  public final AppBarMainBinding appBarMain;

  /**
   * The root view of the layout
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * View object with ID nav_view
   */
  @NonNull
  public final NavigationView navView;

  /**
   * View object with ID tv_version
   */
  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * View object with ID tv_version_test
   */
  @NonNull
  public final AppCompatTextView tvVersionTest;

  private ActivityDashBoardBinding(
      @NonNull DrawerLayout rootView,
      @NonNull AppBarMainBinding appBarMain,
      @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView,
      @NonNull AppCompatTextView tvVersion,
      @NonNull AppCompatTextView tvVersionTest
  ) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.tvVersion = tvVersion;
    this.tvVersionTest = tvVersionTest;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // Passing false means the inflater never attaches, and it returns the layout root; a non-null
    // parent still supplies layout parameters. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashBoardBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the constructor to the error path, with id still holding the ID whose
    // lookup failed.
    missingId: {
      id = R.id.app_bar_main;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      // This cast runs before the remaining lookups, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_test;
      AppCompatTextView tvVersionTest = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTest == null) {
        break missingId;
      }

      return new ActivityDashBoardBinding((DrawerLayout) rootView, binding_appBarMain,
          drawerLayout, navView, tvVersion, tvVersionTest);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; the
    // exception is a NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
