/*
 * Binds the views of a video card layout whose views are inflated directly into a caller's
 * container. inflate adds the layout's views to the given parent, then binds that parent, so
 * getRoot returns the container itself. bind requires eleven children, including four Guideline
 * views. It checks them in order and throws a NullPointerException naming the first absent id.
 * Otherwise it returns a binding with every field set.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

public final class GambitCardVideoBtBinding implements ViewBinding {
  /**
   * A plain View because, through inflate, this is the parent container passed by the caller and
   * not a view from the layout.
   */
  @NonNull
  public final View rootView;

  /**
   * Guidelines have no drawing of their own, yet bind requires all four. A layout missing any of
   * them fails to bind.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final GambitImageButton imageButtonPlay;

  @NonNull
  public final GambitImageView imageViewVideoThumbnail;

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
   * Stores each view as given, without checks. The non-null guarantee comes from bind.
   */
  public GambitCardVideoBtBinding(@NonNull View rootView, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull GambitImageButton imageButtonPlay,
      @NonNull GambitImageView imageViewVideoThumbnail, @NonNull GambitTextView txtDate,
      @NonNull GambitTextView txtDescription, @NonNull GambitTextView txtReadTime,
      @NonNull GambitTextView txtTimeSeparator, @NonNull GambitTextView txtTitle) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imageButtonPlay = imageButtonPlay;
    this.imageViewVideoThumbnail = imageViewVideoThumbnail;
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
   * Only a parent-taking form exists, since the layout's views must be added to a container to be
   * bound.
   */
  @NonNull
  public static GambitCardVideoBtBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this explicit check fails fast on null with
    // the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views to it.
    inflater.inflate(R.layout.gambit_card_video_bt, parent);
    // Binding parent searches the container that received the inflated views, so the lookups below
    // find them as its children.
    return bind(parent);
  }

  @NonNull
  public static GambitCardVideoBtBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id, which names the missing view.
    int id;
    // Lookups run guidelines first, then the button, the thumbnail and the text views. If
    // guidelineTop and txtDate are both absent, the message names guidelineTop.
    missingId: {
      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageButtonPlay;
      GambitImageButton imageButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPlay == null) {
        break missingId;
      }

      id = R.id.imageViewVideoThumbnail;
      GambitImageView imageViewVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoThumbnail == null) {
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

      // Reached only when every lookup returned a view, so bind never returns null.
      return new GambitCardVideoBtBinding(rootView, guidelineBottom, guidelineLeft, guidelineRight,
          guidelineTop, imageButtonPlay, imageViewVideoThumbnail, txtDate, txtDescription,
          txtReadTime, txtTimeSeparator, txtTitle);
    }
    // getResourceName yields the package:type/entry form, so a missing imageButtonPlay gives a
    // message ending in :id/imageButtonPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
