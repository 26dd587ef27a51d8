/*
 * Binds the section-feed layout: a coordinator root with an app bar, toolbar, refreshable list,
 * shimmer placeholder and two included sub-layouts. inflate inflates the layout and passes it to
 * bind, which resolves each child in order. For the playlist and refresh-time entries, bind wraps
 * the found view in that sub-layout's own binding type, so those fields expose bindings rather
 * than raw views. The first id that cannot be found aborts binding with an exception naming it.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.app.views.customs.SphAppBarLayout;
import sg.com.selsadex.uikit.main.ui.recylerview.CommonRecyclerView;

public final class FragmentSectionFeedBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SphAppBarLayout appBar;

  /**
   * A binding for the included playlist entry, not a view; reach its views through its fields and
   * its top view through getRoot.
   */
  @NonNull
  public final PlaylistEntryBinding playlist;

  @NonNull
  public final CommonRecyclerView recyclerView;

  /**
   * A binding for the included refresh-time layout, built from the view found under the
   * refreshLayout id.
   */
  @NonNull
  public final LayoutRefreshUpdatedTimeBinding refreshLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerSectionFeedView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  public FragmentSectionFeedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SphAppBarLayout appBar, @NonNull PlaylistEntryBinding playlist,
      @NonNull CommonRecyclerView recyclerView,
      @NonNull LayoutRefreshUpdatedTimeBinding refreshLayout,
      @NonNull ShimmerFrameLayout shimmerSectionFeedView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.playlist = playlist;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shimmerSectionFeedView = shimmerSectionFeedView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params; attaching is done
    // separately below.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.fragment_section_feed, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionFeedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here, so the first missing id in this order is the one reported.
    missingId: {
      id = R.id.appBar;
      SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.playlist;
      View playlist = ViewBindings.findChildViewById(rootView, id);
      if (playlist == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null; any exception
      // it throws propagates out of this method unchanged.
      PlaylistEntryBinding binding_playlist = PlaylistEntryBinding.bind(playlist);

      // The ids in this method come from several R classes; each is still a plain int that
      // getResourceName can resolve for the error message.
      id = sg.com.selsadex.composescreen.R.id.recyclerView;
      CommonRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.refreshLayout;
      View refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // As with the playlist, the raw view is replaced by its binding, and only the binding is
      // stored in the instance.
      LayoutRefreshUpdatedTimeBinding binding_refreshLayout = LayoutRefreshUpdatedTimeBinding.bind(refreshLayout);

      id = sg.com.selsadex.appbt.R.id.shimmerSectionFeedView;
      ShimmerFrameLayout shimmerSectionFeedView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSectionFeedView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = com.lotame.android.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type fails with a
      // ClassCastException after all lookups succeeded.
      return new FragmentSectionFeedBinding((CoordinatorLayout) rootView, appBar,
          binding_playlist, recyclerView, binding_refreshLayout, shimmerSectionFeedView,
          swipeRefreshLayout, toolbar);
    }
    // Converts the last tried id into a resource name so the message identifies which required
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
