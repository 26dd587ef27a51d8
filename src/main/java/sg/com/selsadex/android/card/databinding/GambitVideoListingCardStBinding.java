/*
 * Binds a video listing card layout, with four guidelines, edge lines, a play button, a thumbnail,
 * a video container and two text fields, to typed fields. inflate adds the layout under a non-null
 * parent and passes that parent to bind as the root. bind looks up the thirteen child views by
 * resource ID in declaration order and either builds the binding from all of them or throws naming
 * the first missing one. The constructor only stores what it is given.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider;
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitVideoListingCardStBinding implements ViewBinding {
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

  @NonNull
  public final ConstraintLayout layoutVideoView;

  @NonNull
  public final View lineBottom;

  /**
   * lineEnd is typed as the project's divider class while the other lines are plain View, so the
   * layout must use that class for this ID or the assignment in bind fails.
   */
  @NonNull
  public final GambitGridVerticalLineDivider lineEnd;

  @NonNull
  public final View lineStart;

  @NonNull
  public final View lineTop;

  @NonNull
  public final GambitTextView textViewDuration;

  @NonNull
  public final GambitTextView textViewHeadline;

  public GambitVideoListingCardStBinding(@NonNull View rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull GambitImageButton imageButtonPlay, @NonNull GambitImageView imageViewVideoThumbnail,
      @NonNull ConstraintLayout layoutVideoView, @NonNull View lineBottom,
      @NonNull GambitGridVerticalLineDivider lineEnd, @NonNull View lineStart,
      @NonNull View lineTop, @NonNull GambitTextView textViewDuration,
      @NonNull GambitTextView textViewHeadline) {
    this.rootView = rootView;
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
    this.textViewDuration = textViewDuration;
    this.textViewHeadline = textViewHeadline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitVideoListingCardStBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is only a hint; a null parent would otherwise reach the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; bind then treats parent as the root, so getRoot
    // returns the caller's container.
    inflater.inflate(R.layout.gambit_video_listing_card_st, parent);
    return bind(parent);
  }

  @NonNull
  public static GambitVideoListingCardStBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id set to the failed lookup's ID;
    // the order of steps therefore fixes which missing view gets reported when several are absent.
    missingId: {
      id = R.id.guidelineBottom;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this ID of another class throws ClassCastException instead of returning null.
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

      // All thirteen views were found; they are passed in the constructor's parameter order, which
      // matches the lookup order above.
      return new GambitVideoListingCardStBinding(rootView, guidelineBottom, guidelineEnd,
          guidelineStart, guidelineTop, imageButtonPlay, imageViewVideoThumbnail, layoutVideoView,
          lineBottom, lineEnd, lineStart, lineTop, textViewDuration, textViewHeadline);
    }
    // If only lineTop is absent, the first ten lookups pass, the eleventh breaks with id set to
    // R.id.lineTop, and getResourceName turns that into the name carried by the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
