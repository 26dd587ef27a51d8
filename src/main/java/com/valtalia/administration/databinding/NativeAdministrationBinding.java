/*
 * Binds the screen shell: a BottomNavigationView, an AppBarLayout, a Toolbar and a FrameLayout
 * named nativeContainer, all children of a ConstraintLayout root. inflate builds the
 * native_administration layout and passes its root to bind, which looks the four views up in a
 * fixed order and stores them through the constructor. The first ID not found stops the lookups
 * and ends in a NullPointerException naming it. A root of another type throws ClassCastException
 * at the final cast.
 */
package com.valtalia.administration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtalia.administration.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NativeAdministrationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView nativeAdminstrationBottomNavigation;

  @NonNull
  public final AppBarLayout nativeAdminstrationTopBar;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns fields only; no argument is checked here.
   */
  public NativeAdministrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView nativeAdminstrationBottomNavigation,
      @NonNull AppBarLayout nativeAdminstrationTopBar, @NonNull FrameLayout nativeContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.nativeAdminstrationBottomNavigation = nativeAdminstrationBottomNavigation;
    this.nativeAdminstrationTopBar = nativeAdminstrationTopBar;
    this.nativeContainer = nativeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdministrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdministrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies layout params for the root,
    // and the addView below attaches it if asked.
    View root = inflater.inflate(R.layout.native_administration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdministrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.native_adminstration_bottom_navigation;
      // findChildViewById searches under rootView, so a matching ID on rootView itself would not
      // be found.
      BottomNavigationView nativeAdminstrationBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdminstrationBottomNavigation == null) {
        break missingId;
      }

      id = R.id.native_adminstration_top_bar;
      AppBarLayout nativeAdminstrationTopBar = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdminstrationTopBar == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      // The result is assigned to the AndroidX Toolbar type, so a view of an unrelated class with
      // this ID throws ClassCastException at the assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new NativeAdministrationBinding((ConstraintLayout) rootView,
          nativeAdminstrationBottomNavigation, nativeAdminstrationTopBar, nativeContainer, toolbar);
    }
    // Reached only by a break, with id holding the last ID attempted, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
