/*
 * Holds typed references to the views of the fragment_podcast_queue_download layout: a
 * CoordinatorLayout root with an app bar, a RecyclerView, a toolbar and its title text. The
 * inflate overloads create the tree and call bind, which resolves every required child by id. If
 * any child is absent, bind throws instead of returning a partly filled holder. The four children
 * must exist in the layout, and the root must be a CoordinatorLayout.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.app.views.customs.SphAppBarLayout;

public final class FragmentPodcastQueueDownloadBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final SphAppBarLayout appBar;

    @NonNull
    public final RecyclerView podcastListingRecyclerView;

    @NonNull
    public final Toolbar podcastListingToolbar;

    @NonNull
    public final AppCompatTextView podcastListingToolbarTitle;

    public FragmentPodcastQueueDownloadBinding(@NonNull CoordinatorLayout root,
            @NonNull SphAppBarLayout appBar, @NonNull RecyclerView podcastListingRecyclerView,
            @NonNull Toolbar podcastListingToolbar,
            @NonNull AppCompatTextView podcastListingToolbarTitle) {
        this.root = root;
        this.appBar = appBar;
        this.podcastListingRecyclerView = podcastListingRecyclerView;
        this.podcastListingToolbar = podcastListingToolbar;
        this.podcastListingToolbarTitle = podcastListingToolbarTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPodcastQueueDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container layout params and never attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPodcastQueueDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. When attachToParent is true, the root is added to
        // parent afterwards, so parent must then be non-null.
        View root = inflater.inflate(AppResources.layout.fragment_podcast_queue_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentPodcastQueueDownloadBinding.bind(root);
    }

    @NonNull
    public static FragmentPodcastQueueDownloadBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups run in a fixed order: appBar, podcast_listing_recycler_view,
        // podcastListingToolbar, podcastListingToolbarTitle. Each one searches below rootView and
        // stops at the first null. Because id is overwritten just before each search, it still
        // holds the missing view's id after the break.
        missingId: {
            id = AppResources.id.appBar;
            SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = AppResources.id.podcast_listing_recycler_view;
            RecyclerView podcastListingRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (podcastListingRecyclerView == null) {
                break missingId;
            }

            id = AppResources.id.podcastListingToolbar;
            Toolbar podcastListingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (podcastListingToolbar == null) {
                break missingId;
            }

            id = AppResources.id.podcastListingToolbarTitle;
            AppCompatTextView podcastListingToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (podcastListingToolbarTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a CoordinatorLayout. Any other root type
            // throws ClassCastException here, after all four lookups succeed.
            return new FragmentPodcastQueueDownloadBinding((CoordinatorLayout) rootView, appBar,
                    podcastListingRecyclerView, podcastListingToolbar, podcastListingToolbarTitle);
        }
        // getResourceName turns the numeric id into a readable name for the message. A missing
        // view is reported as a NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
