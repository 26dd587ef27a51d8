/*
 * Wraps the view tree of the full-size featured card so callers reach its child views through
 * typed final fields instead of repeated lookups. Both inflate overloads end in bind, which looks
 * up each child by id, builds the nested action-container binding, and calls the constructor only
 * once every required view is found. Two views, the barrier and the bullet-point list, are
 * optional and may be null; every other field is non-null after a successful bind.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardFeaturedFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Optional: bind never checks this lookup, so the field is null when the inflated layout has no
   * view with this id.
   */
  @Nullable
  public final Barrier barrier;

  @NonNull
  public final GambitImageButton buttonVideoPlay;

  @NonNull
  public final View gap;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final GambitImageView imageVideoHeadline;

  @NonNull
  public final GambitImageView imageViewHeadline;

  /**
   * Not a view but the binding of the included action container, built by its own bind from the
   * view found under the layoutContainer id.
   */
  @NonNull
  public final GambitContainerArticleActionsBinding layoutContainer;

  @NonNull
  public final View lineEnd;

  @NonNull
  public final View lineTop;

  @NonNull
  public final ConstraintLayout mediaContainer;

  /**
   * Optional like barrier: null when the layout holds no bullet-point list, so callers must check
   * before use.
   */
  @Nullable
  public final RecyclerView recyclerViewBulletPoints;

  @NonNull
  public final GambitTextView textViewBrandedSponsoredContent;

  @NonNull
  public final GambitTextView textViewDescription;

  @NonNull
  public final GambitTextView textViewDuration;

  @NonNull
  public final GambitTextView textViewHeadline;

  /**
   * Stores the views exactly as given; bind has already checked each non-null argument, so any
   * other caller must keep that contract itself.
   */
  public GambitCardFeaturedFullBinding(@NonNull ConstraintLayout rootView,
      @Nullable Barrier barrier, @NonNull GambitImageButton buttonVideoPlay, @NonNull View gap,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull GambitImageView imageVideoHeadline, @NonNull GambitImageView imageViewHeadline,
      @NonNull GambitContainerArticleActionsBinding layoutContainer, @NonNull View lineEnd,
      @NonNull View lineTop, @NonNull ConstraintLayout mediaContainer,
      @Nullable RecyclerView recyclerViewBulletPoints,
      @NonNull GambitTextView textViewBrandedSponsoredContent,
      @NonNull GambitTextView textViewDescription, @NonNull GambitTextView textViewDuration,
      @NonNull GambitTextView textViewHeadline) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonVideoPlay = buttonVideoPlay;
    this.gap = gap;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageVideoHeadline = imageVideoHeadline;
    this.imageViewHeadline = imageViewHeadline;
    this.layoutContainer = layoutContainer;
    this.lineEnd = lineEnd;
    this.lineTop = lineTop;
    this.mediaContainer = mediaContainer;
    this.recyclerViewBulletPoints = recyclerViewBulletPoints;
    this.textViewBrandedSponsoredContent = textViewBrandedSponsoredContent;
    this.textViewDescription = textViewDescription;
    this.textViewDuration = textViewDuration;
    this.textViewHeadline = textViewHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitCardFeaturedFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitCardFeaturedFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without adding the
    // root, so the add below happens once and the returned view is the layout root, not the
    // parent.
    View root = inflater.inflate(CardResources.layout.gambit_card_featured_full, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitCardFeaturedFullBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Each break leaves this labelled block with id still set to the view that was not found;
    // reaching the return means all required views were present.
    missingId: {
      id = CardResources.id.barrier;
      // No null check: a missing barrier is allowed and stays null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);

      id = CardResources.id.buttonVideoPlay;
      GambitImageButton buttonVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideoPlay == null) {
        break missingId;
      }

      id = CardResources.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = CardResources.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = CardResources.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = CardResources.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = CardResources.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = CardResources.id.imageVideoHeadline;
      GambitImageView imageVideoHeadline = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoHeadline == null) {
        break missingId;
      }

      id = CardResources.id.imageViewHeadline;
      GambitImageView imageViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeadline == null) {
        break missingId;
      }

      id = CardResources.id.layoutContainer;
      // The included container is found as a plain View first, so its absence is reported under
      // its own id before any nested binding is tried.
      View layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged, since nothing here catches it.
      GambitContainerArticleActionsBinding binding_layoutContainer = GambitContainerArticleActionsBinding.bind(layoutContainer);

      id = CardResources.id.lineEnd;
      View lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = CardResources.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = CardResources.id.mediaContainer;
      ConstraintLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = CardResources.id.recyclerViewBulletPoints;
      // Also unchecked, so a layout without the bullet-point list still binds with this field
      // null.
      RecyclerView recyclerViewBulletPoints = ViewBindings.findChildViewById(rootView, id);

      id = CardResources.id.textViewBrandedSponsoredContent;
      GambitTextView textViewBrandedSponsoredContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrandedSponsoredContent == null) {
        break missingId;
      }

      id = CardResources.id.textViewDescription;
      GambitTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = CardResources.id.textViewDuration;
      GambitTextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = CardResources.id.textViewHeadline;
      GambitTextView textViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadline == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when every
      // child was found.
      return new GambitCardFeaturedFullBinding((ConstraintLayout) rootView, barrier,
          buttonVideoPlay, gap, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop,
          imageVideoHeadline, imageViewHeadline, binding_layoutContainer, lineEnd, lineTop,
          mediaContainer, recyclerViewBulletPoints, textViewBrandedSponsoredContent,
          textViewDescription, textViewDuration, textViewHeadline);
    }
    // getResourceName turns the numeric id into its package-qualified name, such as
    // package:id/gap, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
