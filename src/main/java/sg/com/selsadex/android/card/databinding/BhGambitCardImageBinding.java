/*
 * Binds the views of the bh_gambit_card_image layout into typed final fields so callers reach them
 * without repeated lookups. inflate puts the layout into a given parent and then hands that parent
 * to bind. bind is the single place views are looked up, and the constructor only stores what bind
 * found. bind walks a fixed sequence of ids, requires most of them, tolerates the absence of four,
 * and wraps three included sub-layouts in their own bindings. The first missing required view
 * aborts the whole bind with a NullPointerException naming that view's resource.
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

public final class BhGambitCardImageBinding implements ViewBinding {
  /**
   * Root that every lookup in bind searched below; when built through inflate it is the parent
   * passed in, not a view created by the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Null when the inflated layout has no view with this id, because bind looks it up without a
   * null check; the same holds for guidelineVerticalCenter, imageButtonPlay and labelBarrier, so
   * callers must check these before use.
   */
  @Nullable
  public final Barrier barrierTitle;

  /**
   * Binding of an included sub-layout, built by FreeLabelBinding.bind on the view found under this
   * id rather than the view itself; layoutContainer and premiumLabel are wrapped the same way.
   */
  @NonNull
  public final FreeLabelBinding freeLabel;

  @Nullable
  public final Guideline guidelineVerticalCenter;

  @Nullable
  public final GambitImageButton imageButtonPlay;

  @NonNull
  public final GambitImageView imgRight;

  @NonNull
  public final GambitImageView imgVideo;

  @NonNull
  public final GambitImageView imgView;

  @Nullable
  public final Barrier labelBarrier;

  @NonNull
  public final GambitContainerArticleActionsBinding layoutContainer;

  @NonNull
  public final GambitImageView outBrainAdChoicesImg;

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
  public final GambitTextView txtTitle;

  public BhGambitCardImageBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @Nullable Barrier barrierTitle, @NonNull FreeLabelBinding freeLabel,
      @Nullable Guideline guidelineVerticalCenter, @Nullable GambitImageButton imageButtonPlay,
      @NonNull GambitImageView imgRight, @NonNull GambitImageView imgVideo,
      @NonNull GambitImageView imgView, @Nullable Barrier labelBarrier,
      @NonNull GambitContainerArticleActionsBinding layoutContainer,
      @NonNull GambitImageView outBrainAdChoicesImg, @NonNull PremiumLabelBinding premiumLabel,
      @NonNull GambitTextView txtCategory, @NonNull GambitTextView txtDate,
      @NonNull GambitTextView txtDescription, @NonNull GambitTextView txtReadTime,
      @NonNull GambitTextView txtTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierTitle = barrierTitle;
    this.freeLabel = freeLabel;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.imageButtonPlay = imageButtonPlay;
    this.imgRight = imgRight;
    this.imgVideo = imgVideo;
    this.imgView = imgView;
    this.labelBarrier = labelBarrier;
    this.layoutContainer = layoutContainer;
    this.outBrainAdChoicesImg = outBrainAdChoicesImg;
    this.premiumLabel = premiumLabel;
    this.txtCategory = txtCategory;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtReadTime = txtReadTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BhGambitCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException named parent before
    // inflation, since the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and its result is ignored, so
    // bind then treats parent itself as the root and searches beneath it.
    inflater.inflate(R.layout.bh_gambit_card_image, parent);
    return bind(parent);
  }

  @NonNull
  public static BhGambitCardImageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in `id`.
    int id;
    // Each step sets id before its lookup so that a break leaves id holding exactly the view that
    // was missing; optional views also overwrite id but never break.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierTitle;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.freeLabel;
      View freeLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeLabel == null) {
        break missingId;
      }
      // The included layout is bound only after the null check, and FreeLabelBinding.bind may
      // itself throw if that layout's own required children are absent.
      FreeLabelBinding binding_freeLabel = FreeLabelBinding.bind(freeLabel);

      id = R.id.guidelineVerticalCenter;
      Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageButtonPlay;
      GambitImageButton imageButtonPlay = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.labelBarrier;
      Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layoutContainer;
      View layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }
      GambitContainerArticleActionsBinding binding_layoutContainer = GambitContainerArticleActionsBinding.bind(layoutContainer);

      id = R.id.outBrainAdChoicesImg;
      GambitImageView outBrainAdChoicesImg = ViewBindings.findChildViewById(rootView, id);
      if (outBrainAdChoicesImg == null) {
        break missingId;
      }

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

      id = R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new BhGambitCardImageBinding(rootView, barrier, barrierTitle, binding_freeLabel,
          guidelineVerticalCenter, imageButtonPlay, imgRight, imgVideo, imgView, labelBarrier,
          binding_layoutContainer, outBrainAdChoicesImg, binding_premiumLabel, txtCategory, txtDate,
          txtDescription, txtReadTime, txtTitle);
    }
    // Reached only through a break: for example, if imgVideo is absent, id is still R.id.imgVideo
    // here, getResourceName turns it into its package:type/name string, and the exception message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
