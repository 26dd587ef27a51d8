/*
 * Binds the opinion card layout's views to final fields, where some children are required and
 * others may be absent. inflate places the layout's views into the given parent and binds that
 * parent. bind looks up every id in a fixed order but checks only the required ones; the nullable
 * ones are stored as null when not found. The first missing required view stops binding with a
 * NullPointerException naming its id.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitGridVerticalLineDivider;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.android.card.views.components.GambitTextViewWithoutClipping;

/**
 * The view binding is a replacement of findViewById().
 * Instead of use this
 *
 * TextView textView = view.findViewById(R.id.test_view); 
 *
 * We can use this.
 *
 * GambitCardRegularOpinionBinding binding = GambitCardRegularOpinionBinding.bind(view);
 *      binding.barrierFooterAction;
 */
public final class GambitCardRegularOpinionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Optional, like the other nullable fields here: bind stores null when the view is absent, so
   * callers must check before use.
   */
  @Nullable
  public final Barrier barrierFooterAction;

  @Nullable
  public final View gap;

  @Nullable
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final GambitImageView imageViewAuthorImage;

  /**
   * Optional divider; its absence is never reported and leaves this field null.
   */
  @Nullable
  public final GambitGridVerticalLineDivider lineEnd;

  @Nullable
  public final View lineTop;

  @NonNull
  public final GambitTextViewWithoutClipping textViewAuthorName;

  @NonNull
  public final GambitTextView textViewBrandedSponsoredContent;

  @NonNull
  public final GambitTextViewWithoutClipping textViewHeadline;

  @Nullable
  public final GambitTextView txtDate;

  /**
   * Stores the views as given; bind is the only place the required ones are checked, and the
   * nullable ones may legitimately arrive as null.
   */
  public GambitCardRegularOpinionBinding(@NonNull View rootView,
      @Nullable Barrier barrierFooterAction, @Nullable View gap,
      @Nullable Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull GambitImageView imageViewAuthorImage, @Nullable GambitGridVerticalLineDivider lineEnd,
      @Nullable View lineTop, @NonNull GambitTextViewWithoutClipping textViewAuthorName,
      @NonNull GambitTextView textViewBrandedSponsoredContent,
      @NonNull GambitTextViewWithoutClipping textViewHeadline, @Nullable GambitTextView txtDate) {
    this.rootView = rootView;
    this.barrierFooterAction = barrierFooterAction;
    this.gap = gap;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageViewAuthorImage = imageViewAuthorImage;
    this.lineEnd = lineEnd;
    this.lineTop = lineTop;
    this.textViewAuthorName = textViewAuthorName;
    this.textViewBrandedSponsoredContent = textViewBrandedSponsoredContent;
    this.textViewHeadline = textViewHeadline;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitCardRegularOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the annotation is not enforced; a null parent fails here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, so parent becomes the root that bind searches and
    // getRoot returns.
    inflater.inflate(R.layout.gambit_card_regular_opinion, parent);
    return bind(parent);
  }

  @NonNull
  public static GambitCardRegularOpinionBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, optional ones included; since a break only follows a
    // required lookup, id at the throw always names a required view.
    int id;
    missingId: {
      id = R.id.barrierFooterAction;
      // No null check: the barrier is optional, and a missing one is passed on to the constructor
      // as null.
      Barrier barrierFooterAction = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);

      // First required lookup; even if the barrier, gap and bottom guideline were all absent,
      // binding reaches this point normally.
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

      id = R.id.imageViewAuthorImage;
      GambitImageView imageViewAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAuthorImage == null) {
        break missingId;
      }

      id = R.id.lineEnd;
      GambitGridVerticalLineDivider lineEnd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textViewAuthorName;
      GambitTextViewWithoutClipping textViewAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthorName == null) {
        break missingId;
      }

      id = R.id.textViewBrandedSponsoredContent;
      GambitTextView textViewBrandedSponsoredContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrandedSponsoredContent == null) {
        break missingId;
      }

      id = R.id.textViewHeadline;
      GambitTextViewWithoutClipping textViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadline == null) {
        break missingId;
      }

      id = R.id.txtDate;
      // Optional and last, so nothing after it can break out; a layout without a date view still
      // yields a binding with txtDate null.
      GambitTextView txtDate = ViewBindings.findChildViewById(rootView, id);

      return new GambitCardRegularOpinionBinding(rootView, barrierFooterAction, gap, guidelineBottom,
          guidelineEnd, guidelineStart, guidelineTop, imageViewAuthorImage, lineEnd, lineTop,
          textViewAuthorName, textViewBrandedSponsoredContent, textViewHeadline, txtDate);
    }
    // For example, a layout lacking textViewAuthorName leaves id at R.id.textViewAuthorName, and
    // the message ends with a resource name ending in id/textViewAuthorName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
