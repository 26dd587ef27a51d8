/*
 * Holds typed references to the views of the collapsed podcast player layout. These are the play,
 * pause, next, close and connected-device buttons, a poster image, a progress bar, an ExoPlayer
 * PlayerControlView, two text views, two barriers and two line views. The layout is inflated
 * straight into a required parent, and that parent becomes the binding's root, so the binding
 * cannot exist without a container. bind checks all fourteen children in a fixed order and throws
 * for the first one that is absent.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;

import sg.com.selsadex.appbt.R;

public final class LayoutPodcastPlayerCollapsedBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent the layout was inflated into, not a view the
   * layout itself creates.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final AppCompatImageButton btnConnectedDevice;

  @NonNull
  public final AppCompatImageButton btnNext;

  @NonNull
  public final AppCompatImageButton btnPause;

  @NonNull
  public final AppCompatImageButton btnPlay;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final AppCompatImageView imgPodcastPlayingPoster;

  @NonNull
  public final ProgressBar loadingPlayPodcast;

  @NonNull
  public final PlayerControlView playerController;

  @NonNull
  public final AppCompatTextView txtDateTime;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewTopLine;

  public LayoutPodcastPlayerCollapsedBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierTitle, @NonNull AppCompatImageButton btnConnectedDevice,
      @NonNull AppCompatImageButton btnNext, @NonNull AppCompatImageButton btnPause,
      @NonNull AppCompatImageButton btnPlay, @NonNull AppCompatImageButton closeBtn,
      @NonNull AppCompatImageView imgPodcastPlayingPoster,
      @NonNull ProgressBar loadingPlayPodcast, @NonNull PlayerControlView playerController,
      @NonNull AppCompatTextView txtDateTime, @NonNull AppCompatTextView txtTitle,
      @NonNull View viewBottomLine, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierTitle = barrierTitle;
    this.btnConnectedDevice = btnConnectedDevice;
    this.btnNext = btnNext;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.closeBtn = closeBtn;
    this.imgPodcastPlayingPoster = imgPodcastPlayingPoster;
    this.loadingPlayPodcast = loadingPlayPodcast;
    this.playerController = playerController;
    this.txtDateTime = txtDateTime;
    this.txtTitle = txtTitle;
    this.viewBottomLine = viewBottomLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPodcastPlayerCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with the message parent, before the
    // inflater is called. Unlike LayoutOutbrainBinding, there is no overload that works without a
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why bind is then
    // given parent to search, rather than a root returned by the inflater.
    inflater.inflate(R.layout.layout_podcast_player_collapsed, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPodcastPlayerCollapsedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // rootView must be the container that holds these children; when bind is called from inflate,
    // it is the parent.
    missingId: {
      id = R.id.barrier;
      // Barriers are ConstraintLayout helpers, but they are looked up and required like any
      // visible child. Removing one from the layout makes bind throw.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierTitle;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = R.id.btnConnectedDevice;
      AppCompatImageButton btnConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectedDevice == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPause;
      AppCompatImageButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      AppCompatImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.imgPodcastPlayingPoster;
      AppCompatImageView imgPodcastPlayingPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPodcastPlayingPoster == null) {
        break missingId;
      }

      id = R.id.loadingPlayPodcast;
      ProgressBar loadingPlayPodcast = ViewBindings.findChildViewById(rootView, id);
      if (loadingPlayPodcast == null) {
        break missingId;
      }

      id = R.id.playerController;
      PlayerControlView playerController = ViewBindings.findChildViewById(rootView, id);
      if (playerController == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      AppCompatTextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      // This ID comes from a different R class than the others, so the layout's txtTitle must
      // carry that same resource ID for the lookup to succeed.
      id = sg.com.selsadex.composescreen.R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This ID is also taken from another package's R class, so the same rule applies to
      // viewBottomLine.
      id = com.zb.sph.zaobaosingapore.R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no field of the returned binding is
      // null.
      return new LayoutPodcastPlayerCollapsedBinding(rootView, barrier, barrierTitle,
          btnConnectedDevice, btnNext, btnPause, btnPlay, closeBtn, imgPodcastPlayingPoster,
          loadingPlayPodcast, playerController, txtDateTime, txtTitle, viewBottomLine, viewTopLine);
    }
    // id still holds the last ID assigned before the break. getResourceName turns it into a
    // package:type/name string for the message, and it throws a NotFoundException of its own if
    // the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
