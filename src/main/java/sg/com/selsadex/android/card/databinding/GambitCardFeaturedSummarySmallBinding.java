/*
 * Holds references to the views of the small featured-summary card, whose root must be a
 * ConstraintLayout. Unlike the bindings above that inflate straight into a parent, inflate here
 * creates the layout detached, optionally adds it to a parent, and binds the new root itself. bind
 * looks up eleven views plus the layoutContainer include in a fixed order. It delegates that
 * include to GambitContainerArticleActionsBinding, so the include's views are reached through a
 * nested binding. The first missing ID ends the lookups with a NullPointerException.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardFeaturedSummarySmallBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument to that class; getRoot returns it
   * with the same type.
   */
  @NonNull
  public final ConstraintLayout rootView;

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
  public final GambitImageView imageViewHeadline;

  /**
   * A nested binding built from the view found under the layoutContainer ID, not a view itself.
   */
  @NonNull
  public final GambitContainerArticleActionsBinding layoutContainer;

  @NonNull
  public final GambitGridVerticalLineDivider lineEnd;

  @NonNull
  public final View lineTop;

  @NonNull
  public final GambitTextView textViewBrandedSponsoredContent;

  @NonNull
  public final GambitTextView textViewDescription;

  @NonNull
  public final GambitTextView textViewHeadline;

  public GambitCardFeaturedSummarySmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull View gap, @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull GambitImageView imageViewHeadline,
      @NonNull GambitContainerArticleActionsBinding layoutContainer,
      @NonNull GambitGridVerticalLineDivider lineEnd, @NonNull View lineTop,
      @NonNull GambitTextView textViewBrandedSponsoredContent,
      @NonNull GambitTextView textViewDescription, @NonNull GambitTextView textViewHeadline) {
    this.rootView = rootView;
    this.gap = gap;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageViewHeadline = imageViewHeadline;
    this.layoutContainer = layoutContainer;
    this.lineEnd = lineEnd;
    this.lineTop = lineTop;
    this.textViewBrandedSponsoredContent = textViewBrandedSponsoredContent;
    this.textViewDescription = textViewDescription;
    this.textViewHeadline = textViewHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static GambitCardFeaturedSummarySmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitCardFeaturedSummarySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, so parent only supplies layout params. Attachment is
    // done by hand below, so root stays the new view; attaching through the inflater would make it
    // return parent instead.
    View root = inflater.inflate(R.layout.gambit_card_featured_summary_small, parent, false);
    // Passing true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every ID is checked before rootView is cast. A view that has all the IDs but is not a
   * ConstraintLayout therefore throws ClassCastException at the return, not the missing-ID error.
   */
  @NonNull
  public static GambitCardFeaturedSummarySmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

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

      id = R.id.imageViewHeadline;
      GambitImageView imageViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeadline == null) {
        break missingId;
      }

      // The include is first found as a plain view and only then bound. Anything the nested bind
      // throws propagates before lineEnd and the later IDs are checked, so it can hide a later
      // missing ID.
      id = R.id.layoutContainer;
      View layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }
      GambitContainerArticleActionsBinding binding_layoutContainer = GambitContainerArticleActionsBinding.bind(layoutContainer);

      id = R.id.lineEnd;
      GambitGridVerticalLineDivider lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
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

      id = R.id.textViewDescription;
      GambitTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewHeadline;
      GambitTextView textViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadline == null) {
        break missingId;
      }

      // The cast happens only here, after all twelve lookups have succeeded.
      return new GambitCardFeaturedSummarySmallBinding((ConstraintLayout) rootView, gap,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, imageViewHeadline,
          binding_layoutContainer, lineEnd, lineTop, textViewBrandedSponsoredContent,
          textViewDescription, textViewHeadline);
    }
    // The ID still in id is the failing one; it is resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
