/*
 * Binds the placeholder layout with image, bookmark and share slots to typed fields. Both inflate
 * methods build the view tree and hand it to bind, which looks up all eight child views and stores
 * them through the constructor. All eight are required. The first one missing stops the lookup and
 * raises an exception that names its resource id, so a returned binding always has every field
 * set.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sg.com.selsadex.app.AppResources;

public final class ItemShimmerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView BookmarkView;

  @NonNull
  public final ShapeableImageView ShareView;

  @NonNull
  public final View bodyView;

  @NonNull
  public final View dateView;

  @NonNull
  public final ShapeableImageView imgView;

  @NonNull
  public final View line;

  @NonNull
  public final View subBodyView;

  @NonNull
  public final View titleView;

  /**
   * Several arguments share a type: three ShapeableImageView and five View. A swap in the order
   * compiles silently and binds the wrong views, so it must match the call in bind.
   */
  public ItemShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView BookmarkView, @NonNull ShapeableImageView ShareView,
      @NonNull View bodyView, @NonNull View dateView, @NonNull ShapeableImageView imgView,
      @NonNull View line, @NonNull View subBodyView, @NonNull View titleView) {
    this.rootView = rootView;
    this.BookmarkView = BookmarkView;
    this.ShareView = ShareView;
    this.bodyView = bodyView;
    this.dateView = dateView;
    this.imgView = imgView;
    this.line = line;
    this.subBodyView = subBodyView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the inflater never attaches;
    // attachment happens below only when requested.
    View root = inflater.inflate(AppResources.layout.item_shimmer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id naming the missing
    // view for the message below.
    missingId: {
      // BookmarkView is checked first, so if it and any later view are both absent, the exception
      // names BookmarkView.
      id = AppResources.id.BookmarkView;
      ShapeableImageView BookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (BookmarkView == null) {
        break missingId;
      }

      id = AppResources.id.ShareView;
      ShapeableImageView ShareView = ViewBindings.findChildViewById(rootView, id);
      if (ShareView == null) {
        break missingId;
      }

      id = AppResources.id.bodyView;
      View bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = AppResources.id.dateView;
      View dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = AppResources.id.imgView;
      ShapeableImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = AppResources.id.subBodyView;
      View subBodyView = ViewBindings.findChildViewById(rootView, id);
      if (subBodyView == null) {
        break missingId;
      }

      id = AppResources.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Runs only once all eight views are found; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ItemShimmerBinding((ConstraintLayout) rootView, BookmarkView, ShareView, bodyView,
          dateView, imgView, line, subBodyView, titleView);
    }
    // getResourceName turns the int id back into its resource name so the exception text
    // identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
