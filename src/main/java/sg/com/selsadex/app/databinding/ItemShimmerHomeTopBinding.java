/*
 * Holds typed references to the views of the item_shimmer_home_top layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind can also be called on a view that is already inflated. It finds each child by
 * ID, insists on the required ones and constructs the binding. The fields are final and set once
 * in the constructor, and getRoot returns the top ConstraintLayout.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sg.com.selsadex.app.R;

public final class ItemShimmerHomeTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout frameLayoutTwo;

  /**
   * May be null: bind looks this view up without a null check, so callers must test it before use.
   */
  @Nullable
  public final ImageView imageView;

  @NonNull
  public final ShapeableImageView topBookmarkView;

  /**
   * Optional in the same way as imageView, so it may also be null.
   */
  @Nullable
  public final ImageView topImageView;

  @NonNull
  public final ShapeableImageView topShareView;

  public ItemShimmerHomeTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout frameLayoutTwo, @Nullable ImageView imageView,
      @NonNull ShapeableImageView topBookmarkView, @Nullable ImageView topImageView,
      @NonNull ShapeableImageView topShareView) {
    this.rootView = rootView;
    this.frameLayoutTwo = frameLayoutTwo;
    this.imageView = imageView;
    this.topBookmarkView = topBookmarkView;
    this.topImageView = topImageView;
    this.topShareView = topShareView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching
    // happens below, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_shimmer_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerHomeTopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id at the view that failed. For
    // example, with topBookmarkView absent, id is R.id.topBookmarkView and the message names it.
    missingId: {
      id = R.id.frameLayoutTwo;
      LinearLayout frameLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTwo == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.topBookmarkView;
      ShapeableImageView topBookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (topBookmarkView == null) {
        break missingId;
      }

      id = R.id.topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.topShareView;
      ShapeableImageView topShareView = ViewBindings.findChildViewById(rootView, id);
      if (topShareView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemShimmerHomeTopBinding((ConstraintLayout) rootView, frameLayoutTwo, imageView,
          topBookmarkView, topImageView, topShareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
