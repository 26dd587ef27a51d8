/*
 * Binds the collapsed podcast player layout to typed view fields, so callers don't repeat ID
 * lookups. inflate attaches the layout's views to a parent the caller supplies, then hands that
 * parent to bind. bind looks up 14 child views by ID in a fixed order and builds the binding only
 * if every one is found. The first ID that cannot be found is turned into its resource name and
 * reported in a NullPointerException, so a layout without one of these IDs fails at bind time
 * rather than later.
 */
package sg.com.selsadex.app.databinding;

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

import sg.com.selsadex.app.AppResources;

@SuppressWarnings("deprecation")
public final class LayoutPodcastPlayerCollapsedBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; when created through inflate this is the parent passed in, not a
   * view created by the inflation.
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

  /**
   * ExoPlayer UI control view found in the layout; the binding only holds the reference and
   * attaches no player.
   */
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

  /**
   * Stores the references as given with no checks; bind is the path that ensures each one is
   * non-null before calling this.
   */
  public LayoutPodcastPlayerCollapsedBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierTitle, @NonNull AppCompatImageButton btnConnectedDevice,
      @NonNull AppCompatImageButton btnNext, @NonNull AppCompatImageButton btnPause,
      @NonNull AppCompatImageButton btnPlay, @NonNull AppCompatImageButton closeBtn,
      @NonNull AppCompatImageView imgPodcastPlayingPoster, @NonNull ProgressBar loadingPlayPodcast,
      @NonNull PlayerControlView playerController, @NonNull AppCompatTextView txtDateTime,
      @NonNull AppCompatTextView txtTitle, @NonNull View viewBottomLine,
      @NonNull View viewTopLine) {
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

  /**
   * Requires a parent because the two-argument inflate attaches the new views to it at once; no
   * variant here returns a detached hierarchy.
   */
  @NonNull
  public static LayoutPodcastPlayerCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this explicit check is what rejects a null parent before
    // inflation runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(AppResources.layout.layout_podcast_player_collapsed, parent);
    // The parent becomes the root of the binding, so getRoot returns the caller's own ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static LayoutPodcastPlayerCollapsedBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. Java's definite-assignment rule means every break out of the
    // block must come after id is set, or the message code below won't compile.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: with both btnPlay and txtTitle missing, the
      // break happens at btnPlay, so only btnPlay is named.
      id = AppResources.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = AppResources.id.barrierTitle;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = AppResources.id.btnConnectedDevice;
      AppCompatImageButton btnConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectedDevice == null) {
        break missingId;
      }

      id = AppResources.id.btnNext;
      AppCompatImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = AppResources.id.btnPause;
      AppCompatImageButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = AppResources.id.btnPlay;
      AppCompatImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = AppResources.id.closeBtn;
      AppCompatImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = AppResources.id.imgPodcastPlayingPoster;
      AppCompatImageView imgPodcastPlayingPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPodcastPlayingPoster == null) {
        break missingId;
      }

      id = AppResources.id.loadingPlayPodcast;
      ProgressBar loadingPlayPodcast = ViewBindings.findChildViewById(rootView, id);
      if (loadingPlayPodcast == null) {
        break missingId;
      }

      id = AppResources.id.playerController;
      PlayerControlView playerController = ViewBindings.findChildViewById(rootView, id);
      if (playerController == null) {
        break missingId;
      }

      id = AppResources.id.txtDateTime;
      AppCompatTextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = AppResources.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = AppResources.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      return new LayoutPodcastPlayerCollapsedBinding(rootView, barrier, barrierTitle,
          btnConnectedDevice, btnNext, btnPause, btnPlay, closeBtn, imgPodcastPlayingPoster,
          loadingPlayPodcast, playerController, txtDateTime, txtTitle, viewBottomLine, viewTopLine);
    }
    // Reached only through a break. If closeBtn is missing, id still holds
    // AppResources.id.closeBtn, and getResourceName yields a package:type/entry string ending in
    // id/closeBtn, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
