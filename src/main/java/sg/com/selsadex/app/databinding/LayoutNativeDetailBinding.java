/*
 * Gives typed, non-null access to the views of the layout_native_detail layout so callers need not
 * look each one up by id. Either inflate variant inflates that layout and hands its root to bind.
 * bind looks up each required child id in a fixed order, wraps the five included sub-layouts in
 * their own binding classes, and only then builds the object through the constructor. The first id
 * that cannot be found stops the lookup and is reported as a NullPointerException naming that
 * resource, so a binding returned by bind never holds a null field. All fields are final and set
 * once, so one binding stays tied to the single view tree it was built from.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import sg.com.selsadex.android.card.views.VideoCardView;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.appbt.views.details.fragments.ArticleDetailWebView;

/**
 * Every field is final and filled only by the constructor; the views reached through this object
 * belong to the tree under rootView, so holding the binding also keeps that whole tree reachable.
 */
public final class LayoutNativeDetailBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind casts the view it receives to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adsOverlay;

  @NonNull
  public final GambitImageView articleGallery;

  @NonNull
  public final VideoCardView articleGalleryVideo;

  @NonNull
  public final AppCompatImageView articleImageDecoration;

  @NonNull
  public final AppCompatTextView articleKicker;

  @NonNull
  public final AppCompatImageView articlePagePlaceholder;

  @NonNull
  public final AppCompatTextView articleSubTitle;

  @NonNull
  public final AppCompatTextView articleTitle;

  @NonNull
  public final RecyclerView attachmentsContainer;

  @NonNull
  public final AppCompatImageButton audioButton;

  /**
   * Not a view but the binding of an included layout; its own views are reached through its fields
   * and its root through getRoot().
   */
  @NonNull
  public final LayoutAuthorBinding authorView;

  /**
   * Barriers and guidelines take part in constraint positioning and draw nothing; they are exposed
   * so code can read or adjust positions, not to show content.
   */
  @NonNull
  public final Barrier barrierByline;

  @NonNull
  public final Barrier barrierExternal;

  @NonNull
  public final Barrier barrierImageAndVideo;

  @NonNull
  public final Barrier barrierVideoAndCaption;

  @NonNull
  public final AppCompatTextView caption;

  /**
   * Binding of another included layout, built by LayoutDatetimeBinding.bind on the child found
   * under the datetimeView id.
   */
  @NonNull
  public final LayoutDatetimeBinding datetimeView;

  /**
   * Held as a plain View because bind looks it up with no narrower type, so only View methods are
   * available on it here.
   */
  @NonNull
  public final View gradient;

  @NonNull
  public final Guideline guidelineNativeEnd;

  @NonNull
  public final Guideline guidelineNativeStart;

  @NonNull
  public final AppCompatImageButton keywordIcon;

  @NonNull
  public final FlexboxLayout keywordsLayout;

  @NonNull
  public final ConstraintLayout layoutArticleGallery;

  /**
   * Binding of an included layout, built by LayoutExternalViewBinding.bind during this class's
   * bind.
   */
  @NonNull
  public final LayoutExternalViewBinding layoutViewExternal;

  @NonNull
  public final ArticleDetailWebView nativeBody;

  @NonNull
  public final AppCompatImageView playButton;

  /**
   * Binding of an included layout, built by PremiumLabelBinding.bind during this class's bind.
   */
  @NonNull
  public final PremiumLabelBinding premiumLabel;

  /**
   * Binding of the premium prompt sub-layout, produced by LayoutNativePremiumPromptBinding.bind,
   * which must itself find every one of that layout's required children.
   */
  @NonNull
  public final LayoutNativePremiumPromptBinding premiumPrompt;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * toggling it shows or hides those views together.
   */
  @NonNull
  public final Group premiumPromptGroup;

  @NonNull
  public final RecyclerView recyclerViewBulletPoints;

  @NonNull
  public final RecyclerView recyclerViewGallery;

  @NonNull
  public final AppCompatImageView replayButton;

  @NonNull
  public final AppCompatTextView sectionName;

  @NonNull
  public final FlexboxLayout storyThreadLayout;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final AppCompatTextView videoDuration;

  @NonNull
  public final FrameLayout videoFrameLayout;

  @NonNull
  public final AppCompatImageView videoFrameOverlay;

  @NonNull
  public final AppCompatImageView videoPoster;

  @NonNull
  public final SeekBar videoProgressBar;

  /**
   * Stores the references exactly as given and checks nothing, unlike bind; a caller using it
   * directly must pass non-null views that really belong to one tree under rootView.
   */
  public LayoutNativeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adsOverlay, @NonNull GambitImageView articleGallery,
      @NonNull VideoCardView articleGalleryVideo,
      @NonNull AppCompatImageView articleImageDecoration,
      @NonNull AppCompatTextView articleKicker, @NonNull AppCompatImageView articlePagePlaceholder,
      @NonNull AppCompatTextView articleSubTitle, @NonNull AppCompatTextView articleTitle,
      @NonNull RecyclerView attachmentsContainer, @NonNull AppCompatImageButton audioButton,
      @NonNull LayoutAuthorBinding authorView, @NonNull Barrier barrierByline,
      @NonNull Barrier barrierExternal, @NonNull Barrier barrierImageAndVideo,
      @NonNull Barrier barrierVideoAndCaption, @NonNull AppCompatTextView caption,
      @NonNull LayoutDatetimeBinding datetimeView, @NonNull View gradient,
      @NonNull Guideline guidelineNativeEnd, @NonNull Guideline guidelineNativeStart,
      @NonNull AppCompatImageButton keywordIcon, @NonNull FlexboxLayout keywordsLayout,
      @NonNull ConstraintLayout layoutArticleGallery,
      @NonNull LayoutExternalViewBinding layoutViewExternal,
      @NonNull ArticleDetailWebView nativeBody, @NonNull AppCompatImageView playButton,
      @NonNull PremiumLabelBinding premiumLabel, @NonNull LayoutNativePremiumPromptBinding premiumPrompt,
      @NonNull Group premiumPromptGroup, @NonNull RecyclerView recyclerViewBulletPoints,
      @NonNull RecyclerView recyclerViewGallery, @NonNull AppCompatImageView replayButton,
      @NonNull AppCompatTextView sectionName, @NonNull FlexboxLayout storyThreadLayout,
      @NonNull ConstraintLayout videoContainer, @NonNull AppCompatTextView videoDuration,
      @NonNull FrameLayout videoFrameLayout, @NonNull AppCompatImageView videoFrameOverlay,
      @NonNull AppCompatImageView videoPoster, @NonNull SeekBar videoProgressBar) {
    this.rootView = rootView;
    this.adsOverlay = adsOverlay;
    this.articleGallery = articleGallery;
    this.articleGalleryVideo = articleGalleryVideo;
    this.articleImageDecoration = articleImageDecoration;
    this.articleKicker = articleKicker;
    this.articlePagePlaceholder = articlePagePlaceholder;
    this.articleSubTitle = articleSubTitle;
    this.articleTitle = articleTitle;
    this.attachmentsContainer = attachmentsContainer;
    this.audioButton = audioButton;
    this.authorView = authorView;
    this.barrierByline = barrierByline;
    this.barrierExternal = barrierExternal;
    this.barrierImageAndVideo = barrierImageAndVideo;
    this.barrierVideoAndCaption = barrierVideoAndCaption;
    this.caption = caption;
    this.datetimeView = datetimeView;
    this.gradient = gradient;
    this.guidelineNativeEnd = guidelineNativeEnd;
    this.guidelineNativeStart = guidelineNativeStart;
    this.keywordIcon = keywordIcon;
    this.keywordsLayout = keywordsLayout;
    this.layoutArticleGallery = layoutArticleGallery;
    this.layoutViewExternal = layoutViewExternal;
    this.nativeBody = nativeBody;
    this.playButton = playButton;
    this.premiumLabel = premiumLabel;
    this.premiumPrompt = premiumPrompt;
    this.premiumPromptGroup = premiumPromptGroup;
    this.recyclerViewBulletPoints = recyclerViewBulletPoints;
    this.recyclerViewGallery = recyclerViewGallery;
    this.replayButton = replayButton;
    this.sectionName = sectionName;
    this.storyThreadLayout = storyThreadLayout;
    this.videoContainer = videoContainer;
    this.videoDuration = videoDuration;
    this.videoFrameLayout = videoFrameLayout;
    this.videoFrameOverlay = videoFrameOverlay;
    this.videoPoster = videoPoster;
    this.videoProgressBar = videoProgressBar;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which a caller attaches itself when it
   * did not ask inflate to attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from; the caller adds the returned root wherever it needs it.
   */
  @NonNull
  public static LayoutNativeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutParams are built for it, but always false for attaching, so the view
    // returned is the inflated layout root and not the parent.
    View root = inflater.inflate(AppResources.layout.layout_native_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Attaching happens before bind runs, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutNativeDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    // Labelled block: every break jumps past the return at its end to the error code after it,
    // with id still holding the id that failed.
    missingId: {
      // Each step sets id before its lookup so the value left after a break is exactly the missing
      // one; for example, if caption is absent, all lookups before it have succeeded and id ends
      // as AppResources.id.caption.
      id = AppResources.id.adsOverlay;
      LinearLayout adsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (adsOverlay == null) {
        break missingId;
      }

      id = AppResources.id.articleGallery;
      GambitImageView articleGallery = ViewBindings.findChildViewById(rootView, id);
      if (articleGallery == null) {
        break missingId;
      }

      id = AppResources.id.articleGalleryVideo;
      VideoCardView articleGalleryVideo = ViewBindings.findChildViewById(rootView, id);
      if (articleGalleryVideo == null) {
        break missingId;
      }

      id = AppResources.id.articleImageDecoration;
      AppCompatImageView articleImageDecoration = ViewBindings.findChildViewById(rootView, id);
      if (articleImageDecoration == null) {
        break missingId;
      }

      id = AppResources.id.articleKicker;
      AppCompatTextView articleKicker = ViewBindings.findChildViewById(rootView, id);
      if (articleKicker == null) {
        break missingId;
      }

      // The resource id is spelled with underscores while the field is camel case; the layout must
      // keep the article_page_placeholder id for this lookup to succeed.
      id = AppResources.id.article_page_placeholder;
      AppCompatImageView articlePagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (articlePagePlaceholder == null) {
        break missingId;
      }

      id = AppResources.id.articleSubTitle;
      AppCompatTextView articleSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleSubTitle == null) {
        break missingId;
      }

      id = AppResources.id.articleTitle;
      AppCompatTextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = AppResources.id.attachmentsContainer;
      RecyclerView attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = AppResources.id.audioButton;
      AppCompatImageButton audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = AppResources.id.authorView;
      // Included layouts are first looked up as a plain View; this null check covers the include
      // itself being absent.
      View authorView = ViewBindings.findChildViewById(rootView, id);
      if (authorView == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws its own
      // NullPointerException if one is missing, before any later lookup here is tried.
      LayoutAuthorBinding binding_authorView = LayoutAuthorBinding.bind(authorView);

      id = AppResources.id.barrierByline;
      Barrier barrierByline = ViewBindings.findChildViewById(rootView, id);
      if (barrierByline == null) {
        break missingId;
      }

      id = AppResources.id.barrierExternal;
      Barrier barrierExternal = ViewBindings.findChildViewById(rootView, id);
      if (barrierExternal == null) {
        break missingId;
      }

      id = AppResources.id.barrierImageAndVideo;
      Barrier barrierImageAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (barrierImageAndVideo == null) {
        break missingId;
      }

      id = AppResources.id.barrierVideoAndCaption;
      Barrier barrierVideoAndCaption = ViewBindings.findChildViewById(rootView, id);
      if (barrierVideoAndCaption == null) {
        break missingId;
      }

      id = AppResources.id.caption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = AppResources.id.datetimeView;
      View datetimeView = ViewBindings.findChildViewById(rootView, id);
      if (datetimeView == null) {
        break missingId;
      }
      LayoutDatetimeBinding binding_datetimeView = LayoutDatetimeBinding.bind(datetimeView);

      id = AppResources.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = AppResources.id.guidelineNativeEnd;
      Guideline guidelineNativeEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNativeEnd == null) {
        break missingId;
      }

      id = AppResources.id.guidelineNativeStart;
      Guideline guidelineNativeStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNativeStart == null) {
        break missingId;
      }

      id = AppResources.id.keywordIcon;
      AppCompatImageButton keywordIcon = ViewBindings.findChildViewById(rootView, id);
      if (keywordIcon == null) {
        break missingId;
      }

      id = AppResources.id.keywordsLayout;
      FlexboxLayout keywordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordsLayout == null) {
        break missingId;
      }

      id = AppResources.id.layoutArticleGallery;
      ConstraintLayout layoutArticleGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticleGallery == null) {
        break missingId;
      }

      id = AppResources.id.layoutViewExternal;
      View layoutViewExternal = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewExternal == null) {
        break missingId;
      }
      // Same include pattern: the outer check finds the included root, the nested bind validates
      // what lies inside it.
      LayoutExternalViewBinding binding_layoutViewExternal = LayoutExternalViewBinding.bind(layoutViewExternal);

      id = AppResources.id.nativeBody;
      ArticleDetailWebView nativeBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeBody == null) {
        break missingId;
      }

      id = AppResources.id.playButton;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = AppResources.id.premiumLabel;
      View premiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (premiumLabel == null) {
        break missingId;
      }
      PremiumLabelBinding binding_premiumLabel = PremiumLabelBinding.bind(premiumLabel);

      id = AppResources.id.premiumPrompt;
      View premiumPrompt = ViewBindings.findChildViewById(rootView, id);
      if (premiumPrompt == null) {
        break missingId;
      }
      // LayoutNativePremiumPromptBinding.bind casts this view to ConstraintLayout, so the included
      // prompt layout's root must be one.
      LayoutNativePremiumPromptBinding binding_premiumPrompt = LayoutNativePremiumPromptBinding.bind(premiumPrompt);

      id = AppResources.id.premiumPromptGroup;
      Group premiumPromptGroup = ViewBindings.findChildViewById(rootView, id);
      if (premiumPromptGroup == null) {
        break missingId;
      }

      id = AppResources.id.recyclerViewBulletPoints;
      RecyclerView recyclerViewBulletPoints = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBulletPoints == null) {
        break missingId;
      }

      id = AppResources.id.recyclerViewGallery;
      RecyclerView recyclerViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGallery == null) {
        break missingId;
      }

      id = AppResources.id.replayButton;
      AppCompatImageView replayButton = ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }

      id = AppResources.id.sectionName;
      AppCompatTextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = AppResources.id.storyThreadLayout;
      FlexboxLayout storyThreadLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyThreadLayout == null) {
        break missingId;
      }

      id = AppResources.id.videoContainer;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = AppResources.id.videoDuration;
      AppCompatTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = AppResources.id.videoFrameLayout;
      FrameLayout videoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameLayout == null) {
        break missingId;
      }

      id = AppResources.id.videoFrameOverlay;
      AppCompatImageView videoFrameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameOverlay == null) {
        break missingId;
      }

      id = AppResources.id.videoPoster;
      AppCompatImageView videoPoster = ViewBindings.findChildViewById(rootView, id);
      if (videoPoster == null) {
        break missingId;
      }

      // Last required view; reaching the return below means every lookup above found a non-null
      // view.
      id = AppResources.id.videoProgressBar;
      SeekBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the root is not a
      // ConstraintLayout.
      return new LayoutNativeDetailBinding((ConstraintLayout) rootView, adsOverlay, articleGallery,
          articleGalleryVideo, articleImageDecoration, articleKicker, articlePagePlaceholder,
          articleSubTitle, articleTitle, attachmentsContainer, audioButton, binding_authorView,
          barrierByline, barrierExternal, barrierImageAndVideo, barrierVideoAndCaption, caption,
          binding_datetimeView, gradient, guidelineNativeEnd, guidelineNativeStart, keywordIcon,
          keywordsLayout, layoutArticleGallery, binding_layoutViewExternal, nativeBody, playButton,
          binding_premiumLabel, binding_premiumPrompt, premiumPromptGroup, recyclerViewBulletPoints,
          recyclerViewGallery, replayButton, sectionName, storyThreadLayout, videoContainer,
          videoDuration, videoFrameLayout, videoFrameOverlay, videoPoster, videoProgressBar);
    }
    // getResourceName turns the failed id into a readable name of the form package:type/entry, and
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time instead of as a null field on later
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
