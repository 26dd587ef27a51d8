/*
 * Holds typed references to the views of the fragment_section_feed layout, which has a
 * CoordinatorLayout root. The root holds an app bar and toolbar, a Compose error page, a shimmer
 * placeholder, a SmartRefreshLayout, a CommonRecyclerView and two included layouts. The inflate
 * overloads create the tree and hand it to bind. bind finds each child in a fixed order, binds the
 * two included layouts through their own holders, and throws on the first missing id. The holder's
 * fields are set once and stay final.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.app.views.customs.SmartRefreshLayout;
import sg.com.selsadex.app.views.customs.SphAppBarLayout;
import sg.com.selsadex.uikit.main.ui.recylerview.CommonRecyclerView;

public final class FragmentSectionFeedBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final SphAppBarLayout appBar;

    @NonNull
    public final ComposeView genericErrorPage;

    /**
     * Holder for the included playlist layout, built by PlaylistEntryBinding.bind from the view
     * with the playlist id. Its views are reached through this object.
     */
    @NonNull
    public final PlaylistEntryBinding playlist;

    @NonNull
    public final CommonRecyclerView recyclerView;

    /**
     * Despite the name, this is the holder of an included layout built with
     * LayoutRefreshUpdatedTimeBinding.bind. It is not the smartRefreshLayout view.
     */
    @NonNull
    public final LayoutRefreshUpdatedTimeBinding refreshLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerSectionFeedView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final Toolbar toolbar;

    public FragmentSectionFeedBinding(@NonNull CoordinatorLayout root,
            @NonNull SphAppBarLayout appBar, @NonNull ComposeView genericErrorPage,
            @NonNull PlaylistEntryBinding playlist, @NonNull CommonRecyclerView recyclerView,
            @NonNull LayoutRefreshUpdatedTimeBinding refreshLayout,
            @NonNull ShimmerFrameLayout shimmerSectionFeedView,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.genericErrorPage = genericErrorPage;
        this.playlist = playlist;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.shimmerSectionFeedView = shimmerSectionFeedView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSectionFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSectionFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached. Attaching happens explicitly afterwards, and only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(AppResources.layout.fragment_section_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentSectionFeedBinding.bind(root);
    }

    @NonNull
    public static FragmentSectionFeedBinding bind(@NonNull View rootView) {
        int id;
        // The order is appBar, genericErrorPage, playlist, recyclerView, refreshLayout,
        // shimmerSectionFeedView, smartRefreshLayout, toolbar. id is set before each search, so
        // after a break it names the first missing view. For example, if both playlist and toolbar
        // were absent, only playlist would be reported.
        missingId: {
            id = AppResources.id.appBar;
            SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = AppResources.id.genericErrorPage;
            ComposeView genericErrorPage = ViewBindings.findChildViewById(rootView, id);
            if (genericErrorPage == null) {
                break missingId;
            }

            id = AppResources.id.playlist;
            View playlist = ViewBindings.findChildViewById(rootView, id);
            if (playlist == null) {
                break missingId;
            }
            // The included layout is bound immediately. If a view required inside it is missing,
            // PlaylistEntryBinding.bind throws its own exception, and recyclerView and the later
            // views are never looked up.
            PlaylistEntryBinding binding_playlist = PlaylistEntryBinding.bind(playlist);

            id = AppResources.id.recyclerView;
            CommonRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.id.refreshLayout;
            View refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            // Same pattern as the playlist: the included view is found by id, then wrapped by its
            // holder, whose bind may throw on its own missing children.
            LayoutRefreshUpdatedTimeBinding binding_refreshLayout = LayoutRefreshUpdatedTimeBinding.bind(refreshLayout);

            id = AppResources.id.shimmerSectionFeedView;
            ShimmerFrameLayout shimmerSectionFeedView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerSectionFeedView == null) {
                break missingId;
            }

            id = AppResources.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = AppResources.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This is reached only when all eight lookups succeeded. The cast requires the
            // layout's root to be a CoordinatorLayout.
            return new FragmentSectionFeedBinding((CoordinatorLayout) rootView, appBar,
                    genericErrorPage, binding_playlist, recyclerView, binding_refreshLayout,
                    shimmerSectionFeedView, smartRefreshLayout, toolbar);
        }
        // The numeric id of the first absent view becomes its resource name for a readable
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
