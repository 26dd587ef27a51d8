/*
 * Binds the gambit_card_plain_image layout to typed fields: fourteen children are looked up by id,
 * and one of them is wrapped in a nested premium label binding. inflate adds the layout into the
 * given parent and binds against that parent, so the parent is the root this binding returns. bind
 * checks the children in a fixed order from barrier through txtTitle, and wraps premiumLabel with
 * PremiumLabelBinding.bind right after finding it. The first missing id stops the lookups and is
 * reported by name in a NullPointerException. Otherwise every view is passed to the constructor in
 * field order.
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
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardPlainImageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final GambitImageButton btnBookmark;

  @NonNull
  public final GambitImageButton btnShare;

  @NonNull
  public final GambitImageView imgRight;

  @NonNull
  public final GambitImageView imgVideo;

  @NonNull
  public final GambitImageView imgView;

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
  public final GambitTextView txtTimeSeparator;

  @NonNull
  public final GambitTextView txtTitle;

  public GambitCardPlainImageBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull GambitImageButton btnBookmark, @NonNull GambitImageButton btnShare,
      @NonNull GambitImageView imgRight, @NonNull GambitImageView imgVideo,
      @NonNull GambitImageView imgView, @NonNull GambitImageView outBrainAdChoicesImg,
      @NonNull PremiumLabelBinding premiumLabel, @NonNull GambitTextView txtCategory,
      @NonNull GambitTextView txtDate, @NonNull GambitTextView txtDescription,
      @NonNull GambitTextView txtReadTime, @NonNull GambitTextView txtTimeSeparator,
      @NonNull GambitTextView txtTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnBookmark = btnBookmark;
    this.btnShare = btnShare;
    this.imgRight = imgRight;
    this.imgVideo = imgVideo;
    this.imgView = imgView;
    this.outBrainAdChoicesImg = outBrainAdChoicesImg;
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
  public static GambitCardPlainImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" because the layout is added to the parent and bind then
    // searches that same parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gambit_card_plain_image, parent);
    // Binding the parent rather than a returned root means the lookups cover all of the parent's
    // descendants, not only the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static GambitCardPlainImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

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
      // The nested binding is made before txtCategory and the rest are checked, so it exists even
      // when a later lookup fails and the method throws.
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

      // Arguments follow the order of the constructor's parameters and the fields. Swapping two
      // views of the same type, such as two of the four image views or the six text views, would
      // still compile.
      return new GambitCardPlainImageBinding(rootView, barrier, btnBookmark, btnShare, imgRight,
          imgVideo, imgView, outBrainAdChoicesImg, binding_premiumLabel, txtCategory, txtDate,
          txtDescription, txtReadTime, txtTimeSeparator, txtTitle);
    }
    // Example: if every view up to outBrainAdChoicesImg is found but premiumLabel is not, id is
    // R.id.premiumLabel and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
