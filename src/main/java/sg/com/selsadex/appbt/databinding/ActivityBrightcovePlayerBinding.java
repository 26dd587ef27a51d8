/*
 * Holds typed references to the video player screen: a ConstraintLayout root, a FrameLayout
 * container, an included loading layout and a BrightcoveExoPlayerVideoView. inflate builds the
 * tree from R.layout.activity_brightcove_player and passes it to bind. bind finds each required
 * child by ID in order and either returns the filled binding or throws with the name of the first
 * missing ID.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

import sg.com.selsadex.appbt.R;

public final class ActivityBrightcovePlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutVideoView;

  /**
   * Despite its name, this field is the binding of an included loading layout, not a ProgressBar.
   * Its own widgets are reached through it.
   */
  @NonNull
  public final DialogLoadingBinding progressBar;

  @NonNull
  public final BrightcoveExoPlayerVideoView viewBrightcoveVideo;

  public ActivityBrightcovePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutVideoView, @NonNull DialogLoadingBinding progressBar,
      @NonNull BrightcoveExoPlayerVideoView viewBrightcoveVideo) {
    this.rootView = rootView;
    this.layoutVideoView = layoutVideoView;
    this.progressBar = progressBar;
    this.viewBrightcoveVideo = viewBrightcoveVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrightcovePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrightcovePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater, and the view is added by hand
    // below; a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_brightcove_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrightcovePlayerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed, and the message
    // below reports that ID.
    missingId: {
      id = R.id.layoutVideoView;
      FrameLayout layoutVideoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoView == null) {
        break missingId;
      }

      id = com.lotame.android.R.id.progressBar;
      // The included layout's root is fetched as a plain View and null-checked before
      // DialogLoadingBinding.bind wraps it.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      DialogLoadingBinding binding_progressBar = DialogLoadingBinding.bind(progressBar);

      // This ID comes from a different R class than the layout; it is looked up and reported the
      // same way as the others.
      id = com.zb.sph.zaobaosingapore.R.id.viewBrightcoveVideo;
      BrightcoveExoPlayerVideoView viewBrightcoveVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewBrightcoveVideo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityBrightcovePlayerBinding((ConstraintLayout) rootView, layoutVideoView,
          binding_progressBar, viewBrightcoveVideo);
    }
    // Only reached through a break; the resource name makes the exception say which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
