/*
 * Binds a thumbnail layout that holds an image and an overlay view on a ConstraintLayout root.
 * inflate creates the views and hands the root to bind, which looks up imgOverlay and then
 * imgThumbnail, stopping at the first one absent; the constructor only stores the three
 * references.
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

import sg.com.selsadex.app.AppResources;

public final class ItemEpaperDetailThumbnailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final View imgOverlay;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  public ItemEpaperDetailThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View imgOverlay, @NonNull AppCompatImageView imgThumbnail) {
    this.rootView = rootView;
    this.imgOverlay = imgOverlay;
    this.imgThumbnail = imgThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpaperDetailThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpaperDetailThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params; the attach step below dereferences it, so
    // it must be non-null if attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_epaper_detail_thumbnail, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
    return bind(root);
  }

  @NonNull
  public static ItemEpaperDetailThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, so when both children are missing the exception names
      // imgOverlay.
      id = AppResources.id.imgOverlay;
      View imgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlay == null) {
        break missingId;
      }

      id = AppResources.id.imgThumbnail;
      // findChildViewById is generic, so this assignment casts its result; a view with this id
      // that is not an AppCompatImageView throws ClassCastException.
      AppCompatImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      return new ItemEpaperDetailThumbnailBinding((ConstraintLayout) rootView, imgOverlay,
          imgThumbnail);
    }
    // Reached only through a break, with id still set to the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
