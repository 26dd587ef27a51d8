/*
 * Binds a video card laid out inside a caller-supplied container that serves as the root. The card
 * holds a thumbnail with a play button, category, headline, duration and branded-content texts,
 * four guidelines and four edge lines. inflate adds the layout's content to the parent and calls
 * bind on that parent, which fetches each view by id in a fixed order and stops at the first
 * required one that is absent. Only gap is optional; every other view must exist, or bind throws a
 * NullPointerException naming the missing id.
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
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardVideoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The only nullable view; bind stores it unchecked, so code that uses it must handle null.
   */
  @Nullable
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
  public final GambitImageButton imageButtonPlay;

  @NonNull
  public final GambitImageView imageViewVideoThumbnail;

  /**
   * bind only checks that this id exists somewhere under the root, not that the thumbnail or play
   * button sit inside this layout.
   */
  @NonNull
  public final ConstraintLayout layoutVideoView;

  @NonNull
  public final View lineBottom;

  /**
   * Unlike the other three edge lines, this one is typed as a custom divider class, so a plain
   * View under this id fails with ClassCastException when bind assigns it.
   */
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
   * Stores references only and does no checks, so calling it directly skips the null checks that
   * bind performs on required views.
   */
  public GambitCardVideoBinding(@NonNull View rootView, @Nullable View gap,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull GambitImageButton imageButtonPlay,
      @NonNull GambitImageView imageViewVideoThumbnail,
      @NonNull ConstraintLayout layoutVideoView, @NonNull View lineBottom,
      @NonNull GambitGridVerticalLineDivider lineEnd, @NonNull View lineStart,
      @NonNull View lineTop, @NonNull GambitTextView textViewBrandedSponsoredContent,
      @NonNull GambitTextView textViewCategory, @NonNull GambitTextView textViewDuration,
      @NonNull GambitTextView textViewHeadline) {
    this.rootView = rootView;
    this.gap = gap;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageButtonPlay = imageButtonPlay;
    this.imageViewVideoThumbnail = imageViewVideoThumbnail;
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
   * The parent must be non-null because the layout is inflated into it and the parent itself
   * becomes the binding root; the check throws with the message "parent" before any inflation.
   */
  @NonNull
  public static GambitCardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gambit_card_video, parent);
    return bind(parent);
  }

  @NonNull
  public static GambitCardVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // gap is looked up without a check, so its absence never triggers the exception; the next
      // lookup overwrites id.
      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);

      // Required views are checked in the order they are listed, and the first null one ends the
      // block with id set to it; e.g. if guidelineStart and lineTop are both missing, the message
      // names guidelineStart.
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

      // Reached only after all fifteen required lookups succeed; gap may still be null here.
      return new GambitCardVideoBinding(rootView, gap, guidelineBottom, guidelineEnd,
          guidelineStart, guidelineTop, imageButtonPlay, imageViewVideoThumbnail, layoutVideoView,
          lineBottom, lineEnd, lineStart, lineTop, textViewBrandedSponsoredContent, textViewCategory,
          textViewDuration, textViewHeadline);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows the
    // id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
