/*
 * Binds a medium card layout holding an image, two image buttons, text fields and a nested premium
 * label to typed fields. inflate adds the layout's views under a caller-given parent and then
 * hands that parent to bind. bind looks up each required child by resource ID in a fixed order and
 * stops at the first one not found. The found views, plus the binding built for the premium label,
 * go to the constructor, which only stores them. getRoot returns whichever view bind was given.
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

public final class GambitStandardMediumCardImageBinding implements ViewBinding {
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

  /**
   * Holds a nested binding, not a view: bind wraps the view found under R.id.premiumLabel in
   * PremiumLabelBinding before storing it here.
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

  public GambitStandardMediumCardImageBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull GambitImageButton btnBookmark, @NonNull GambitImageButton btnShare,
      @NonNull GambitImageView imgRight, @NonNull GambitImageView imgVideo,
      @NonNull GambitImageView imgView, @NonNull PremiumLabelBinding premiumLabel,
      @NonNull GambitTextView txtCategory, @NonNull GambitTextView txtDate,
      @NonNull GambitTextView txtDescription, @NonNull GambitTextView txtReadTime,
      @NonNull GambitTextView txtTimeSeparator, @NonNull GambitTextView txtTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnBookmark = btnBookmark;
    this.btnShare = btnShare;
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
  public static GambitStandardMediumCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a named exception rather than reaching the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument call attaches the inflated views to parent, so the
    // return value is not needed; bind then searches parent itself, which is why the binding's
    // root is the caller's parent and not a fresh view.
    inflater.inflate(R.layout.gambit_standard_medium_card_image, parent);
    return bind(parent);
  }

  @NonNull
  public static GambitStandardMediumCardImageBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the ID
    // whose lookup failed and can be named in the exception.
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

      id = R.id.premiumLabel;
      View premiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (premiumLabel == null) {
        break missingId;
      }
      // The nested binding is built only after the container view has been found, so it is never
      // handed null.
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

      // Reached only when all thirteen lookups succeeded; every break skips this and falls through
      // to the exception below.
      return new GambitStandardMediumCardImageBinding(rootView, barrier, btnBookmark, btnShare,
          imgRight, imgVideo, imgView, binding_premiumLabel, txtCategory, txtDate, txtDescription,
          txtReadTime, txtTimeSeparator, txtTitle);
    }
    // getResourceName turns the numeric ID into its resource name so the message names the view;
    // for example, if only btnShare is absent, barrier and btnBookmark are found, the third step
    // breaks, and id still holds R.id.btnShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
