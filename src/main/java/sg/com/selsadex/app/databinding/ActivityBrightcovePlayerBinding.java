/*
 * Wraps the inflated activity_brightcove_player layout and holds typed references to the video
 * frame, the Brightcove ExoPlayer video view and the included media controller. inflate builds the
 * views, and bind checks the three children by id in order. bind wraps the controller in
 * ZbMediaPlayerControllerBinding and throws, naming the first missing child. getRoot returns the
 * ConstraintLayout root.
 */
package sg.com.selsadex.app.databinding;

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

import sg.com.selsadex.app.AppResources;

public final class ActivityBrightcovePlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout layoutVideoView;

  /**
   * The media controller is an included layout, so it is exposed through its own binding class.
   */
  @NonNull
  public final ZbMediaPlayerControllerBinding mediaController;

  @NonNull
  public final BrightcoveExoPlayerVideoView viewBrightcoveVideo;

  public final ConstraintLayout rootView;

  public ActivityBrightcovePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutVideoView,
      @NonNull ZbMediaPlayerControllerBinding mediaController,
      @NonNull BrightcoveExoPlayerVideoView viewBrightcoveVideo) {
    this.rootView = rootView;
    this.layoutVideoView = layoutVideoView;
    this.mediaController = mediaController;
    this.viewBrightcoveVideo = viewBrightcoveVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrightcovePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrightcovePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below so that bind can run
    // on the root whether or not it is attached.
    View root = inflater.inflate(AppResources.layout.activity_brightcove_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrightcovePlayerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that child, which the code after the block
    // turns into the error message.
    missingId: {
      id = AppResources.id.layoutVideoView;
      FrameLayout layoutVideoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoView == null) {
        break missingId;
      }

      id = AppResources.id.media_controller;
      View mediaController = ViewBindings.findChildViewById(rootView, id);
      if (mediaController == null) {
        break missingId;
      }
      // The controller is bound before the video view is looked up, so a fault inside the
      // controller layout is reported first.
      ZbMediaPlayerControllerBinding binding_mediaController = ZbMediaPlayerControllerBinding.bind(mediaController);

      id = AppResources.id.viewBrightcoveVideo;
      BrightcoveExoPlayerVideoView viewBrightcoveVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewBrightcoveVideo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ActivityBrightcovePlayerBinding((ConstraintLayout) rootView, layoutVideoView,
          binding_mediaController, viewBrightcoveVideo);
    }
    // getResourceName turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
