/*
 * Binds the item_ads_detail layout, a LinearLayout root that must contain a RelativeLayout with
 * the adsLayout id. inflate creates the tree unattached, optionally adds it to the parent, and
 * then calls bind. bind throws a NullPointerException naming the id if the lookup returns null.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.composescreen.R;

public final class ItemAdsDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adsLayout;

  public ItemAdsDetailBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adsLayout) {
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
    // The layout id is taken from sg.com.selsadex.appbt.R, while adsLayout's id comes from the imported
    // sg.com.selsadex.composescreen.R.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_ads_detail, parent, false);
    // attachToParent true with a null parent throws at addView, so a parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adsLayout;
      RelativeLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after adsLayout is found, and it throws ClassCastException
      // for any other root type.
      return new ItemAdsDetailBinding((LinearLayout) rootView, adsLayout);
    }
    // getResourceName resolves the id to a name, such as one ending in id/adsLayout, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
