/*
 * Gives typed access to the home screen layout: a list, a swipe-to-refresh container, a shimmer
 * view and three included layouts (two refresh layouts and a toolbar), each included layout
 * wrapped in its own binding. inflate builds the tree from the sg.com.selsadex.appbt.R layout and
 * calls bind. bind looks up six ids in field order and binds each included layout as soon as it is
 * found. It builds the binding only when every lookup succeeds, and otherwise it throws naming the
 * first missing id.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.composescreen.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * bind casts the given root to CoordinatorLayout, so the layout's root must be of that type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The included layouts are held as their bindings, and their own views are reached through them.
   */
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
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from sg.com.selsadex.appbt.R. The view ids below come from three different R
    // classes.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // This id comes from the imported sg.com.selsadex.composescreen.R.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id and the others marked sg.com.selsadex.appbt.R are read from that class, not from the
      // import.
      id = sg.com.selsadex.appbt.R.id.refreshDataLayout;
      View refreshDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshDataLayout == null) {
        break missingId;
      }
      // The included layout is bound here, so its inner lookups run before the remaining ids below
      // are searched.
      LayoutRefreshBinding binding_refreshDataLayout = LayoutRefreshBinding.bind(refreshDataLayout);

      id = sg.com.selsadex.appbt.R.id.refreshLayout;
      View refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      LayoutRefreshUpdatedTimeBinding binding_refreshLayout = LayoutRefreshUpdatedTimeBinding.bind(refreshLayout);

      id = sg.com.selsadex.appbt.R.id.shimmerHomeView;
      ShimmerFrameLayout shimmerHomeView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHomeView == null) {
        break missingId;
      }

      // Of the six ids in this method, only this one is taken from com.zb.sph.zaobaosingapore.R.
      id = com.zb.sph.zaobaosingapore.R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.toolBarHome;
      View toolBarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolBarHome == null) {
        break missingId;
      }
      ToolbarHomeBinding binding_toolBarHome = ToolbarHomeBinding.bind(toolBarHome);

      // Reached only after all six lookups succeed. rootView is cast to CoordinatorLayout, so a
      // root of another type throws ClassCastException.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, recyclerView,
          binding_refreshDataLayout, binding_refreshLayout, shimmerHomeView, swipeRefreshLayout,
          binding_toolBarHome);
    }
    // If toolBarHome is missing, id is sg.com.selsadex.appbt.R.id.toolBarHome, since the five
    // earlier views were found. getResourceName turns that id into the resource's full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
