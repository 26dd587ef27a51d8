/*
 * Binds the bottom home placeholder layout, with image, bookmark and share slots, to typed fields.
 * Either inflate method creates the view tree and passes it to bind. bind requires all eight child
 * views and the root to be a ConstraintLayout before it calls the constructor. The constructor
 * takes its arguments in a different order from the fields.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sg.com.selsadex.app.AppResources;

public final class ItemShimmerHomeBottomBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomBodyView;

  @NonNull
  public final ShapeableImageView bottomBookmarkView;

  @NonNull
  public final View bottomDateView;

  @NonNull
  public final AppCompatImageView bottomImgView;

  @NonNull
  public final ShapeableImageView bottomShareView;

  @NonNull
  public final View bottomSubBodyView;

  @NonNull
  public final View bottomTitleView;

  @NonNull
  public final View viewImg;

  /**
   * Argument order differs from field order: five View arguments come first, then the image view,
   * then the root, then the two ShapeableImageView arguments. The five View arguments share a
   * type, so swapping any two compiles but misbinds; bind's call must match this order.
   */
  public ItemShimmerHomeBottomBinding(@NonNull View bottomBodyView, @NonNull View bottomDateView,
      @NonNull View bottomSubBodyView, @NonNull View bottomTitleView, @NonNull View viewImg,
      @NonNull AppCompatImageView bottomImgView, @NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bottomBookmarkView, @NonNull ShapeableImageView bottomShareView) {
    this.rootView = rootView;
    this.bottomBodyView = bottomBodyView;
    this.bottomBookmarkView = bottomBookmarkView;
    this.bottomDateView = bottomDateView;
    this.bottomImgView = bottomImgView;
    this.bottomShareView = bottomShareView;
    this.bottomSubBodyView = bottomSubBodyView;
    this.bottomTitleView = bottomTitleView;
    this.viewImg = viewImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ItemShimmerHomeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerHomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater does not attach.
    View root = inflater.inflate(AppResources.layout.item_shimmer_home_bottom, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null because addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerHomeBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a null result breaks out of this block, id
    // still names the view that was missing.
    missingId: {
      // Lookups run in this order and stop at the first null; if bottomBodyView and view_img are
      // both absent, the message names bottomBodyView.
      id = AppResources.id.bottomBodyView;
      View bottomBodyView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBodyView == null) {
        break missingId;
      }

      id = AppResources.id.bottomBookmarkView;
      ShapeableImageView bottomBookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBookmarkView == null) {
        break missingId;
      }

      id = AppResources.id.bottomDateView;
      View bottomDateView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDateView == null) {
        break missingId;
      }

      id = AppResources.id.bottomImgView;
      AppCompatImageView bottomImgView = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgView == null) {
        break missingId;
      }

      id = AppResources.id.bottomShareView;
      ShapeableImageView bottomShareView = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareView == null) {
        break missingId;
      }

      id = AppResources.id.bottomSubBodyView;
      View bottomSubBodyView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSubBodyView == null) {
        break missingId;
      }

      id = AppResources.id.bottomTitleView;
      View bottomTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitleView == null) {
        break missingId;
      }

      // The resource id is view_img while the field is viewImg; a search for the id in the layout
      // must use the underscored form.
      id = AppResources.id.view_img;
      View viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemShimmerHomeBottomBinding(bottomBodyView, bottomDateView, bottomSubBodyView,
          bottomTitleView, viewImg, bottomImgView, (ConstraintLayout) rootView, bottomBookmarkView,
          bottomShareView);
    }
    // Converts the int id of the first missing view to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException thrown out of bind and out of both inflate
    // methods, which call bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
