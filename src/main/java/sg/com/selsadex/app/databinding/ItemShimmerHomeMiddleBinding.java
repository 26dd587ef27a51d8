/*
 * Binds the middle home placeholder layout to typed fields for its divider line, image, bookmark
 * and share slots, and placeholder blocks. Both inflate methods inflate the layout and pass it to
 * bind. bind requires all eight children and a ConstraintLayout root, then builds the binding
 * through a constructor whose argument order differs from the field order. A missing child stops
 * binding with an exception that names its id.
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

public final class ItemShimmerHomeMiddleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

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
   * The five View arguments come first, then the image view, the root and the two
   * ShapeableImageView slots, unlike the field order. Swapping arguments of the same type compiles
   * but binds the wrong views, so bind's call must keep this order.
   */
  public ItemShimmerHomeMiddleBinding(@NonNull View line, @NonNull View middleBodyView,
      @NonNull View middleDateView, @NonNull View middleSubBodyView, @NonNull View middleTitleView,
      @NonNull AppCompatImageView middleImgView, @NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView middleBookmarkView, @NonNull ShapeableImageView middleShareView) {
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
    // Returns the ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ItemShimmerHomeMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerHomeMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_shimmer_home_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerHomeMiddleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it searches, so a break leaves id naming the view that was
    // not found.
    missingId: {
      // line is checked first, so it is the one reported if it is missing together with any later
      // view.
      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = AppResources.id.middleBodyView;
      View middleBodyView = ViewBindings.findChildViewById(rootView, id);
      if (middleBodyView == null) {
        break missingId;
      }

      id = AppResources.id.middleBookmarkView;
      ShapeableImageView middleBookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (middleBookmarkView == null) {
        break missingId;
      }

      id = AppResources.id.middleDateView;
      View middleDateView = ViewBindings.findChildViewById(rootView, id);
      if (middleDateView == null) {
        break missingId;
      }

      // Must be an AppCompatImageView in the layout; the lookup returns it as that type and the
      // field is declared with it.
      id = AppResources.id.middleImgView;
      AppCompatImageView middleImgView = ViewBindings.findChildViewById(rootView, id);
      if (middleImgView == null) {
        break missingId;
      }

      id = AppResources.id.middleShareView;
      ShapeableImageView middleShareView = ViewBindings.findChildViewById(rootView, id);
      if (middleShareView == null) {
        break missingId;
      }

      id = AppResources.id.middleSubBodyView;
      View middleSubBodyView = ViewBindings.findChildViewById(rootView, id);
      if (middleSubBodyView == null) {
        break missingId;
      }

      id = AppResources.id.middleTitleView;
      View middleTitleView = ViewBindings.findChildViewById(rootView, id);
      if (middleTitleView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemShimmerHomeMiddleBinding(line, middleBodyView, middleDateView,
          middleSubBodyView, middleTitleView, middleImgView, (ConstraintLayout) rootView,
          middleBookmarkView, middleShareView);
    }
    // The resource name of the first missing id becomes part of the exception text, so the message
    // shows which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
