/*
 * Holds references to the views of the full-image card, where some views are optional because
 * layout variants differ. bind requires thirteen views, including the premiumLabel include, which
 * it binds through PremiumLabelBinding. It accepts a missing barrier and four missing guidelines
 * and stores null for them. inflate attaches the layout to the caller's parent and binds that
 * parent, which becomes the root. Callers must null-check the @Nullable fields before using them.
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
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardFullImageBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent group, not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  /**
   * Null when the inflated variant has no barrier; the four guideline fields below behave the same
   * way.
   */
  @Nullable
  public final Barrier barrier;

  @NonNull
  public final GambitImageButton btnBookmark;

  @NonNull
  public final GambitImageButton btnShare;

  @Nullable
  public final Guideline guidelineBottom;

  @Nullable
  public final Guideline guidelineLeft;

  @Nullable
  public final Guideline guidelineRight;

  @Nullable
  public final Guideline guidelineTop;

  @NonNull
  public final GambitImageView imgBackground;

  @NonNull
  public final GambitImageView imgRight;

  @NonNull
  public final GambitImageView imgVideo;

  @NonNull
  public final GambitImageView imgView;

  /**
   * A nested binding built from the view found under the premiumLabel ID, not a view itself.
   */
  @NonNull
  public final PremiumLabelBinding premiumLabel;

  @NonNull
  public final GambitTextView txtCategory;

  @NonNull
  public final GambitTextView txtDate;

  @NonNull
  public final GambitTextView txtDescription;

  @NonNull
  public final GambitTextView txtReadTime;

  @NonNull
  public final GambitTextView txtTimeSeparator;

  @NonNull
  public final GambitTextView txtTitle;

  /**
   * Accepts null for the barrier and guideline parameters. Every other argument is expected
   * non-null and is not checked here.
   */
  public GambitCardFullImageBinding(@NonNull View rootView, @Nullable Barrier barrier,
      @NonNull GambitImageButton btnBookmark, @NonNull GambitImageButton btnShare,
      @Nullable Guideline guidelineBottom, @Nullable Guideline guidelineLeft,
      @Nullable Guideline guidelineRight, @Nullable Guideline guidelineTop,
      @NonNull GambitImageView imgBackground, @NonNull GambitImageView imgRight,
      @NonNull GambitImageView imgVideo, @NonNull GambitImageView imgView,
      @NonNull PremiumLabelBinding premiumLabel, @NonNull GambitTextView txtCategory,
      @NonNull GambitTextView txtDate, @NonNull GambitTextView txtDescription,
      @NonNull GambitTextView txtReadTime, @NonNull GambitTextView txtTimeSeparator,
      @NonNull GambitTextView txtTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnBookmark = btnBookmark;
    this.btnShare = btnShare;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imgBackground = imgBackground;
    this.imgRight = imgRight;
    this.imgVideo = imgVideo;
    this.imgView = imgView;
    this.premiumLabel = premiumLabel;
    this.txtCategory = txtCategory;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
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
  public static GambitCardFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gambit_card_full_image, parent);
    // Binds parent because the two-argument inflate has already attached the card's views beneath
    // it.
    return bind(parent);
  }

  /**
   * The optional lookups neither update id nor break, so the failure message always names a
   * required view. For example, with both the barrier and btnShare absent, the error names
   * btnShare and the barrier goes unmentioned.
   */
  @NonNull
  public static GambitCardFullImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional: not present in every layout variant
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);

      id = R.id.btnBookmark;
      GambitImageButton btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnShare;
      GambitImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, R.id.guidelineBottom);

      // The same holds for the left, right and top guidelines: if one is absent the field is null,
      // and no error is raised.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, R.id.guidelineLeft);

      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, R.id.guidelineRight);

      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, R.id.guidelineTop);

      id = R.id.imgBackground;
      GambitImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgRight;
      GambitImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.imgVideo;
      GambitImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.imgView;
      GambitImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // Found as a plain view, then bound with PremiumLabelBinding. Whatever that call throws
      // propagates before txtCategory and the later IDs are checked.
      id = R.id.premiumLabel;
      View premiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (premiumLabel == null) {
        break missingId;
      }
      PremiumLabelBinding binding_premiumLabel = PremiumLabelBinding.bind(premiumLabel);

      id = R.id.txtCategory;
      GambitTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtDate;
      GambitTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      GambitTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtReadTime;
      GambitTextView txtReadTime = ViewBindings.findChildViewById(rootView, id);
      if (txtReadTime == null) {
        break missingId;
      }

      id = R.id.txtTimeSeparator;
      GambitTextView txtTimeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeSeparator == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen required lookups succeed; any of the five optional
      // references may still be null.
      return new GambitCardFullImageBinding(rootView, barrier, btnBookmark, btnShare,
          guidelineBottom, guidelineLeft, guidelineRight, guidelineTop, imgBackground, imgRight,
          imgVideo, imgView, binding_premiumLabel, txtCategory, txtDate, txtDescription, txtReadTime,
          txtTimeSeparator, txtTitle);
    }
    // The ID still in id is the failing required one; it is resolved to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
