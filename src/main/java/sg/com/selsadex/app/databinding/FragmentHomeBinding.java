/*
 * Binds the home screen layout, whose root is a CoordinatorLayout: inflate builds fragment_home
 * and bind looks up six children in order. The three included sub-layouts, refreshDataLayout,
 * refreshLayout and toolBarHome, are wrapped in their own bindings. The resulting object therefore
 * exposes plain views for the list, the shimmer view and the swipe-refresh container, and nested
 * bindings for the rest. The first missing id ends binding with a NullPointerException naming it.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import sg.com.selsadex.app.AppResources;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutRefreshBinding refreshDataLayout;

  @NonNull
  public final LayoutRefreshUpdatedTimeBinding refreshLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerHomeView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarHomeBinding toolBarHome;

  /**
   * Takes already-bound sub-layouts rather than raw views and stores every argument unchecked;
   * bind is where each one is verified.
   */
  public FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutRefreshBinding refreshDataLayout,
      @NonNull LayoutRefreshUpdatedTimeBinding refreshLayout,
      @NonNull ShimmerFrameLayout shimmerHomeView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarHomeBinding toolBarHome) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshDataLayout = refreshDataLayout;
    this.refreshLayout = refreshLayout;
    this.shimmerHomeView = shimmerHomeView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBarHome = toolBarHome;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while a non-null parent still provides
    // layout params.
    View root = inflater.inflate(AppResources.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = AppResources.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.refreshDataLayout;
      // An included layout is found as a plain View, because its concrete type is decided by that
      // layout.
      View refreshDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshDataLayout == null) {
        break missingId;
      }
      // Binding the included layout checks its own children too, so a missing view inside it
      // throws from this call rather than from the lookups here.
      LayoutRefreshBinding binding_refreshDataLayout = LayoutRefreshBinding.bind(refreshDataLayout);

      id = AppResources.id.refreshLayout;
      View refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // Same wrapping as refreshDataLayout, done before the shimmer and swipe-refresh lookups
      // continue in order.
      LayoutRefreshUpdatedTimeBinding binding_refreshLayout = LayoutRefreshUpdatedTimeBinding.bind(refreshLayout);

      id = AppResources.id.shimmerHomeView;
      ShimmerFrameLayout shimmerHomeView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHomeView == null) {
        break missingId;
      }

      id = AppResources.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = AppResources.id.toolBarHome;
      View toolBarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolBarHome == null) {
        break missingId;
      }
      // toolBarHome is the last lookup, so every earlier view and sub-binding must already have
      // succeeded to reach it.
      ToolbarHomeBinding binding_toolBarHome = ToolbarHomeBinding.bind(toolBarHome);

      // The cast needs a CoordinatorLayout root; another root type throws ClassCastException even
      // when every child was found.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, recyclerView,
          binding_refreshDataLayout, binding_refreshLayout, shimmerHomeView, swipeRefreshLayout,
          binding_toolBarHome);
    }
    // On a break, id holds the failing lookup, and getResourceName yields its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
