/*
 * Binds the views of the gambit_container_podcast_actions layout, a LinearLayout holding a
 * divider, a download progress bar and four text actions. The inflate overloads create the tree
 * and hand its root to bind. bind resolves the six children in a fixed order and fails fast with a
 * NullPointerException naming the first ID it could not find.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitContainerPodcastActionsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  public final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ContentLoadingProgressBar progressPodcastDownload;

  @NonNull
  public final GambitTextView tvPodcastAddQueue;

  @NonNull
  public final GambitTextView tvPodcastDownload;

  @NonNull
  public final GambitTextView tvPodcastDownloading;

  @NonNull
  public final GambitTextView tvPodcastShare;

  public GambitContainerPodcastActionsBinding(LinearLayout rootView, View line,
      ContentLoadingProgressBar progressPodcastDownload,
      GambitTextView tvPodcastAddQueue, GambitTextView tvPodcastDownload,
      GambitTextView tvPodcastDownloading, GambitTextView tvPodcastShare) {
    this.rootView = rootView;
    this.line = line;
    this.progressPodcastDownload = progressPodcastDownload;
    this.tvPodcastAddQueue = tvPodcastAddQueue;
    this.tvPodcastDownload = tvPodcastDownload;
    this.tvPodcastDownloading = tvPodcastDownloading;
    this.tvPodcastShare = tvPodcastShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitContainerPodcastActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitContainerPodcastActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which is
    // what bind expects; attaching, if requested, is done by the explicit addView.
    View root = inflater.inflate(CardResources.layout.gambit_container_podcast_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitContainerPodcastActionsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so breaking out of this block always leaves the failing
    // ID in id for the error message below.
    missingId: {
      id = CardResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = CardResources.id.progressPodcastDownload;
      // findChildViewById is generic, so the result is cast to the declared type; a view with this
      // ID of another class fails with ClassCastException rather than returning null.
      ContentLoadingProgressBar progressPodcastDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressPodcastDownload == null) {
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

      id = CardResources.id.tvPodcastShare;
      GambitTextView tvPodcastShare = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastShare == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed.
      return new GambitContainerPodcastActionsBinding((LinearLayout) rootView, line,
          progressPodcastDownload, tvPodcastAddQueue, tvPodcastDownload, tvPodcastDownloading,
          tvPodcastShare);
    }
    // The message carries the resolved resource name, which is easier to match against the layout
    // file than the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
