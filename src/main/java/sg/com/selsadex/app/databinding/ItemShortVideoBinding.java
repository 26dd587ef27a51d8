/*
 * Binds the item_short_video layout: a ConstraintLayout root holding a ComposeView, a
 * GambitImageView, a FrameLayout and an included block bound through
 * ZbShortVideoMediaPlayerControllerBinding. bind checks each child in order. For the included
 * block it first finds the block's root view, then delegates to that class's bind and stores the
 * nested binding instead of the raw view. All four children are required, and the first missing
 * one ends binding with a NullPointerException naming its ID.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.app.R;

public final class ItemShortVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView genericErrorPage;

  @NonNull
  public final GambitImageView imgShortVideoPlaceholder;

  /**
   * A nested binding rather than a view, so the included views are reached through its own fields.
   */
  @NonNull
  public final ZbShortVideoMediaPlayerControllerBinding mediaController;

  @NonNull
  public final FrameLayout videoFrame;

  public ItemShortVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView genericErrorPage, @NonNull GambitImageView imgShortVideoPlaceholder,
      @NonNull ZbShortVideoMediaPlayerControllerBinding mediaController,
      @NonNull FrameLayout videoFrame) {
    this.rootView = rootView;
    this.genericErrorPage = genericErrorPage;
    this.imgShortVideoPlaceholder = imgShortVideoPlaceholder;
    this.mediaController = mediaController;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The optional attach follows, so bind always gets the
    // inflated root.
    View root = inflater.inflate(R.layout.item_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortVideoBinding bind(@NonNull View rootView) {
    int id;
    // As elsewhere, id always holds the ID being looked up, so the message after the block names
    // whichever view was missing first.
    missingId: {
      id = R.id.genericErrorPage;
      ComposeView genericErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (genericErrorPage == null) {
        break missingId;
      }

      id = R.id.imgShortVideoPlaceholder;
      GambitImageView imgShortVideoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgShortVideoPlaceholder == null) {
        break missingId;
      }

      // The include is found by R.id.media_controller on this root. The nested bind runs only
      // after this null check, so a missing include is reported under this ID.
      id = R.id.media_controller;
      View mediaController = ViewBindings.findChildViewById(rootView, id);
      if (mediaController == null) {
        break missingId;
      }
      ZbShortVideoMediaPlayerControllerBinding binding_mediaController = ZbShortVideoMediaPlayerControllerBinding.bind(mediaController);

      id = R.id.video_frame;
      FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemShortVideoBinding((ConstraintLayout) rootView, genericErrorPage,
          imgShortVideoPlaceholder, binding_mediaController, videoFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
