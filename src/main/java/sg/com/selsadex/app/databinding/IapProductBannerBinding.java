/*
 * Wraps an inflated banner layout whose root view is itself the banner container, plus one image
 * child of a custom image view type. inflate builds the view tree from the layout resource and
 * hands it to bind, and bind can also wrap an existing tree. bind casts the root first, then
 * requires the image child, throwing a NullPointerException with the missing resource name if it
 * is absent.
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

import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.app.AppResources;

public final class IapProductBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout productBanner;

  @NonNull
  public final GambitImageView productBannerImg;

  public IapProductBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout productBanner, @NonNull GambitImageView productBannerImg) {
    this.rootView = rootView;
    this.productBanner = productBanner;
    this.productBannerImg = productBannerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IapProductBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IapProductBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The inflater never attaches, and addView does so
    // when asked.
    View root = inflater.inflate(AppResources.layout.iap_product_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IapProductBannerBinding bind(@NonNull View rootView) {
    // The cast runs before the child lookup, so a root of the wrong type fails with
    // ClassCastException before any missing-ID check.
    ConstraintLayout productBanner = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = AppResources.id.product_banner_img;
      GambitImageView productBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (productBannerImg == null) {
        break missingId;
      }

      return new IapProductBannerBinding((ConstraintLayout) rootView, productBanner,
          productBannerImg);
    }
    // Only the image's ID can be in id here, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
