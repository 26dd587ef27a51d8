/*
 * Binds a video card layout whose views are inflated straight into a caller-supplied parent rather
 * than under a root of their own. Inflation adds the layout to the parent, then bind searches the
 * parent for four guidelines, a play button, a thumbnail, an included actions row, a video
 * container, four edge lines and four text views, in that order. The first id not found ends the
 * search with an exception naming it. The actions row is bound through its own binding class, so
 * it must also be complete.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider;
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.appbt.R;

public final class GambitCardVideoBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever parent the layout was inflated into, not a
   * view from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final GambitImageButton imageButtonPlay;

  @NonNull
  public final GambitImageView imageViewVideoThumbnail;

  /**
   * Binding for the included bookmark and share row, whose buttons are reached through this
   * object.
   */
  @NonNull
  public final GambitContainerArticleActionsBinding layoutContainer;

  @NonNull
  public final ConstraintLayout layoutVideoView;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final GambitGridVerticalLineDivider lineEnd;

  @NonNull
  public final View lineStart;

  @NonNull
  public final View lineTop;

  @NonNull
  public final GambitTextView textViewBrandedSponsoredContent;

  @NonNull
  public final GambitTextView textViewCategory;

  @NonNull
  public final GambitTextView textViewDuration;

  @NonNull
  public final GambitTextView textViewHeadline;

  /**
   * Stores the seventeen references as given; bind is the path that proves each one was found.
   */
  public GambitCardVideoBinding(@NonNull View rootView, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull GambitImageButton imageButtonPlay,
      @NonNull GambitImageView imageViewVideoThumbnail,
      @NonNull GambitContainerArticleActionsBinding layoutContainer,
      @NonNull ConstraintLayout layoutVideoView, @NonNull View lineBottom,
      @NonNull GambitGridVerticalLineDivider lineEnd, @NonNull View lineStart,
      @NonNull View lineTop, @NonNull GambitTextView textViewBrandedSponsoredContent,
      @NonNull GambitTextView textViewCategory, @NonNull GambitTextView textViewDuration,
      @NonNull GambitTextView textViewHeadline) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageButtonPlay = imageButtonPlay;
    this.imageViewVideoThumbnail = imageViewVideoThumbnail;
    this.layoutContainer = layoutContainer;
    this.layoutVideoView = layoutVideoView;
    this.lineBottom = lineBottom;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.lineTop = lineTop;
    this.textViewBrandedSponsoredContent = textViewBrandedSponsoredContent;
    this.textViewCategory = textViewCategory;
    this.textViewDuration = textViewDuration;
    this.textViewHeadline = textViewHeadline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no form without a parent, since the layout's views have no root of their own to live
   * in.
   */
  @NonNull
  public static GambitCardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so the check fails fast with the parameter
    // name before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the parent directly, so they become
    // the parent's children.
    inflater.inflate(R.layout.gambit_card_video, parent);
    // The parent is bound as the root because the card's views now sit directly inside it.
    return bind(parent);

  }

  @NonNull
  public static GambitCardVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // As each lookup runs its id is stored first, so a break leaves the id of the view not found.
    missingId: {
      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageButtonPlay;
      GambitImageButton imageButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPlay == null) {
        break missingId;
      }

      id = R.id.imageViewVideoThumbnail;
      GambitImageView imageViewVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      // The included row is found as a plain view, then its own bind checks its two buttons,
      // throwing before the remaining lookups if either is absent.
      View layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }
      GambitContainerArticleActionsBinding binding_layoutContainer = GambitContainerArticleActionsBinding.bind(layoutContainer);

      id = R.id.layoutVideoView;
      ConstraintLayout layoutVideoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoView == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineEnd;
      GambitGridVerticalLineDivider lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.lineStart;
      View lineStart = ViewBindings.findChildViewById(rootView, id);
      if (lineStart == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.textViewBrandedSponsoredContent;
      GambitTextView textViewBrandedSponsoredContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrandedSponsoredContent == null) {
        break missingId;
      }

      id = R.id.textViewCategory;
      GambitTextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = R.id.textViewDuration;
      GambitTextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.textViewHeadline;
      GambitTextView textViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadline == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View whatever its type.
      return new GambitCardVideoBinding(rootView, guidelineBottom, guidelineEnd, guidelineStart,
          guidelineTop, imageButtonPlay, imageViewVideoThumbnail, binding_layoutContainer,
          layoutVideoView, lineBottom, lineEnd, lineStart, lineTop, textViewBrandedSponsoredContent,
          textViewCategory, textViewDuration, textViewHeadline);
    }
    // The stored id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
