/*
 * Holds the LinearLayout root of an item layout and the single RelativeLayout container found
 * beneath it. inflate creates the tree from the layout resource and passes it to bind, which can
 * also wrap an existing tree. bind requires that container and throws a NullPointerException
 * naming its resource when it is missing.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class ItemAdsDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adsLayout;

  public ItemAdsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adsLayout) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies layout params, and addView attaches
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_ads_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.adsLayout;
      // The search covers views beneath rootView rather than rootView itself, so the root's own ID
      // cannot satisfy this lookup.
      RelativeLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAdsDetailBinding((LinearLayout) rootView, adsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
