/*
 * Binds the gambit_featured_small_card_image layout, which is inflated straight into a parent the
 * caller must supply instead of into a root of its own. Because of that, bind is run on the
 * parent, and getRoot returns that parent. bind looks up fourteen children in order, including an
 * included premium label that gets its own nested binding. Its first failed lookup turns into a
 * NullPointerException naming the missing ID.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitFeaturedSmallCardImageBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever was passed to bind; after inflate it is the
   * caller's parent, not a view created by this layout.
   */
  public final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier btnBarrier;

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

  public GambitFeaturedSmallCardImageBinding(View rootView, Barrier barrier,
      Barrier btnBarrier, GambitImageButton btnBookmark,
      GambitImageButton btnShare, GambitImageView imgRight,
      GambitImageView imgVideo, GambitImageView imgView,
      PremiumLabelBinding premiumLabel, GambitTextView txtCategory,
      GambitTextView txtDate, GambitTextView txtDescription,
      GambitTextView txtReadTime, GambitTextView txtTimeSeparator,
      GambitTextView txtTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnBarrier = btnBarrier;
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
  public static GambitFeaturedSmallCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check makes a null parent fail at once with
    // the message "parent" instead of failing inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated content to parent,
    // so there is no separate root to keep.
    inflater.inflate(CardResources.layout.gambit_featured_small_card_image, parent);
    // The binding is built over parent, so the lookups search all of parent's children; other
    // views already in parent are searched too, and the first view with a matching ID is returned.
    return bind(parent);
  }

  @NonNull
  public static GambitFeaturedSmallCardImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so leaving this block by break always carries the ID of the
    // first absent view.
    missingId: {
      id = CardResources.id.barrier;
      // Barrier is a ConstraintLayout helper, yet it still takes part in the ID lookup, so it must
      // be present like any other child.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = CardResources.id.btnBarrier;
      Barrier btnBarrier = ViewBindings.findChildViewById(rootView, id);
      if (btnBarrier == null) {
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

      id = CardResources.id.imgRight;
      GambitImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = CardResources.id.imgVideo;
      GambitImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = CardResources.id.imgView;
      GambitImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = CardResources.id.premiumLabel;
      // The premium label is found as a plain View because it is bound separately; if it is
      // absent, bind breaks out and names premiumLabel.
      View premiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (premiumLabel == null) {
        break missingId;
      }
      // The found view is handed to PremiumLabelBinding.bind, so any failure there comes from that
      // binding's own checks and happens before txtCategory and later IDs are looked up.
      PremiumLabelBinding binding_premiumLabel = PremiumLabelBinding.bind(premiumLabel);

      id = CardResources.id.txtCategory;
      GambitTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = CardResources.id.txtDate;
      GambitTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = CardResources.id.txtDescription;
      GambitTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = CardResources.id.txtReadTime;
      GambitTextView txtReadTime = ViewBindings.findChildViewById(rootView, id);
      if (txtReadTime == null) {
        break missingId;
      }

      id = CardResources.id.txtTimeSeparator;
      GambitTextView txtTimeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeSeparator == null) {
        break missingId;
      }

      id = CardResources.id.txtTitle;
      GambitTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Passes rootView as given, without a cast, so any View type is accepted as the root.
      return new GambitFeaturedSmallCardImageBinding(rootView, barrier, btnBarrier, btnBookmark,
          btnShare, imgRight, imgVideo, imgView, binding_premiumLabel, txtCategory, txtDate,
          txtDescription, txtReadTime, txtTimeSeparator, txtTitle);
    }
    // The missing ID is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
