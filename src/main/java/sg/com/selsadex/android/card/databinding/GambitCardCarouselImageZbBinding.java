/*
 * Gives typed access to the fifteen children of the image carousel card layout under a
 * ConstraintLayout root: share and bookmark buttons, four more image buttons, an image view, a
 * CardView, five text views, a barrier and a guideline. inflate builds the tree and bind resolves
 * each child by id, in field order. Thirteen children are required, and bind throws when any of
 * them is absent. guidelineVerticalCenter and txtDescription are looked up without a check, so
 * those fields are null whenever the inflated layout lacks them.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardCarouselImageZbBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final GambitImageButton btnBookmark;

  @NonNull
  public final GambitImageButton btnShare;

  @NonNull
  public final CardView cardView;

  /**
   * Null when the bound layout has no view with this id. bind accepts its absence, so callers must
   * test it before use.
   */
  @Nullable
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final GambitImageButton imageButtonGallery;

  @NonNull
  public final GambitImageButton imageButtonInteractive;

  @NonNull
  public final GambitImageButton imageButtonPlay;

  @NonNull
  public final GambitImageButton imageButtonPodcast;

  @NonNull
  public final GambitImageView imgView;

  @NonNull
  public final GambitTextView txtDate;

  /**
   * Like guidelineVerticalCenter, this is optional: it is null if the layout has no
   * txtDescription, and code that sets its text must check first.
   */
  @Nullable
  public final GambitTextView txtDescription;

  @NonNull
  public final GambitTextView txtPremium;

  @NonNull
  public final GambitTextView txtSection;

  @NonNull
  public final GambitTextView txtTitle;

  public GambitCardCarouselImageZbBinding(ConstraintLayout rootView,
      Barrier barrier, GambitImageButton btnBookmark,
      GambitImageButton btnShare, CardView cardView,
      Guideline guidelineVerticalCenter, GambitImageButton imageButtonGallery,
      GambitImageButton imageButtonInteractive,
      GambitImageButton imageButtonPlay, GambitImageButton imageButtonPodcast,
      GambitImageView imgView, GambitTextView txtDate,
      GambitTextView txtDescription, GambitTextView txtPremium,
      GambitTextView txtSection, GambitTextView txtTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnBookmark = btnBookmark;
    this.btnShare = btnShare;
    this.cardView = cardView;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.imageButtonGallery = imageButtonGallery;
    this.imageButtonInteractive = imageButtonInteractive;
    this.imageButtonPlay = imageButtonPlay;
    this.imageButtonPodcast = imageButtonPodcast;
    this.imgView = imgView;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtPremium = txtPremium;
    this.txtSection = txtSection;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitCardCarouselImageZbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitCardCarouselImageZbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attaching under this method's control.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(CardResources.layout.gambit_card_carousel_image_zb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitCardCarouselImageZbBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all thirteen required checks one shared exit. Whichever check
    // breaks, id still holds that child's id for the error message after the block.
    missingId: {
      id = CardResources.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = CardResources.id.btnBookmark;
      GambitImageButton btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = CardResources.id.btnShare;
      GambitImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = CardResources.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = CardResources.id.guidelineVerticalCenter;
      // There is no null check here: a missing guideline leaves the local null and binding goes
      // on. id is overwritten by the next lookup, so a later failure still reports its own name
      // rather than this one.
      Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);

      id = CardResources.id.imageButtonGallery;
      GambitImageButton imageButtonGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonGallery == null) {
        break missingId;
      }

      id = CardResources.id.imageButtonInteractive;
      GambitImageButton imageButtonInteractive = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonInteractive == null) {
        break missingId;
      }

      id = CardResources.id.imageButtonPlay;
      GambitImageButton imageButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPlay == null) {
        break missingId;
      }

      id = CardResources.id.imageButtonPodcast;
      GambitImageButton imageButtonPodcast = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPodcast == null) {
        break missingId;
      }

      id = CardResources.id.imgView;
      GambitImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = CardResources.id.txtDate;
      GambitTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = CardResources.id.txtDescription;
      // As with the guideline, an absent txtDescription is allowed and passed on as null. If
      // txtPremium is missing next, the message names txtPremium, not txtDescription.
      GambitTextView txtDescription = ViewBindings.findChildViewById(rootView, id);

      id = CardResources.id.txtPremium;
      GambitTextView txtPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtPremium == null) {
        break missingId;
      }

      id = CardResources.id.txtSection;
      GambitTextView txtSection = ViewBindings.findChildViewById(rootView, id);
      if (txtSection == null) {
        break missingId;
      }

      id = CardResources.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The two optional children go to the constructor as they are, possibly null. The cast
      // requires the root to be a ConstraintLayout.
      return new GambitCardCarouselImageZbBinding((ConstraintLayout) rootView, barrier, btnBookmark,
          btnShare, cardView, guidelineVerticalCenter, imageButtonGallery, imageButtonInteractive,
          imageButtonPlay, imageButtonPodcast, imgView, txtDate, txtDescription, txtPremium,
          txtSection, txtTitle);
    }
    // Reached only through a break, so id is the id of a required child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
