/*
 * Binds the views of the bh_gambit_card_plain_image layout into typed final fields for direct
 * access. inflate adds the layout to a parent and passes that parent to bind. bind looks up
 * fifteen ids in a fixed order, and the constructor just stores the results. Unlike the image card
 * binding, none of these views is optional: every id, including barrierDate and the plain View
 * lineEnd, must be found or bind throws. Three included sub-layouts are wrapped in their own
 * binding classes.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class BhGambitCardPlainImageBinding implements ViewBinding {
  /**
   * Root below which bind searched; after inflate it is the caller's parent, so getRoot returns
   * that parent rather than a view of this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierDate;

  @NonNull
  public final FreeLabelBinding freeLabel;

  @NonNull
  public final GambitImageView imgRight;

  @NonNull
  public final GambitImageView imgVideo;

  @NonNull
  public final GambitImageView imgView;

  @NonNull
  public final GambitContainerArticleActionsBinding layoutContainer;

  /**
   * Held as a plain View because bind looks it up without a specific type; it is still required
   * like every other field.
   */
  @NonNull
  public final View lineEnd;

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

  public BhGambitCardPlainImageBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierDate, @NonNull FreeLabelBinding freeLabel,
      @NonNull GambitImageView imgRight, @NonNull GambitImageView imgVideo,
      @NonNull GambitImageView imgView,
      @NonNull GambitContainerArticleActionsBinding layoutContainer, @NonNull View lineEnd,
      @NonNull GambitImageView outBrainAdChoicesImg, @NonNull PremiumLabelBinding premiumLabel,
      @NonNull GambitTextView txtCategory, @NonNull GambitTextView txtDate,
      @NonNull GambitTextView txtDescription, @NonNull GambitTextView txtReadTime,
      @NonNull GambitTextView txtTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierDate = barrierDate;
    this.freeLabel = freeLabel;
    this.imgRight = imgRight;
    this.imgVideo = imgVideo;
    this.imgView = imgView;
    this.layoutContainer = layoutContainer;
    this.lineEnd = lineEnd;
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
  public static BhGambitCardPlainImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException named parent, because the layout
    // is inflated into parent and looked up from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the views to parent and its return value is not used;
    // bind(parent) then finds the new children beneath parent.
    inflater.inflate(R.layout.bh_gambit_card_plain_image, parent);
    return bind(parent);
  }

  @NonNull
  public static BhGambitCardPlainImageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in `id`.
    int id;
    // The labeled block lets any failed required lookup jump straight to the error path with the
    // failing id still in id, instead of one throw per view.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierDate;
      // barrierDate is null-checked like every other id here, whereas the image card binding lets
      // its second barrier be absent.
      Barrier barrierDate = ViewBindings.findChildViewById(rootView, id);
      if (barrierDate == null) {
        break missingId;
      }

      id = R.id.freeLabel;
      View freeLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeLabel == null) {
        break missingId;
      }
      // The included layout is bound only after confirming its container view exists; its own bind
      // can still fail on children missing inside it.
      FreeLabelBinding binding_freeLabel = FreeLabelBinding.bind(freeLabel);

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

      id = R.id.layoutContainer;
      View layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }
      GambitContainerArticleActionsBinding binding_layoutContainer = GambitContainerArticleActionsBinding.bind(layoutContainer);

      id = R.id.lineEnd;
      View lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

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

      // Reaching this return means all fifteen lookups succeeded, so no constructor argument is
      // null.
      return new BhGambitCardPlainImageBinding(rootView, barrier, barrierDate, binding_freeLabel,
          imgRight, imgVideo, imgView, binding_layoutContainer, lineEnd, outBrainAdChoicesImg,
          binding_premiumLabel, txtCategory, txtDate, txtDescription, txtReadTime, txtTitle);
    }
    // For example, a layout without lineEnd breaks with id equal to R.id.lineEnd, and the message
    // ends with that id's package:type/name resource string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
