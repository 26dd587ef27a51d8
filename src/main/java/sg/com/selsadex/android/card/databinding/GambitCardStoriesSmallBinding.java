/*
 * Binds a small story card whose views are placed directly into a caller-supplied container, which
 * becomes the binding root. Five image and text views are required and checked in the order they
 * are listed. The barrier, bottom guideline and time separator are looked up too, but may be null.
 * inflate adds the layout content to the parent and binds against the parent, so bind searches
 * there.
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
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardStoriesSmallBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * May be null: bind stores whatever the lookup returned without a check, so callers must
   * null-check this field, guidelineBottomMargin and txtTimeSeparator before use.
   */
  @Nullable
  public final Barrier barrierImage;

  @Nullable
  public final Guideline guidelineBottomMargin;

  /**
   * Required: bind throws if the root has no descendant with this id.
   */
  @NonNull
  public final GambitImageView imgView;

  @NonNull
  public final GambitTextView txtDate;

  @NonNull
  public final GambitTextView txtKicker;

  @NonNull
  public final GambitTextView txtReadTime;

  @Nullable
  public final GambitTextView txtTimeSeparator;

  @NonNull
  public final GambitTextView txtTitle;

  public GambitCardStoriesSmallBinding(@NonNull View rootView, @Nullable Barrier barrierImage,
      @Nullable Guideline guidelineBottomMargin, @NonNull GambitImageView imgView,
      @NonNull GambitTextView txtDate, @NonNull GambitTextView txtKicker,
      @NonNull GambitTextView txtReadTime, @Nullable GambitTextView txtTimeSeparator,
      @NonNull GambitTextView txtTitle) {
    this.rootView = rootView;
    this.barrierImage = barrierImage;
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.imgView = imgView;
    this.txtDate = txtDate;
    this.txtKicker = txtKicker;
    this.txtReadTime = txtReadTime;
    this.txtTimeSeparator = txtTimeSeparator;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitCardStoriesSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These two lookups still overwrite id but never break, so an exception message never names
      // an optional view; the next required lookup replaces id before any check.
      id = R.id.barrierImage;
      Barrier barrierImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guidelineBottomMargin;
      Guideline guidelineBottomMargin = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgView;
      GambitImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.txtDate;
      GambitTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtKicker;
      GambitTextView txtKicker = ViewBindings.findChildViewById(rootView, id);
      if (txtKicker == null) {
        break missingId;
      }

      id = R.id.txtReadTime;
      GambitTextView txtReadTime = ViewBindings.findChildViewById(rootView, id);
      if (txtReadTime == null) {
        break missingId;
      }

      // A missing separator is tolerated, so the card binds whether or not the layout contains
      // one; e.g. with the separator absent, txtTimeSeparator is stored as null and bind goes on
      // to txtTitle.
      id = R.id.txtTimeSeparator;
      GambitTextView txtTimeSeparator = ViewBindings.findChildViewById(rootView, id);

      id = R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new GambitCardStoriesSmallBinding(rootView, barrierImage, guidelineBottomMargin,
          imgView, txtDate, txtKicker, txtReadTime, txtTimeSeparator, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Requires a non-null parent, since the content goes into it and the parent is what gets bound;
   * the explicit check fails fast with the message "parent" before inflating.
   */
  @NonNull
  public static GambitCardStoriesSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gambit_card_stories_small, parent);
    return bind(parent);
  }
}
