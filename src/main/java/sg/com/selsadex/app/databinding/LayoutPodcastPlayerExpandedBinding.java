/*
 * Binds the expanded podcast player layout to typed view fields. inflate attaches the layout's
 * views to a given parent and passes that parent to bind, which resolves 37 child views by ID.
 * Three Guideline lookups are not checked and may leave their fields null, while the other 34
 * views must exist. The first missing required ID, in the order bind checks them, is reported by
 * resource name in a NullPointerException, and getRoot returns whatever root bind was given.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;

import sg.com.selsadex.app.AppResources;

/**
 * Instances normally come from bind, which confirms every required view exists before
 * constructing; the public constructor itself accepts whatever it is given.
 */
@SuppressWarnings("deprecation")
public final class LayoutPodcastPlayerExpandedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Nullable because bind stores whatever the lookup returns for this ID without failing, so code
   * using it must handle null.
   */
  @Nullable
  public final Guideline baseGuideline;

  @Nullable
  public final Guideline bottomBarGuideline;

  @NonNull
  public final AppCompatImageButton btnConnectedDevice;

  @NonNull
  public final AppCompatImageButton btnDownload;

  @NonNull
  public final AppCompatImageButton btnForward;

  @NonNull
  public final AppCompatImageButton btnMinimize;

  @NonNull
  public final AppCompatImageButton btnNext;

  @NonNull
  public final AppCompatImageButton btnPause;

  @NonNull
  public final AppCompatImageButton btnPlay;

  @NonNull
  public final AppCompatImageButton btnPlayList;

  @NonNull
  public final AppCompatImageButton btnPrevious;

  @NonNull
  public final AppCompatImageButton btnRewind;

  @NonNull
  public final AppCompatImageButton btnTextToSpeechPlayList;

  @NonNull
  public final LinearLayoutCompat controlContainer;

  /**
   * Like the other two guidelines, left null when the ID is absent under rootView instead of
   * aborting the bind.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imgAdjustSpeed;

  @NonNull
  public final AppCompatImageView imgArticleButton;

  /**
   * Typed as plain View, so only View methods are available here without a cast, and any cast has
   * to match the view type the layout actually uses.
   */
  @NonNull
  public final View imgPodcastPlayingPoster;

  @NonNull
  public final AppCompatImageButton imgQueue;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final AppCompatImageView imgTimer;

  @NonNull
  public final ConstraintLayout layoutAdjustSpeed;

  @NonNull
  public final ConstraintLayout layoutArticleButton;

  @NonNull
  public final LinearLayoutCompat layoutDownload;

  @NonNull
  public final ConstraintLayout layoutShare;

  @NonNull
  public final ConstraintLayout layoutTimer;

  /**
   * ExoPlayer control view from the layout; nothing in this class connects a player to it.
   */
  @NonNull
  public final PlayerControlView playerController;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ContentLoadingProgressBar resolved by its own ID, distinct from the plain ProgressBar held
   * in progressBar.
   */
  @NonNull
  public final ContentLoadingProgressBar progressDownload;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final AppCompatTextView txtAdjustSpeed;

  @NonNull
  public final AppCompatTextView txtArticleButton;

  @NonNull
  public final AppCompatTextView txtCategory;

  @NonNull
  public final AppCompatTextView txtDateTime;

  @NonNull
  public final AppCompatTextView txtShare;

  @NonNull
  public final AppCompatTextView txtTimer;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Assigns every reference as passed; the three Guideline parameters may be null, and the rest
   * are expected non-null because bind checks them first.
   */
  public LayoutPodcastPlayerExpandedBinding(@NonNull View rootView,
      @Nullable Guideline baseGuideline, @Nullable Guideline bottomBarGuideline,
      @NonNull AppCompatImageButton btnConnectedDevice, @NonNull AppCompatImageButton btnDownload,
      @NonNull AppCompatImageButton btnForward, @NonNull AppCompatImageButton btnMinimize,
      @NonNull AppCompatImageButton btnNext, @NonNull AppCompatImageButton btnPause,
      @NonNull AppCompatImageButton btnPlay, @NonNull AppCompatImageButton btnPlayList,
      @NonNull AppCompatImageButton btnPrevious, @NonNull AppCompatImageButton btnRewind,
      @NonNull AppCompatImageButton btnTextToSpeechPlayList,
      @NonNull LinearLayoutCompat controlContainer, @Nullable Guideline guideline,
      @NonNull AppCompatImageView imgAdjustSpeed, @NonNull AppCompatImageView imgArticleButton,
      @NonNull View imgPodcastPlayingPoster, @NonNull AppCompatImageButton imgQueue,
      @NonNull AppCompatImageView imgShare, @NonNull AppCompatImageView imgTimer,
      @NonNull ConstraintLayout layoutAdjustSpeed, @NonNull ConstraintLayout layoutArticleButton,
      @NonNull LinearLayoutCompat layoutDownload, @NonNull ConstraintLayout layoutShare,
      @NonNull ConstraintLayout layoutTimer, @NonNull PlayerControlView playerController,
      @NonNull ProgressBar progressBar, @NonNull ContentLoadingProgressBar progressDownload,
      @NonNull ConstraintLayout topContainer, @NonNull AppCompatTextView txtAdjustSpeed,
      @NonNull AppCompatTextView txtArticleButton, @NonNull AppCompatTextView txtCategory,
      @NonNull AppCompatTextView txtDateTime, @NonNull AppCompatTextView txtShare,
      @NonNull AppCompatTextView txtTimer, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.baseGuideline = baseGuideline;
    this.bottomBarGuideline = bottomBarGuideline;
    this.btnConnectedDevice = btnConnectedDevice;
    this.btnDownload = btnDownload;
    this.btnForward = btnForward;
    this.btnMinimize = btnMinimize;
    this.btnNext = btnNext;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnPlayList = btnPlayList;
    this.btnPrevious = btnPrevious;
    this.btnRewind = btnRewind;
    this.btnTextToSpeechPlayList = btnTextToSpeechPlayList;
    this.controlContainer = controlContainer;
    this.guideline = guideline;
    this.imgAdjustSpeed = imgAdjustSpeed;
    this.imgArticleButton = imgArticleButton;
    this.imgPodcastPlayingPoster = imgPodcastPlayingPoster;
    this.imgQueue = imgQueue;
    this.imgShare = imgShare;
    this.imgTimer = imgTimer;
    this.layoutAdjustSpeed = layoutAdjustSpeed;
    this.layoutArticleButton = layoutArticleButton;
    this.layoutDownload = layoutDownload;
    this.layoutShare = layoutShare;
    this.layoutTimer = layoutTimer;
    this.playerController = playerController;
    this.progressBar = progressBar;
    this.progressDownload = progressDownload;
    this.topContainer = topContainer;
    this.txtAdjustSpeed = txtAdjustSpeed;
    this.txtArticleButton = txtArticleButton;
    this.txtCategory = txtCategory;
    this.txtDateTime = txtDateTime;
    this.txtShare = txtShare;
    this.txtTimer = txtTimer;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the root passed to bind, which after inflate is the caller's parent ViewGroup.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the new views to parent immediately, so if bind then throws
   * for a missing ID, the inflated views stay attached to parent.
   */
  @NonNull
  public static LayoutPodcastPlayerExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check is what stops a null
    // parent from reaching the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(AppResources.layout.layout_podcast_player_expanded, parent);
    // Binds against parent rather than a returned view, so lookups search all of parent's
    // children, and a child parent already held with one of these IDs could be found instead of
    // the newly inflated one.
    return bind(parent);
  }

  /**
   * Accepts any root; if rootView does not contain these IDs, the guidelines come back null and
   * the first required lookup fails, so the exception names btnConnectedDevice.
   */
  @NonNull
  public static LayoutPodcastPlayerExpandedBinding bind(@NonNull View rootView) {
    // Records the required ID being resolved so the failure path can name it; any new break must
    // follow an assignment to id, or Java's definite-assignment check rejects the read below.
    int id;
    // A labeled block lets each failed check jump straight to the error code with one break, while
    // the success path returns from inside the block.
    missingId: {
      // Guidelines are optional and may be absent in some layout variants
      Guideline baseGuideline = ViewBindings.findChildViewById(rootView,
          AppResources.id.baseGuideline);

      // Unlike the required lookups, this one neither sets id nor breaks, so a missing guideline
      // can never be the ID named in the exception.
      Guideline bottomBarGuideline = ViewBindings.findChildViewById(rootView,
          AppResources.id.bottomBarGuideline);

      // First required check. Lookup order fixes which ID is reported when several are absent:
      // with btnRewind and txtTitle both missing, only btnRewind is named.
      id = AppResources.id.btnConnectedDevice;
      AppCompatImageButton btnConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectedDevice == null) {
        break missingId;
      }

      id = AppResources.id.btnDownload;
      AppCompatImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = AppResources.id.btnForward;
      AppCompatImageButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = AppResources.id.btnMinimize;
      AppCompatImageButton btnMinimize = ViewBindings.findChildViewById(rootView, id);
      if (btnMinimize == null) {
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

      id = AppResources.id.btnPlayList;
      AppCompatImageButton btnPlayList = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayList == null) {
        break missingId;
      }

      id = AppResources.id.btnPrevious;
      AppCompatImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = AppResources.id.btnRewind;
      AppCompatImageButton btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = AppResources.id.btnTextToSpeechPlayList;
      AppCompatImageButton btnTextToSpeechPlayList = ViewBindings.findChildViewById(rootView, id);
      if (btnTextToSpeechPlayList == null) {
        break missingId;
      }

      id = AppResources.id.controlContainer;
      LinearLayoutCompat controlContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlContainer == null) {
        break missingId;
      }

      // Optional lookup in mid-sequence; id still holds controlContainer here, but the next
      // assignment to imgAdjustSpeed replaces it before any further break, so the reported ID
      // stays correct.
      Guideline guideline = ViewBindings.findChildViewById(rootView, AppResources.id.guideline);

      id = AppResources.id.imgAdjustSpeed;
      AppCompatImageView imgAdjustSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgAdjustSpeed == null) {
        break missingId;
      }

      id = AppResources.id.imgArticleButton;
      AppCompatImageView imgArticleButton = ViewBindings.findChildViewById(rootView, id);
      if (imgArticleButton == null) {
        break missingId;
      }

      // Declared as View, so this lookup accepts any view type carrying this ID, whereas the typed
      // lookups around it throw ClassCastException at the assignment if the found view has another
      // type.
      id = AppResources.id.imgPodcastPlayingPoster;
      View imgPodcastPlayingPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPodcastPlayingPoster == null) {
        break missingId;
      }

      id = AppResources.id.imgQueue;
      AppCompatImageButton imgQueue = ViewBindings.findChildViewById(rootView, id);
      if (imgQueue == null) {
        break missingId;
      }

      id = AppResources.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = AppResources.id.imgTimer;
      AppCompatImageView imgTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgTimer == null) {
        break missingId;
      }

      id = AppResources.id.layoutAdjustSpeed;
      ConstraintLayout layoutAdjustSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdjustSpeed == null) {
        break missingId;
      }

      id = AppResources.id.layoutArticleButton;
      ConstraintLayout layoutArticleButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticleButton == null) {
        break missingId;
      }

      id = AppResources.id.layoutDownload;
      LinearLayoutCompat layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = AppResources.id.layoutShare;
      ConstraintLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = AppResources.id.layoutTimer;
      ConstraintLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      id = AppResources.id.playerController;
      PlayerControlView playerController = ViewBindings.findChildViewById(rootView, id);
      if (playerController == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.progressDownload;
      ContentLoadingProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = AppResources.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = AppResources.id.txtAdjustSpeed;
      AppCompatTextView txtAdjustSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtAdjustSpeed == null) {
        break missingId;
      }

      id = AppResources.id.txtArticleButton;
      AppCompatTextView txtArticleButton = ViewBindings.findChildViewById(rootView, id);
      if (txtArticleButton == null) {
        break missingId;
      }

      id = AppResources.id.txtCategory;
      AppCompatTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = AppResources.id.txtDateTime;
      AppCompatTextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = AppResources.id.txtShare;
      AppCompatTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = AppResources.id.txtTimer;
      AppCompatTextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // Last required check; getting past it means all 34 required views were found, and only the
      // guidelines can be null.
      id = AppResources.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments follow the field order, with the three guidelines passed through as found, null
      // or not.
      return new LayoutPodcastPlayerExpandedBinding(rootView, baseGuideline, bottomBarGuideline,
          btnConnectedDevice, btnDownload, btnForward, btnMinimize, btnNext, btnPause, btnPlay,
          btnPlayList, btnPrevious, btnRewind, btnTextToSpeechPlayList, controlContainer, guideline,
          imgAdjustSpeed, imgArticleButton, imgPodcastPlayingPoster, imgQueue, imgShare, imgTimer,
          layoutAdjustSpeed, layoutArticleButton, layoutDownload, layoutShare, layoutTimer,
          playerController, progressBar, progressDownload, topContainer, txtAdjustSpeed,
          txtArticleButton, txtCategory, txtDateTime, txtShare, txtTimer, txtTitle);
    }
    // Reached only by a break. If layoutTimer is missing, id still equals
    // AppResources.id.layoutTimer, and getResourceName gives a package:type/entry string ending in
    // id/layoutTimer, which is appended to the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that want to handle a binding failure must
    // catch that type; views already added by inflate are not removed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
