/*
 * Builds a typed holder for the wide featured card's views, including a nested holder for its
 * article-actions container. Either inflate overload creates the layout as a new root view,
 * optionally adds it to a parent, and passes that root to bind. So, unlike a binding whose root is
 * the caller's parent, getRoot here returns the card's own top-level ConstraintLayout. bind
 * requires sixteen views, treats the barrier and the bullet-point list as optional, and throws
 * naming the first required view it cannot find. Every field is final and set once by the
 * constructor.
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
import sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider;
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardFeaturedWideBinding implements ViewBinding {
  /**
   * The inflated layout's top view, obtained by a cast in bind, which is why it is typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * May be null, because bind stores whatever the lookup returns, so code using it must test for
   * null first.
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
   * Holds the binding object built from the container view by that class's bind, not the container
   * view itself.
   */
  @NonNull
  public final GambitContainerArticleActionsBinding layoutContainer;

  @NonNull
  public final GambitGridVerticalLineDivider lineEnd;

  @NonNull
  public final View lineTop;

  @NonNull
  public final ConstraintLayout mediaContainer;

  /**
   * May be null for the same reason as barrier, so callers must check it before setting an adapter
   * or items on it.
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
   * Accepts null only for barrier and recyclerViewBulletPoints, matching the two lookups that bind
   * leaves unchecked.
   */
  public GambitCardFeaturedWideBinding(@NonNull ConstraintLayout rootView,
      @Nullable Barrier barrier, @NonNull GambitImageButton buttonVideoPlay, @NonNull View gap,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull GambitImageView imageVideoHeadline, @NonNull GambitImageView imageViewHeadline,
      @NonNull GambitContainerArticleActionsBinding layoutContainer,
      @NonNull GambitGridVerticalLineDivider lineEnd, @NonNull View lineTop,
      @NonNull ConstraintLayout mediaContainer,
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
  public static GambitCardFeaturedWideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitCardFeaturedWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent, while the check below makes the attach decision. parent may be null here.
    View root = inflater.inflate(CardResources.layout.gambit_card_featured_wide, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws. For example, inflate(inflater, null, true) fails here after inflation has already
      // happened.
      parent.addView(root);
    }
    // Binds the inflated root rather than parent, so the lookups cover only this card's views even
    // after the card has joined a parent that has other children.
    return bind(root);
  }

  @NonNull
  public static GambitCardFeaturedWideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    // The barrier and the bullet point list are optional and not checked.
    int id;
    missingId: {
      // id is not assigned for this lookup, so a null result can never reach the throw below.
      Barrier barrier = ViewBindings.findChildViewById(rootView, CardResources.id.barrier);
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
      View layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }
      // Delegates to the container's own binding class to resolve the views inside
      // layoutContainer. Any exception it raises passes straight through, since that exception is
      // thrown outside the missingId break.
      GambitContainerArticleActionsBinding binding_layoutContainer = GambitContainerArticleActionsBinding.bind(layoutContainer);

      id = CardResources.id.lineEnd;
      GambitGridVerticalLineDivider lineEnd = ViewBindings.findChildViewById(rootView, id);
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

      // Like the barrier lookup, this leaves id holding mediaContainer's ID. That is harmless,
      // because this lookup never breaks out.
      RecyclerView recyclerViewBulletPoints = ViewBindings.findChildViewById(rootView, CardResources.id.recyclerViewBulletPoints);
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

      // The cast requires the view passed to bind to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new GambitCardFeaturedWideBinding((ConstraintLayout) rootView, barrier, buttonVideoPlay,
          gap, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, imageVideoHeadline,
          imageViewHeadline, binding_layoutContainer, lineEnd, lineTop, mediaContainer,
          recyclerViewBulletPoints, textViewBrandedSponsoredContent, textViewDescription,
          textViewDuration, textViewHeadline);
    }
    // id names the first required view that failed, because the two optional lookups never change
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
