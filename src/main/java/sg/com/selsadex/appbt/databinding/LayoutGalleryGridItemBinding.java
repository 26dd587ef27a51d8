/*
 * Binds a grid item layout that is a single ImageView with no children. The binding needs no id
 * lookups, and the root itself serves as the item image.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sg.com.selsadex.appbt.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gallery_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryGridItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and yield a binding with null fields, so null is
    // rejected here with a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // imageViewItem is the root itself, so both fields point to one ImageView. A root of any other
    // view type throws ClassCastException here.
    ImageView imageViewItem = (ImageView) rootView;

    return new LayoutGalleryGridItemBinding((ImageView) rootView, imageViewItem);
  }
}
