/*
 * Ties the gallery grid item layout, whose root is a single ImageView, to a binding. The root is
 * also stored as imageViewItem, so both fields hold the same object. inflate expands the layout
 * and may attach it, and bind only casts the root because there are no children to find.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sg.com.selsadex.app.AppResources;

public final class LayoutGalleryGridItemBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView imageViewItem;

  public LayoutGalleryGridItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageViewItem) {
    this.rootView = rootView;
    this.imageViewItem = imageViewItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params. Attaching is manual and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_gallery_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryGridItemBinding bind(@NonNull View rootView) {
    // There is no child lookup that would fail on a null root, so the null check is made here and
    // the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    ImageView imageViewItem = (ImageView) rootView;

    return new LayoutGalleryGridItemBinding((ImageView) rootView, imageViewItem);
  }
}
