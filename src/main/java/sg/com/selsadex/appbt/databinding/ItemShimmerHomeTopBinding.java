/*
 * Wraps the item_shimmer_home_top layout: inflate builds the view tree and passes its root to
 * bind, which looks up each child by id and keeps it in a final field. Three children are
 * required, and bind throws if any of them is absent. The two plain image views are optional and
 * stay null when the layout lacks them. The root must be a ConstraintLayout because bind casts it
 * before building the binding.
 */
package sg.com.selsadex.appbt.databinding;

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

import sg.com.selsadex.appbt.R;

public final class ItemShimmerHomeTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout frameLayoutTwo;

  @NonNull
  public final ShapeableImageView topBookmarkView;

  @NonNull
  public final ShapeableImageView topShareView;

  /**
   * Optional, so it may be null. Its id comes from a different R class than the other ids in bind,
   * and callers must null-check it before use.
   */
  @Nullable
  public final ImageView imageView;

  @Nullable
  public final ImageView topImageView;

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
    // With a null parent the inflater has no parent to create the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root rather than the parent. The
    // parent, when given, still supplies layout params, and attachToParent then decides whether
    // the root is added to it.
    View root = inflater.inflate(R.layout.item_shimmer_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerHomeTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frameLayoutTwo;
      LinearLayout frameLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTwo == null) {
        break missingId;
      }

      // Not checked for null, so a missing view leaves the field null instead of failing the bind.
      ImageView imageView = ViewBindings.findChildViewById(rootView,
          sg.com.selsadex.composescreen.R.id.imageView);

      id = R.id.topBookmarkView;
      ShapeableImageView topBookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (topBookmarkView == null) {
        break missingId;
      }

      ImageView topImageView = ViewBindings.findChildViewById(rootView, R.id.topImageView);

      id = R.id.topShareView;
      ShapeableImageView topShareView = ViewBindings.findChildViewById(rootView, id);
      if (topShareView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemShimmerHomeTopBinding((ConstraintLayout) rootView, frameLayoutTwo, imageView,
          topBookmarkView, topImageView, topShareView);
    }
    // getResourceName turns the int id into its full "package:type/entry" name. If topBookmarkView
    // and topShareView are both absent, the message names topBookmarkView, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
