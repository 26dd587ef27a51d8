/*
 * Caches the seven children of the tablet carousel child layout under a ConstraintLayout root: a
 * headline image, three text views, a vertical line divider and two plain views. inflate builds
 * the tree and passes it to bind, which resolves each child by id in field order and stops at the
 * first absent one. Every one of the seven is required, so bind throws for a layout lacking any of
 * them. By contrast, GambitCardDiscoverBinding treats lineEnd, viewEnd and viewStart as optional.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardCarouselChildViewTabletBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final GambitImageView imageViewHeadline;

  @NonNull
  public final GambitGridVerticalLineDivider lineEnd;

  @NonNull
  public final GambitTextView textViewBrandedSponsoredContent;

  @NonNull
  public final GambitTextView textViewCategory;

  @NonNull
  public final GambitTextView textViewHeadline;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  public GambitCardCarouselChildViewTabletBinding(ConstraintLayout rootView,
      GambitImageView imageViewHeadline, GambitGridVerticalLineDivider lineEnd,
      GambitTextView textViewBrandedSponsoredContent,
      GambitTextView textViewCategory, GambitTextView textViewHeadline,
      View viewEnd, View viewStart) {
    this.rootView = rootView;
    this.imageViewHeadline = imageViewHeadline;
    this.lineEnd = lineEnd;
    this.textViewBrandedSponsoredContent = textViewBrandedSponsoredContent;
    this.textViewCategory = textViewCategory;
    this.textViewHeadline = textViewHeadline;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitCardCarouselChildViewTabletBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitCardCarouselChildViewTabletBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the parent only shapes the
    // layout parameters. Attaching is done by addView, which needs a non-null parent when the flag
    // is true.
    View root = inflater.inflate(CardResources.layout.gambit_card_carousel_child_view_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitCardCarouselChildViewTabletBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the child that failed.
    // For example, if textViewCategory is missing, the three earlier lookups succeed and the
    // message names textViewCategory.
    missingId: {
      id = CardResources.id.imageViewHeadline;
      GambitImageView imageViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeadline == null) {
        break missingId;
      }

      id = CardResources.id.lineEnd;
      GambitGridVerticalLineDivider lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = CardResources.id.textViewBrandedSponsoredContent;
      GambitTextView textViewBrandedSponsoredContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrandedSponsoredContent == null) {
        break missingId;
      }

      id = CardResources.id.textViewCategory;
      GambitTextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = CardResources.id.textViewHeadline;
      GambitTextView textViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadline == null) {
        break missingId;
      }

      id = CardResources.id.viewEnd;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = CardResources.id.viewStart;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new GambitCardCarouselChildViewTabletBinding((ConstraintLayout) rootView,
          imageViewHeadline, lineEnd, textViewBrandedSponsoredContent, textViewCategory,
          textViewHeadline, viewEnd, viewStart);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
