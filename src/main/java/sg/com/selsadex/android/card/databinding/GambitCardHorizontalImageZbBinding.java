/*
 * Binds the views of a horizontal image card layout, with a CardView root, to typed fields. The
 * one-argument inflate passes no parent. The three-argument inflate can attach the new root to a
 * parent. Both hand the root to bind, which checks twelve required children in a fixed order. If
 * one is absent, bind throws a NullPointerException naming the first missing id. Otherwise it
 * builds a binding whose fields keep pointing at that same tree.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardHorizontalImageZbBinding implements ViewBinding {
  /**
   * bind casts its argument to CardView, so the layout root must be a CardView or binding fails
   * with ClassCastException.
   */
  @NonNull
  public final CardView rootView;

  /**
   * A Barrier draws nothing itself, yet it is required here like any other child. A layout without
   * it fails bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final GambitImageButton btnBookmark;

  @NonNull
  public final GambitImageButton btnShare;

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

  @NonNull
  public final GambitTextView txtPremium;

  @NonNull
  public final GambitTextView txtSection;

  @NonNull
  public final GambitTextView txtTitle;

  /**
   * Stores each view as given, with no checks. Only bind ensures that none of them is null.
   */
  public GambitCardHorizontalImageZbBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull GambitImageButton btnBookmark, @NonNull GambitImageButton btnShare,
      @NonNull GambitImageButton imageButtonGallery,
      @NonNull GambitImageButton imageButtonInteractive,
      @NonNull GambitImageButton imageButtonPlay, @NonNull GambitImageButton imageButtonPodcast,
      @NonNull GambitImageView imgView, @NonNull GambitTextView txtDate,
      @NonNull GambitTextView txtPremium, @NonNull GambitTextView txtSection,
      @NonNull GambitTextView txtTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnBookmark = btnBookmark;
    this.btnShare = btnShare;
    this.imageButtonGallery = imageButtonGallery;
    this.imageButtonInteractive = imageButtonInteractive;
    this.imageButtonPlay = imageButtonPlay;
    this.imageButtonPodcast = imageButtonPodcast;
    this.imgView = imgView;
    this.txtDate = txtDate;
    this.txtPremium = txtPremium;
    this.txtSection = txtSection;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root receives no layout params from a container and is left unattached.
   */
  @NonNull
  public static GambitCardHorizontalImageZbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitCardHorizontalImageZbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the layout params. Attaching happens below,
    // and only on request.
    View root = inflater.inflate(R.layout.gambit_card_horizontal_image_zb, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    // The same bind path serves both overloads, so inflated and existing trees pass the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static GambitCardHorizontalImageZbBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id, which names the missing view.
    int id;
    // The twelve lookups run in the order written and end at the first null. If both txtDate and
    // txtTitle are absent, the message names txtDate only.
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

      id = R.id.imageButtonGallery;
      GambitImageButton imageButtonGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonGallery == null) {
        break missingId;
      }

      id = R.id.imageButtonInteractive;
      GambitImageButton imageButtonInteractive = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonInteractive == null) {
        break missingId;
      }

      id = R.id.imageButtonPlay;
      GambitImageButton imageButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPlay == null) {
        break missingId;
      }

      id = R.id.imageButtonPodcast;
      GambitImageButton imageButtonPodcast = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPodcast == null) {
        break missingId;
      }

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

      id = R.id.txtPremium;
      GambitTextView txtPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtPremium == null) {
        break missingId;
      }

      id = R.id.txtSection;
      GambitTextView txtSection = ViewBindings.findChildViewById(rootView, id);
      if (txtSection == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Every local here was checked non-null above, so the binding's fields are all filled and
      // bind never returns null.
      return new GambitCardHorizontalImageZbBinding((CardView) rootView, barrier, btnBookmark,
          btnShare, imageButtonGallery, imageButtonInteractive, imageButtonPlay, imageButtonPodcast,
          imgView, txtDate, txtPremium, txtSection, txtTitle);
    }
    // getResourceName expands the id to package:type/entry, so a missing imgView gives a message
    // ending in :id/imgView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
