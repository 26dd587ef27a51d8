/*
 * Binds item_shimmer_home_middle through the same inflate-then-bind path as the other bindings.
 * bind requires all eight child views, stops at the first absent one and throws with its name.
 * Otherwise it passes them to a constructor whose parameter order differs from the field order.
 * The IDs resolve through two R classes, so both resource sets must keep these names defined or
 * the file stops compiling.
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

import sg.com.selsadex.composescreen.R;

/**
 * Binds sg.com.selsadex.appbt.R.layout.item_shimmer_home_middle. Unqualified R in this file is
 * sg.com.selsadex.composescreen.R, so only line resolves there. The layout and every middle* ID are
 * qualified with the appbt R.
 */
public final class ItemShimmerHomeMiddleBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so a binding only exists for ConstraintLayout roots.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Its ID is the first check in bind, so this is the name reported when the layout lacks every
   * child.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View middleBodyView;

  @NonNull
  public final ShapeableImageView middleBookmarkView;

  @NonNull
  public final View middleDateView;

  @NonNull
  public final AppCompatImageView middleImgView;

  @NonNull
  public final ShapeableImageView middleShareView;

  @NonNull
  public final View middleSubBodyView;

  @NonNull
  public final View middleTitleView;

  /**
   * The parameter order is line, four plain middle views, the image view, the root, then bookmark
   * and share. Several parameters share the type View, so a swapped argument compiles and misbinds
   * silently.
   */
  public ItemShimmerHomeMiddleBinding(@NonNull View line, @NonNull View middleBodyView,
      @NonNull View middleDateView, @NonNull View middleSubBodyView,
      @NonNull View middleTitleView, @NonNull AppCompatImageView middleImgView,
      @NonNull ConstraintLayout rootView, @NonNull ShapeableImageView middleBookmarkView,
      @NonNull ShapeableImageView middleShareView) {
    this.rootView = rootView;
    this.line = line;
    this.middleBodyView = middleBodyView;
    this.middleBookmarkView = middleBookmarkView;
    this.middleDateView = middleDateView;
    this.middleImgView = middleImgView;
    this.middleShareView = middleShareView;
    this.middleSubBodyView = middleSubBodyView;
    this.middleTitleView = middleTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerHomeMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerHomeMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so a non-null parent only supplies layout params and bind
    // always receives the inflated root.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_shimmer_home_middle, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerHomeMiddleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // Each break leaves id at the ID that failed, and the throw after the block uses it. The
    // return inside is the only exit on success.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.middleBodyView;
      View middleBodyView = ViewBindings.findChildViewById(rootView, id);
      if (middleBodyView == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.middleBookmarkView;
      ShapeableImageView middleBookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (middleBookmarkView == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.middleDateView;
      View middleDateView = ViewBindings.findChildViewById(rootView, id);
      if (middleDateView == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.middleImgView;
      // Assigned through a cast to AppCompatImageView, which throws ClassCastException if the view
      // found under this ID has an unrelated type.
      AppCompatImageView middleImgView = ViewBindings.findChildViewById(rootView, id);
      if (middleImgView == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.middleShareView;
      ShapeableImageView middleShareView = ViewBindings.findChildViewById(rootView, id);
      if (middleShareView == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.middleSubBodyView;
      View middleSubBodyView = ViewBindings.findChildViewById(rootView, id);
      if (middleSubBodyView == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.middleTitleView;
      View middleTitleView = ViewBindings.findChildViewById(rootView, id);
      if (middleTitleView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order rather than the field order. This is reached only
      // when all eight lookups succeeded.
      return new ItemShimmerHomeMiddleBinding(line, middleBodyView, middleDateView,
          middleSubBodyView, middleTitleView, middleImgView, (ConstraintLayout) rootView,
          middleBookmarkView, middleShareView);
    }
    // The name comes from the root's resources in the package:type/entry form, whichever R class
    // supplied the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so no caller ever sees a null in a field marked non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
