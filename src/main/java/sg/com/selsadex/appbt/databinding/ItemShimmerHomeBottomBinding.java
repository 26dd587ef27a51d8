/*
 * Binds item_shimmer_home_bottom. The inflate overloads build the layout and pass its root to
 * bind, which requires all eight child views and throws with the name of the first one missing.
 * The constructor takes its arguments in a different order from the fields: the five plain views
 * come first, then the AppCompatImageView, the root, and the two ShapeableImageViews. bind passes
 * them in exactly that order.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;

public final class ItemShimmerHomeBottomBinding implements ViewBinding {
  @NonNull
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

  /**
   * Found through R.id.view_img, the last check in bind, so its name is reported only when the
   * seven earlier views are all present.
   */
  @NonNull
  public final View viewImg;

  /**
   * Five parameters share the type View, so swapping two of them still compiles and silently binds
   * the wrong views. The assignments below match each one to its field by name.
   */
  public ItemShimmerHomeBottomBinding(@NonNull View bottomBodyView,
      @NonNull View bottomDateView, @NonNull View bottomSubBodyView,
      @NonNull View bottomTitleView, @NonNull View viewImg,
      @NonNull AppCompatImageView bottomImgView, @NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bottomBookmarkView,
      @NonNull ShapeableImageView bottomShareView) {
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
    return rootView;
  }

  @NonNull
  public static ItemShimmerHomeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerHomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. A non-null parent still supplies layout params, and the
    // attach is done by addView.
    View root = inflater.inflate(R.layout.item_shimmer_home_bottom, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerHomeBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // A failed lookup breaks out with id holding that lookup's ID. Because the checks run in this
    // order, bottomBodyView is reported when several views are absent.
    missingId: {
      id = R.id.bottomBodyView;
      View bottomBodyView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBodyView == null) {
        break missingId;
      }

      id = R.id.bottomBookmarkView;
      ShapeableImageView bottomBookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBookmarkView == null) {
        break missingId;
      }

      id = R.id.bottomDateView;
      View bottomDateView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDateView == null) {
        break missingId;
      }

      id = R.id.bottomImgView;
      // The generic lookup is cast to AppCompatImageView on assignment, so a view with this ID of
      // an unrelated type throws ClassCastException.
      AppCompatImageView bottomImgView = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgView == null) {
        break missingId;
      }

      id = R.id.bottomShareView;
      ShapeableImageView bottomShareView = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareView == null) {
        break missingId;
      }

      id = R.id.bottomSubBodyView;
      View bottomSubBodyView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSubBodyView == null) {
        break missingId;
      }

      id = R.id.bottomTitleView;
      View bottomTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitleView == null) {
        break missingId;
      }

      id = R.id.view_img;
      View viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the field order. This is reached only
      // when all eight views were found, and the cast requires a ConstraintLayout root.
      return new ItemShimmerHomeBottomBinding(bottomBodyView, bottomDateView, bottomSubBodyView,
          bottomTitleView, viewImg, bottomImgView, (ConstraintLayout) rootView,
          bottomBookmarkView, bottomShareView);
    }
    // Maps the ID back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
