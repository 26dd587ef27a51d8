/*
 * Holds typed references to the app bar, toolbar, toolbar title and list view inside an inflated
 * podcast queue layout whose root is a CoordinatorLayout. Callers use inflate, which creates the
 * tree from the layout resource and hands it to bind, or they call bind on a tree they already
 * have. bind resolves the four children in order and throws a NullPointerException naming the
 * first one missing, so the constructor is reached only with every field non-null.
 */
package sg.com.selsadex.appbt.databinding;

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

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.app.views.customs.SphAppBarLayout;

public final class FragmentPodcastQueueDownloadBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind casts the root to CoordinatorLayout to fill it, so the
   * layout's root element must be of that class.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SphAppBarLayout appBar;

  @NonNull
  public final RecyclerView podcastListingRecyclerView;

  @NonNull
  public final Toolbar podcastListingToolbar;

  @NonNull
  public final AppCompatTextView podcastListingToolbarTitle;

  public FragmentPodcastQueueDownloadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SphAppBarLayout appBar, @NonNull RecyclerView podcastListingRecyclerView,
      @NonNull Toolbar podcastListingToolbar,
      @NonNull AppCompatTextView podcastListingToolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.podcastListingRecyclerView = podcastListingRecyclerView;
    this.podcastListingToolbar = podcastListingToolbar;
    this.podcastListingToolbarTitle = podcastListingToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastQueueDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached; the caller
    // has to add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastQueueDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be generated, but attaching is left to the addView
    // below; passing true with a null parent throws there.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.fragment_podcast_queue_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastQueueDownloadBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Any break skips the constructor call; e.g. with appBar and the recycler view present but the
    // toolbar absent, id ends as the toolbar's id and the throw names it.
    missingId: {
      id = R.id.appBar;
      SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.podcast_listing_recycler_view;
      RecyclerView podcastListingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (podcastListingRecyclerView == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.podcastListingToolbar;
      Toolbar podcastListingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (podcastListingToolbar == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.podcastListingToolbarTitle;
      AppCompatTextView podcastListingToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastListingToolbarTitle == null) {
        break missingId;
      }

      return new FragmentPodcastQueueDownloadBinding((CoordinatorLayout) rootView, appBar,
          podcastListingRecyclerView, podcastListingToolbar, podcastListingToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
