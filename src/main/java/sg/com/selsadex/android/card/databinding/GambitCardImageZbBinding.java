/*
 * Holds typed references to the root ConstraintLayout and sixteen child views of the
 * gambit_card_image_zb layout, so card code can reach them without repeated lookups. A caller
 * either inflates the layout through one of the two inflate methods or passes an already inflated
 * root to bind. Both paths end in bind, which looks up each child by ID in a fixed order and hands
 * the results to the constructor. If any ID is absent, bind stops at the first one and throws a
 * NullPointerException naming that resource. The root must be a ConstraintLayout, because bind
 * casts it and getRoot returns that type.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.views.AutoplayVideoCardView;
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardImageZbBinding implements ViewBinding {
  /**
   * The same object that was passed to bind or created by inflate; bind only casts it and does not
   * copy or wrap it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GambitImageButton btnBookmark;

  @NonNull
  public final GambitImageButton btnShare;

  @NonNull
  public final ConstraintLayout containerBelowTitle;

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
  public final GambitTextView invisibleCategoryPlaceholder;

  @NonNull
  public final GambitTextView invisibleTitlePlaceholder;

  /**
   * A ConstraintLayout Barrier helper positions against the views it references and draws nothing,
   * yet bind still requires it to be present.
   */
  @NonNull
  public final Barrier mediaBarrier;

  @NonNull
  public final GambitTextView txtDate;

  @NonNull
  public final GambitTextView txtPremium;

  @NonNull
  public final GambitTextView txtSection;

  @NonNull
  public final GambitTextView txtTitle;

  @NonNull
  public final AutoplayVideoCardView videoView;

  /**
   * Stores the resolved views without checking them. Only bind guarantees that none is null, so a
   * direct caller must give the same guarantee to keep the NonNull contract on the fields.
   */
  public GambitCardImageZbBinding(@NonNull ConstraintLayout rootView,
      @NonNull GambitImageButton btnBookmark, @NonNull GambitImageButton btnShare,
      @NonNull ConstraintLayout containerBelowTitle, @NonNull GambitImageButton imageButtonGallery,
      @NonNull GambitImageButton imageButtonInteractive, @NonNull GambitImageButton imageButtonPlay,
      @NonNull GambitImageButton imageButtonPodcast, @NonNull GambitImageView imgView,
      @NonNull GambitTextView invisibleCategoryPlaceholder,
      @NonNull GambitTextView invisibleTitlePlaceholder, @NonNull Barrier mediaBarrier,
      @NonNull GambitTextView txtDate, @NonNull GambitTextView txtPremium,
      @NonNull GambitTextView txtSection, @NonNull GambitTextView txtTitle,
      @NonNull AutoplayVideoCardView videoView) {
    this.rootView = rootView;
    this.btnBookmark = btnBookmark;
    this.btnShare = btnShare;
    this.containerBelowTitle = containerBelowTitle;
    this.imageButtonGallery = imageButtonGallery;
    this.imageButtonInteractive = imageButtonInteractive;
    this.imageButtonPlay = imageButtonPlay;
    this.imageButtonPodcast = imageButtonPodcast;
    this.imgView = imgView;
    this.invisibleCategoryPlaceholder = invisibleCategoryPlaceholder;
    this.invisibleTitlePlaceholder = invisibleTitlePlaceholder;
    this.mediaBarrier = mediaBarrier;
    this.txtDate = txtDate;
    this.txtPremium = txtPremium;
    this.txtSection = txtSection;
    this.txtTitle = txtTitle;
    this.videoView = videoView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers that need layout-specific
   * APIs need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; use the three-argument form when the final container is known.
   */
  @NonNull
  public static GambitCardImageZbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static GambitCardImageZbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even though parent may still supply layout params. With attach
    // true, inflate would return parent instead of the card root, and bind would then cast and
    // search the wrong view.
    View root = inflater.inflate(CardResources.layout.gambit_card_image_zb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the card root rather than parent keeps the lookups scoped to this card after it
    // joins a parent that holds other children.
    return bind(root);
  }

  /**
   * Resolves each child below rootView; ViewBindings.findChildViewById searches the root's
   * children and not the root itself, so the root's own ID plays no part here.
   */
  @NonNull
  public static GambitCardImageZbBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw with id still holding the ID that failed. Example: if txtDate
    // is absent, the eleven earlier lookups succeed, id holds CardResources.id.txtDate, and the
    // message names that resource.
    missingId: {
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

      id = CardResources.id.containerBelowTitle;
      ConstraintLayout containerBelowTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerBelowTitle == null) {
        break missingId;
      }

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

      id = CardResources.id.invisibleCategoryPlaceholder;
      GambitTextView invisibleCategoryPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (invisibleCategoryPlaceholder == null) {
        break missingId;
      }

      id = CardResources.id.invisibleTitlePlaceholder;
      GambitTextView invisibleTitlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (invisibleTitlePlaceholder == null) {
        break missingId;
      }

      id = CardResources.id.mediaBarrier;
      Barrier mediaBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mediaBarrier == null) {
        break missingId;
      }

      id = CardResources.id.txtDate;
      GambitTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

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

      id = CardResources.id.videoView;
      AutoplayVideoCardView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new GambitCardImageZbBinding((ConstraintLayout) rootView, btnBookmark, btnShare,
          containerBelowTitle, imageButtonGallery, imageButtonInteractive, imageButtonPlay,
          imageButtonPodcast, imgView, invisibleCategoryPlaceholder, invisibleTitlePlaceholder,
          mediaBarrier, txtDate, txtPremium, txtSection, txtTitle, videoView);
    }
    // Converts the integer ID into its package:type/name text, so the message points at the layout
    // entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, because no lookup after it runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
