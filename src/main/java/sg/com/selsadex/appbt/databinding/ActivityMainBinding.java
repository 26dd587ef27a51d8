/*
 * Turns the main activity layout into a typed object that holds its views. inflate builds the view
 * tree, and bind finds the bottom navigation view, a compose view, a player host ConstraintLayout
 * and two plain views. The constructor stores these views with the root. The container field is
 * not looked up at all: it is the root itself, so it and rootView refer to the same
 * ConstraintLayout. As in every bind here, the first missing id aborts with an exception that
 * carries its resource name.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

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
    // Shortcut for a detached binding; the caller installs getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report the missing view.
    int id;
    missingId: {
      id = R.id.bottomNavView;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      // The cast happens after only the first lookup, so a root that is not a ConstraintLayout
      // throws a ClassCastException here, before the remaining ids are checked. id is not
      // reassigned for container because it needs no lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dialogComposeView;
      ComposeView dialogComposeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogComposeView == null) {
        break missingId;
      }

      // The id comes from a different generated resource class than the others; it still has to
      // match a view inside this layout.
      id = com.zb.sph.zaobaosingapore.R.id.playerHostFragment;
      ConstraintLayout playerHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (playerHostFragment == null) {
        break missingId;
      }

      // viewLine and viewPlayerHostFragment are typed as plain View, so any view type with these
      // ids satisfies the lookup.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPlayerHostFragment;
      View viewPlayerHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerHostFragment == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as container; both parameters receive the
      // same object.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavView, container,
          dialogComposeView, playerHostFragment, viewLine, viewPlayerHostFragment);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
