/*
 * Holds typed references to the view_autoplay_video layout: a ConstraintLayout root and nine
 * children. They are audio, play and replay controls, a preview image, a nested video container, a
 * duration label, a frame layout with an overlay image, and a seek bar. inflate creates the layout
 * unattached, adds it to a parent when asked, and calls bind. bind resolves the nine children by
 * id in a fixed order and builds the holder only if each one is found. Otherwise it throws with
 * the name of the first missing id.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.views.components.GambitImageView;

public final class ViewAutoplayVideoBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the inflated view cast to ConstraintLayout only after all
   * nine lookups succeed.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton audioButton;

  @NonNull
  public final GambitImageView imgVideo;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final AppCompatImageView replayButton;

  /**
   * This is a separate ConstraintLayout found by its own id, not the root. Code that needs the
   * root should use rootView or getRoot.
   */
  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final AppCompatTextView videoDuration;

  @NonNull
  public final FrameLayout videoFrameLayout;

  @NonNull
  public final AppCompatImageView videoFrameOverlay;

  @NonNull
  public final SeekBar videoProgressBar;

  public ViewAutoplayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton audioButton, @NonNull GambitImageView imgVideo,
      @NonNull AppCompatImageView playButton, @NonNull AppCompatImageView replayButton,
      @NonNull ConstraintLayout videoContainer, @NonNull AppCompatTextView videoDuration,
      @NonNull FrameLayout videoFrameLayout, @NonNull AppCompatImageView videoFrameOverlay,
      @NonNull SeekBar videoProgressBar) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.imgVideo = imgVideo;
    this.playButton = playButton;
    this.replayButton = replayButton;
    this.videoContainer = videoContainer;
    this.videoDuration = videoDuration;
    this.videoFrameLayout = videoFrameLayout;
    this.videoFrameOverlay = videoFrameOverlay;
    this.videoProgressBar = videoProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutoplayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutoplayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the inflated root as the result. The parent is still used to
    // build its layout parameters.
    View root = inflater.inflate(CardResources.layout.view_autoplay_video, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutoplayVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    // The nine lookups follow field order, from audioButton through videoProgressBar. Each assigns
    // id before searching, so the throw reports whichever view failed first. For example, if
    // videoDuration and videoProgressBar are both absent, only videoDuration is named, and the
    // later lookups never run.
    missingId: {
      id = CardResources.id.audioButton;
      AppCompatImageButton audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = CardResources.id.imgVideo;
      GambitImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = CardResources.id.playButton;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = CardResources.id.replayButton;
      AppCompatImageView replayButton = ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }

      id = CardResources.id.videoContainer;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = CardResources.id.videoDuration;
      AppCompatTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = CardResources.id.videoFrameLayout;
      FrameLayout videoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameLayout == null) {
        break missingId;
      }

      id = CardResources.id.videoFrameOverlay;
      AppCompatImageView videoFrameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameOverlay == null) {
        break missingId;
      }

      id = CardResources.id.videoProgressBar;
      SeekBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      // A wrong root type surfaces as ClassCastException only after every child has been found, so
      // missing children are reported first.
      return new ViewAutoplayVideoBinding((ConstraintLayout) rootView, audioButton, imgVideo,
          playButton, replayButton, videoContainer, videoDuration, videoFrameLayout,
          videoFrameOverlay, videoProgressBar);
    }
    // The full resource name replaces the numeric id in the exception message, so the missing view
    // can be identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
