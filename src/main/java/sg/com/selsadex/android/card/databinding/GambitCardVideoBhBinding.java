/*
 * Binds the video card layout's views to typed fields. Inflation requires a parent: the layout is
 * inflated straight into that parent, and the parent then becomes both the binding's root and the
 * view that bind searches. bind finds nine views in a fixed order and throws, naming the first id
 * it cannot find. The root is kept as a plain View, so no cast is applied to it.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

/**
 * Use the {@link GambitCardVideoBhBinding#inflate} static method to create an instance of
 * this class.
 */
public final class GambitCardVideoBhBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent container, which by then holds the
   * layout's views.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final GambitImageButton imageButtonPlay;

  /**
   * Looked up in bind as a GambitImageButton, so its type follows the button class rather than its
   * name.
   */
  @NonNull
  public final GambitImageButton imageViewShare;

  @NonNull
  public final GambitImageView imageViewVideoThumbnail;

  @NonNull
  public final GambitTextView textViewCategory;

  @NonNull
  public final GambitTextView textViewDate;

  @NonNull
  public final GambitTextView textViewHeadline;

  @NonNull
  public final GambitTextView textViewReadTime;

  public GambitCardVideoBhBinding(@NonNull View rootView, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull GambitImageButton imageButtonPlay,
      @NonNull GambitImageButton imageViewShare, @NonNull GambitImageView imageViewVideoThumbnail,
      @NonNull GambitTextView textViewCategory, @NonNull GambitTextView textViewDate,
      @NonNull GambitTextView textViewHeadline, @NonNull GambitTextView textViewReadTime) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageButtonPlay = imageButtonPlay;
    this.imageViewShare = imageViewShare;
    this.imageViewVideoThumbnail = imageViewVideoThumbnail;
    this.textViewCategory = textViewCategory;
    this.textViewDate = textViewDate;
    this.textViewHeadline = textViewHeadline;
    this.textViewReadTime = textViewReadTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitCardVideoBhBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail at once with the message parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the views already exist
    // inside parent when bind runs.
    inflater.inflate(R.layout.gambit_card_video_bh, parent);
    // Binding parent rather than the inflated view makes parent the root, and the id lookups
    // search all of its descendants, including any children parent already had.
    return bind(parent);
  }

  @NonNull
  public static GambitCardVideoBhBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id for the
    // message below.
    missingId: {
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

      id = R.id.imageButtonPlay;
      GambitImageButton imageButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPlay == null) {
        break missingId;
      }

      id = R.id.imageViewShare;
      GambitImageButton imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.imageViewVideoThumbnail;
      GambitImageView imageViewVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.textViewCategory;
      GambitTextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      GambitTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewHeadline;
      GambitTextView textViewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadline == null) {
        break missingId;
      }

      id = R.id.textViewReadTime;
      GambitTextView textViewReadTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewReadTime == null) {
        break missingId;
      }

      // All nine views were found; rootView is passed through without a cast.
      return new GambitCardVideoBhBinding(rootView, guidelineEnd, guidelineStart, imageButtonPlay,
          imageViewShare, imageViewVideoThumbnail, textViewCategory, textViewDate, textViewHeadline,
          textViewReadTime);
    }
    // Reports only the first missing view by resource name, so once that id is present a later
    // call may name the next absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
