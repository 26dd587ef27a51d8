/*
 * Binds the activity_main layout, whose root ConstraintLayout holds a bottom navigation view, a
 * dialog ComposeView, a player host layout and two plain views. inflate produces the view tree,
 * and bind resolves each child by ID in a fixed order. The container field is not looked up by ID;
 * it is filled from the root. If any looked-up child is missing, bind throws naming it.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import sg.com.selsadex.app.AppResources;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  /**
   * Refers to the same object as rootView, so it can never cause a missing-view error in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ComposeView dialogComposeView;

  @NonNull
  public final ConstraintLayout playerHostFragment;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewPlayerHostFragment;

  /**
   * Assigns the views as given without checking that container and rootView match; bind is what
   * passes the root for both.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavView, @NonNull ConstraintLayout container,
      @NonNull ComposeView dialogComposeView, @NonNull ConstraintLayout playerHostFragment,
      @NonNull View viewLine, @NonNull View viewPlayerHostFragment) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.container = container;
    this.dialogComposeView = dialogComposeView;
    this.playerHostFragment = playerHostFragment;
    this.viewLine = viewLine;
    this.viewPlayerHostFragment = viewPlayerHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root while still using the parent for layout
    // params; the parent is required non-null only when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Within this block, id is reassigned before each lookup, so a break carries the ID of the
    // view that came back null.
    missingId: {
      id = AppResources.id.bottomNavView;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      // The root layout itself is the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Because the root was already cast for container just above, a root of another type fails
      // there with ClassCastException, before this lookup and not with the missing-view error.
      id = AppResources.id.dialogComposeView;
      ComposeView dialogComposeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogComposeView == null) {
        break missingId;
      }

      id = AppResources.id.playerHostFragment;
      ConstraintLayout playerHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (playerHostFragment == null) {
        break missingId;
      }

      id = AppResources.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = AppResources.id.viewPlayerHostFragment;
      View viewPlayerHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerHostFragment == null) {
        break missingId;
      }

      // The root is cast again here, and the same object is passed for both rootView and
      // container.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavView, container,
          dialogComposeView, playerHostFragment, viewLine, viewPlayerHostFragment);
    }
    // For example, a layout lacking viewLine gets this far with id set to viewLine's ID, and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
