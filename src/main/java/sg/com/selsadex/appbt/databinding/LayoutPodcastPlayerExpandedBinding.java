/*
 * Binds the expanded podcast player screen: it inflates the layout straight into a caller's
 * container, then looks up each child view by ID and keeps the results as final fields. inflate
 * delegates to bind, and bind is the only place where lookups and checks happen; the constructor
 * just stores what it is given. The three Guideline fields may be null; every other view is
 * required. A missing required view makes bind throw a NullPointerException that names the first
 * missing ID in lookup order.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;

public final class LayoutPodcastPlayerExpandedBinding implements ViewBinding {
  /**
   * The view passed to bind. Along the inflate path this is the caller's parent container, not a
   * view created from the layout.
   */
  @NonNull
  public final View rootView;

  /**
   * This field and the other two Guidelines are the only ones bind fills without a null check, so
   * each may be null when its view is absent from the layout.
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

  @Nullable
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imgAdjustSpeed;

  @NonNull
  public final AppCompatImageView imgArticleButton;

  /**
   * Looked up as a plain View, so any view class under this ID is accepted and callers get no
   * image-specific API from it.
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

  @NonNull
  public final PlayerControlView playerController;

  @NonNull
  public final ProgressBar progressBar;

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
   * Stores references only and checks nothing. The non-null guarantees come from bind, which calls
   * this only after every required lookup succeeded.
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

  @Override
  @NonNull
  public View getRoot() {
    // Returns the bound root as given, which on the inflate path is the caller's own container.
    return rootView;
  }

  /**
   * Has no attachToParent flag: the layout is always attached to parent.
   */
  @NonNull
  public static LayoutPodcastPlayerExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException with the
    // message "parent". The inflated views need a container to be attached to and bound from.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so
    // afterwards they are children of parent.
    inflater.inflate(R.layout.layout_podcast_player_expanded, parent);
    // Binds parent, not the returned view, so lookups search the caller's whole container. A view
    // elsewhere in that container that has a matching ID could be picked up.
    return bind(parent);
  }

  @NonNull
  public static LayoutPodcastPlayerExpandedBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup now being tried, so that after a break the error path knows which
    // view was missing.
    int id;
    // Any break leaves this block and falls through to the error path below. The block only ends
    // normally by returning a binding.
    missingId: {
      // Optional lookups do not update id and do not break, so a missing guideline just leaves a
      // null field.
      Guideline baseGuideline = ViewBindings.findChildViewById(rootView, R.id.baseGuideline);
      Guideline bottomBarGuideline = ViewBindings.findChildViewById(rootView, R.id.bottomBarGuideline);
      // Required checks run in this fixed order and stop at the first failure. If both btnPlay and
      // txtTitle were missing, the exception would name only btnPlay.
      id = R.id.btnConnectedDevice;
      AppCompatImageButton btnConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectedDevice == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      AppCompatImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnForward;
      AppCompatImageButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnMinimize;
      AppCompatImageButton btnMinimize = ViewBindings.findChildViewById(rootView, id);
      if (btnMinimize == null) {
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

      id = R.id.btnPlayList;
      AppCompatImageButton btnPlayList = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayList == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      AppCompatImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnRewind;
      AppCompatImageButton btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btnTextToSpeechPlayList;
      AppCompatImageButton btnTextToSpeechPlayList = ViewBindings.findChildViewById(rootView, id);
      if (btnTextToSpeechPlayList == null) {
        break missingId;
      }

      id = R.id.controlContainer;
      LinearLayoutCompat controlContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlContainer == null) {
        break missingId;
      }

      // This lookup is optional and leaves id unchanged. That does no harm, because id is
      // reassigned before the next check that could break.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      id = R.id.imgAdjustSpeed;
      AppCompatImageView imgAdjustSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgAdjustSpeed == null) {
        break missingId;
      }

      id = R.id.imgArticleButton;
      AppCompatImageView imgArticleButton = ViewBindings.findChildViewById(rootView, id);
      if (imgArticleButton == null) {
        break missingId;
      }

      id = R.id.imgPodcastPlayingPoster;
      // Fetched as View, so unlike the other required lookups no specific widget type is expected
      // under this ID.
      View imgPodcastPlayingPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPodcastPlayingPoster == null) {
        break missingId;
      }

      id = R.id.imgQueue;
      AppCompatImageButton imgQueue = ViewBindings.findChildViewById(rootView, id);
      if (imgQueue == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgTimer;
      AppCompatImageView imgTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgTimer == null) {
        break missingId;
      }

      id = R.id.layoutAdjustSpeed;
      ConstraintLayout layoutAdjustSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdjustSpeed == null) {
        break missingId;
      }

      id = R.id.layoutArticleButton;
      ConstraintLayout layoutArticleButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticleButton == null) {
        break missingId;
      }

      id = R.id.layoutDownload;
      LinearLayoutCompat layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      ConstraintLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layoutTimer;
      ConstraintLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      id = R.id.playerController;
      PlayerControlView playerController = ViewBindings.findChildViewById(rootView, id);
      if (playerController == null) {
        break missingId;
      }

      // This ID comes from another package's R class, not this module's. findChildViewById matches
      // only the integer value, so the lookup works as long as the layout uses that same ID.
      id = com.lotame.android.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressDownload;
      ContentLoadingProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.txtAdjustSpeed;
      AppCompatTextView txtAdjustSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtAdjustSpeed == null) {
        break missingId;
      }

      id = R.id.txtArticleButton;
      AppCompatTextView txtArticleButton = ViewBindings.findChildViewById(rootView, id);
      if (txtArticleButton == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      AppCompatTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      AppCompatTextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtShare;
      AppCompatTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      AppCompatTextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // Also read from another package's R class; like every other required lookup, a missing
      // match ends binding here.
      id = sg.com.selsadex.composescreen.R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after every required view was found. Arguments are positional and many share
      // a type, so swapping two buttons here would still compile but wire the wrong views.
      return new LayoutPodcastPlayerExpandedBinding(rootView, baseGuideline, bottomBarGuideline,
          btnConnectedDevice, btnDownload, btnForward, btnMinimize, btnNext, btnPause, btnPlay,
          btnPlayList, btnPrevious, btnRewind, btnTextToSpeechPlayList, controlContainer, guideline,
          imgAdjustSpeed, imgArticleButton, imgPodcastPlayingPoster, imgQueue, imgShare, imgTimer,
          layoutAdjustSpeed, layoutArticleButton, layoutDownload, layoutShare, layoutTimer,
          playerController, progressBar, progressDownload, topContainer, txtAdjustSpeed,
          txtArticleButton, txtCategory, txtDateTime, txtShare, txtTimer, txtTitle);
    }
    // Turns the integer ID into its full resource name for the message. This call itself throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, so callers that catch it see a missing layout
    // view as a null error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
