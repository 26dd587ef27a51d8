/*
 * Binds item_epaper_detail_thumbnail, a ConstraintLayout root containing an overlay view and a
 * thumbnail image. inflate uses the layout id from the fully qualified R class and passes the
 * result to bind, which finds both children by ids from the imported R class and returns the
 * binding or throws, naming the first missing one.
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

import com.zb.sph.zaobaosingapore.R;

public final class ItemEpaperDetailThumbnailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout epaperDetailThumbnailRoot;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View imgOverlay;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  public ItemEpaperDetailThumbnailBinding(@NonNull ConstraintLayout epaperDetailThumbnailRoot,
      @NonNull View imgOverlay, @NonNull AppCompatImageView imgThumbnail) {
    this.epaperDetailThumbnailRoot = epaperDetailThumbnailRoot;
    this.imgOverlay = imgOverlay;
    this.imgThumbnail = imgThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return epaperDetailThumbnailRoot;
  }

  @NonNull
  public static ItemEpaperDetailThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpaperDetailThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_epaper_detail_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpaperDetailThumbnailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error.
    int id;
    missingId: {
      // imgOverlay is looked up first, so with both children missing the error names imgOverlay.
      id = R.id.imgOverlay;
      View imgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlay == null) {
        break missingId;
      }

      id = R.id.imgThumbnail;
      AppCompatImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout throws ClassCastException here.
      return new ItemEpaperDetailThumbnailBinding((ConstraintLayout) rootView, imgOverlay,
          imgThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
