/*
 * Wraps the view tree of the small featured card, exposing its children as typed final fields.
 * Inflation and binding share one path: each inflate overload delegates to bind, which resolves
 * every child by id, builds the nested binding for the action container, and calls the constructor
 * only if nothing is missing. All fields are required, including a date text view this layout
 * adds, so a successful bind leaves none null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider;
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardFeaturedSmallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Required: a layout lacking this barrier makes bind throw rather than leave the field null.
   */
  @NonNull
  public final Barrier barrierImage;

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
   * Binding of the included action container, built from the view found under the layoutContainer
   * id, not a view itself.
   */
  @NonNull
  public final GambitContainerArticleActionsBinding layoutContainer;

  /**
   * Typed as the grid divider, so the view under this id must be that class for the generic
   * lookup's implicit cast to succeed.
   */
  @NonNull
  public final GambitGridVerticalLineDivider lineEnd;

  @NonNull
  public final View lineTop;

  @NonNull
  public final GambitTextView textViewBrandedSponsoredContent;

  @NonNull
  public final GambitTextView textViewDuration;

  @NonNull
  public final GambitTextView textViewHeadline;

  /**
   * Checked last in bind, so its absence is reported only when every other view was found.
   */
  @NonNull
  public final GambitTextView txtDate;

  /**
   * bind verifies each argument first; a direct caller must keep the same non-null contract.
   */
  public GambitCardFeaturedSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierImage, @NonNull GambitImageButton buttonVideoPlay, @NonNull View gap,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull GambitImageView imageVideoHeadline, @NonNull GambitImageView imageViewHeadline,
      @NonNull GambitContainerArticleActionsBinding layoutContainer,
      @NonNull GambitGridVerticalLineDivider lineEnd, @NonNull View lineTop,
      @NonNull GambitTextView textViewBrandedSponsoredContent,
      @NonNull GambitTextView textViewDuration, @NonNull GambitTextView textViewHeadline,
      @NonNull GambitTextView txtDate) {
    this.rootView = rootView;
    this.barrierImage = barrierImage;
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
    this.textViewBrandedSponsoredContent = textViewBrandedSponsoredContent;
    this.textViewDuration = textViewDuration;
    this.textViewHeadline = textViewHeadline;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitCardFeaturedSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitCardFeaturedSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false yields correct layout params while
    // leaving the add to the step below, so the root is attached once at most.
    View root = inflater.inflate(CardResources.layout.gambit_card_featured_small, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitCardFeaturedSmallBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Breaking out keeps id set to the view that was not found, which the code after the block
    // turns into the error message.
    missingId: {
      id = CardResources.id.barrierImage;
      Barrier barrierImage = ViewBindings.findChildViewById(rootView, id);
      if (barrierImage == null) {
        break missingId;
      }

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
      // Found as a plain View before the nested bind, so a missing container is reported under its
      // own id.
      View layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }
      // Whatever the nested bind throws propagates unchanged, since nothing here catches it.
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

      id = CardResources.id.textViewBrandedSponsoredContent;
      GambitTextView textViewBrandedSponsoredContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrandedSponsoredContent == null) {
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

      id = CardResources.id.txtDate;
      GambitTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all children were found.
      return new GambitCardFeaturedSmallBinding((ConstraintLayout) rootView, barrierImage,
          buttonVideoPlay, gap, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop,
          imageVideoHeadline, imageViewHeadline, binding_layoutContainer, lineEnd, lineTop,
          textViewBrandedSponsoredContent, textViewDuration, textViewHeadline, txtDate);
    }
    // Converts the numeric id into its package-qualified name, such as package:id/txtDate, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
