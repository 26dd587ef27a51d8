/*
 * Binds the views of the gambit_container_podcast_actions_st layout, which holds a divider, a
 * progress bar wrapped in a RelativeLayout with a centre square view, and three text actions.
 * inflate creates the tree, detached or attached to a parent, and always passes the inflated root
 * to bind. bind checks the seven required children one by one in declaration order. It constructs
 * the binding only when none is missing, and otherwise reports the first missing ID by its
 * resource name.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitContainerPodcastActionsStBinding implements ViewBinding {
  /**
   * Holds the root cast to LinearLayout by bind; any other root type fails there with
   * ClassCastException.
   */
  public final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View progressCenterSquare;

  @NonNull
  public final ContentLoadingProgressBar progressPodcastDownload;

  @NonNull
  public final RelativeLayout progressPodcastDownloadContainer;

  @NonNull
  public final GambitTextView tvPodcastAddQueue;

  @NonNull
  public final GambitTextView tvPodcastDownload;

  @NonNull
  public final GambitTextView tvPodcastDownloading;

  public GambitContainerPodcastActionsStBinding(LinearLayout rootView, View line,
      View progressCenterSquare,
      ContentLoadingProgressBar progressPodcastDownload,
      RelativeLayout progressPodcastDownloadContainer,
      GambitTextView tvPodcastAddQueue, GambitTextView tvPodcastDownload,
      GambitTextView tvPodcastDownloading) {
    this.rootView = rootView;
    this.line = line;
    this.progressCenterSquare = progressCenterSquare;
    this.progressPodcastDownload = progressPodcastDownload;
    this.progressPodcastDownloadContainer = progressPodcastDownloadContainer;
    this.tvPodcastAddQueue = tvPodcastAddQueue;
    this.tvPodcastDownload = tvPodcastDownload;
    this.tvPodcastDownloading = tvPodcastDownloading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitContainerPodcastActionsStBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attaching, so layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitContainerPodcastActionsStBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value even when a parent is given, so
    // bind sees the layout's own views; the parent then only shapes the layout params, and it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(CardResources.layout.gambit_container_podcast_actions_st, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitContainerPodcastActionsStBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all seven checks: each sets id first, so after a
    // break id names the view that was absent.
    missingId: {
      id = CardResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = CardResources.id.progressCenterSquare;
      View progressCenterSquare = ViewBindings.findChildViewById(rootView, id);
      if (progressCenterSquare == null) {
        break missingId;
      }

      id = CardResources.id.progressPodcastDownload;
      ContentLoadingProgressBar progressPodcastDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressPodcastDownload == null) {
        break missingId;
      }

      // The container is a separate required view from the bar inside it, so removing either one
      // from the layout makes bind throw.
      id = CardResources.id.progressPodcastDownloadContainer;
      RelativeLayout progressPodcastDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressPodcastDownloadContainer == null) {
        break missingId;
      }

      id = CardResources.id.tvPodcastAddQueue;
      GambitTextView tvPodcastAddQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastAddQueue == null) {
        break missingId;
      }

      id = CardResources.id.tvPodcastDownload;
      GambitTextView tvPodcastDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastDownload == null) {
        break missingId;
      }

      id = CardResources.id.tvPodcastDownloading;
      GambitTextView tvPodcastDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastDownloading == null) {
        break missingId;
      }

      // All seven children exist at this point, so every field of the new binding is non-null.
      return new GambitContainerPodcastActionsStBinding((LinearLayout) rootView, line,
          progressCenterSquare, progressPodcastDownload, progressPodcastDownloadContainer,
          tvPodcastAddQueue, tvPodcastDownload, tvPodcastDownloading);
    }
    // getResourceName maps the failing integer ID to its name, for example one ending in
    // id/tvPodcastDownload, before it is placed in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
