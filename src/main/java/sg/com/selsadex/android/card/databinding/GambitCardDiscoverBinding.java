/*
 * Binds the discover card layout under a ConstraintLayout root, exposing fifteen children:
 * guidelines, a barrier, a headline image, three text views, a divider and several plain views.
 * inflate builds the tree and hands it to bind, which resolves each child by id in field order.
 * Only six are required: guidelineEnd, guidelineStart, imageViewHeadline and the three text views.
 * The other nine are stored as null when absent, so the same binding can serve layouts that leave
 * out the edge views, the top row or the divider.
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
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardDiscoverBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Optional, as are guidelineTop, lineEnd, lineTop and the five plain views below. Each is null
   * when the bound layout omits it.
   */
  @Nullable
  public final Barrier barrierTop;

  /**
   * Required: bind throws if the layout has no view with this id, as it does for guidelineStart,
   * imageViewHeadline and the three text views.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @Nullable
  public final Guideline guidelineTop;

  @NonNull
  public final GambitImageView imageViewHeadline;

  @Nullable
  public final GambitGridVerticalLineDivider lineEnd;

  @Nullable
  public final View lineTop;

  @NonNull
  public final GambitTextView textViewBrandedSponsoredContent;

  @NonNull
  public final GambitTextView textViewCategory;

  @NonNull
  public final GambitTextView textViewHeadline;

  @Nullable
  public final View viewBottom;

  @Nullable
  public final View viewEnd;

  @Nullable
  public final View viewStart;

  @Nullable
  public final View viewTop;

  @Nullable
  public final View viewTopRow;

  public GambitCardDiscoverBinding(ConstraintLayout rootView,
      Barrier barrierTop, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop,
      GambitImageView imageViewHeadline, GambitGridVerticalLineDivider lineEnd,
      View lineTop, GambitTextView textViewBrandedSponsoredContent,
      GambitTextView textViewCategory, GambitTextView textViewHeadline,
      View viewBottom, View viewEnd, View viewStart,
      View viewTop, View viewTopRow) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageViewHeadline = imageViewHeadline;
    this.lineEnd = lineEnd;
    this.lineTop = lineTop;
    this.textViewBrandedSponsoredContent = textViewBrandedSponsoredContent;
    this.textViewCategory = textViewCategory;
    this.textViewHeadline = textViewHeadline;
    this.viewBottom = viewBottom;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
    this.viewTop = viewTop;
    this.viewTopRow = viewTopRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitCardDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitCardDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here, because attaching is left to
    // the addView call. A true attachToParent with a null parent cannot be attached.
    View root = inflater.inflate(CardResources.layout.gambit_card_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitCardDiscoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup is unchecked, so a missing barrierTop neither breaks the block nor stays
      // in id. The next assignment replaces it before any check can fail.
      id = CardResources.id.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);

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

      // Optional, like barrierTop, so a layout without guidelineTop still binds.
      id = CardResources.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);

      id = CardResources.id.imageViewHeadline;
      GambitImageView imageViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeadline == null) {
        break missingId;
      }

      id = CardResources.id.lineEnd;
      GambitGridVerticalLineDivider lineEnd = ViewBindings.findChildViewById(rootView, id);

      id = CardResources.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);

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

      // From here on every lookup is optional. Once textViewHeadline is found, bind can only
      // return a binding or fail on the cast, never with the missing-view message.
      id = CardResources.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);

      id = CardResources.id.viewEnd;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);

      id = CardResources.id.viewStart;
      View viewStart = ViewBindings.findChildViewById(rootView, id);

      id = CardResources.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);

      id = CardResources.id.viewTopRow;
      View viewTopRow = ViewBindings.findChildViewById(rootView, id);

      // Any of the nine optional children may be null here. The cast requires a ConstraintLayout
      // root.
      return new GambitCardDiscoverBinding((ConstraintLayout) rootView, barrierTop, guidelineEnd,
          guidelineStart, guidelineTop, imageViewHeadline, lineEnd, lineTop,
          textViewBrandedSponsoredContent, textViewCategory, textViewHeadline, viewBottom, viewEnd,
          viewStart, viewTop, viewTopRow);
    }
    // id names the first of the six required children that was not found. For example, with
    // guidelineEnd present and guidelineStart absent, the message names guidelineStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
