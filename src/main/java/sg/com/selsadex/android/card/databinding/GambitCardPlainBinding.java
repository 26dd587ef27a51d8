/*
 * Binds the views of a plain card layout whose views are inflated straight into a caller's
 * container. inflate adds the layout's views to the given parent and then binds that parent
 * itself, so the binding's root is the container rather than a view from the layout. bind checks
 * eleven required children in order and throws on the first one that is absent. The premium label
 * is wrapped in its own PremiumLabelBinding instead of being held as a bare view.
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

public final class GambitCardPlainBinding implements ViewBinding {
  /**
   * Typed as a plain View because, when built through inflate, this is the caller's container and
   * not a view of known type from the layout.
   */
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

  /**
   * Nested binding for the label's own children. It is reached through this field rather than
   * through a direct view reference.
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

  public GambitCardPlainBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull GambitImageButton btnBookmark, @NonNull GambitImageButton btnShare,
      @NonNull GambitImageView imgRight, @NonNull PremiumLabelBinding premiumLabel,
      @NonNull GambitTextView txtCategory, @NonNull GambitTextView txtDate,
      @NonNull GambitTextView txtDescription, @NonNull GambitTextView txtReadTime,
      @NonNull GambitTextView txtTimeSeparator, @NonNull GambitTextView txtTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnBookmark = btnBookmark;
    this.btnShare = btnShare;
    this.imgRight = imgRight;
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

  /**
   * There is no overload without a parent and no attach flag, so the layout's views are added to
   * parent every time.
   */
  @NonNull
  public static GambitCardPlainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation. This check makes a null parent fail here with the message
    // parent, not deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent as its
    // children.
    inflater.inflate(R.layout.gambit_card_plain, parent);
    // Binding parent makes the lookups search the container that now holds the inflated views.
    return bind(parent);
  }

  @NonNull
  public static GambitCardPlainBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id, which names the missing view.
    int id;
    // Lookups run in the order written and stop at the first null. If btnShare and txtTitle are
    // both absent, only btnShare is reported.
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

      id = R.id.premiumLabel;
      // Fetched as a plain View because its children are checked by PremiumLabelBinding, not by
      // this class.
      View premiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (premiumLabel == null) {
        break missingId;
      }
      // Any exception thrown inside PremiumLabelBinding.bind leaves this method directly and does
      // not pass through the missing-id message below.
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

      // rootView is passed without a cast, so any view holding these children is accepted as the
      // root.
      return new GambitCardPlainBinding(rootView, barrier, btnBookmark, btnShare, imgRight,
          binding_premiumLabel, txtCategory, txtDate, txtDescription, txtReadTime, txtTimeSeparator,
          txtTitle);
    }
    // A missing txtReadTime produces a message ending in :id/txtReadTime, because getResourceName
    // returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
