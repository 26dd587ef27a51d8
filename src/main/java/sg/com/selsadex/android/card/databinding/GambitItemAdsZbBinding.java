/*
 * Holds typed references to the views of the gambit_item_ads_zb layout: its root LinearLayout and
 * a RelativeLayout found by id. Both inflate overloads inflate the layout unattached, add it to
 * the parent when asked, and pass the view to bind. bind looks up the child, builds the holder, or
 * throws with the resource name of the missing id.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;

public final class GambitItemAdsZbBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind fills it by casting the inflated view, so a layout whose root
   * is not a LinearLayout fails with ClassCastException.
   */
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adsLayout;

  /**
   * bind does not look this up among the children; it casts the root itself, so layout2 and
   * rootView are the same object.
   */
  @NonNull
  public final LinearLayout layout2;

  public GambitItemAdsZbBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adsLayout,
      @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.layout2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitItemAdsZbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitItemAdsZbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, since LayoutInflater returns the
    // parent when it attaches. Passing parent still lets the root's layout parameters be built
    // from it.
    View root = inflater.inflate(CardResources.layout.gambit_item_ads_zb, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitItemAdsZbBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just searched, and the
    // code after the block uses it to build the error message.
    missingId: {
      id = CardResources.id.adsLayout;
      RelativeLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      LinearLayout layout2 = (LinearLayout) rootView;

      return new GambitItemAdsZbBinding((LinearLayout) rootView, adsLayout, layout2);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
