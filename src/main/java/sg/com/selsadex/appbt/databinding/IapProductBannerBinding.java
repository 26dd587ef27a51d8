/*
 * Binds the iap_product_banner layout, whose ConstraintLayout root is itself exposed as
 * productBanner and holds one GambitImageView. inflate makes the root unattached, adds it to the
 * parent on request, and calls bind, which requires the product_banner_img id beneath the root.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.appbt.R;

public final class IapProductBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child view.
   */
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
    // Inflated with attachToRoot false; attaching through addView when attachToParent is true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.iap_product_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IapProductBannerBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException rather than the missing-view exception.
    ConstraintLayout productBanner = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.product_banner_img;
      GambitImageView productBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (productBannerImg == null) {
        break missingId;
      }

      return new IapProductBannerBinding((ConstraintLayout) rootView, productBanner,
          productBannerImg);
    }
    // Reached only when product_banner_img is absent; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
