/*
 * Binds the gambit_item_ads layout, a RelativeLayout root that holds an ads container and a
 * separator line. inflate creates the tree and binds its root. bind requires the two children and
 * exposes the root a second time as layout_2. A missing child produces a NullPointerException
 * naming its ID.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.CardResources;

public final class GambitItemAdsBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so another root type fails with
   * ClassCastException.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adsLayout;

  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final View viewLineSeparator;

  public GambitItemAdsBinding(RelativeLayout rootView, RelativeLayout adsLayout,
      RelativeLayout layout_2, View viewLineSeparator) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.layout_2 = layout_2;
    this.viewLineSeparator = viewLineSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitItemAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GambitItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind always receives the inflated RelativeLayout; the parent is
    // used for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(CardResources.layout.gambit_item_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GambitItemAdsBinding bind(@NonNull View rootView) {
    int id;
    // Only the two looked-up children can cause a break; layout_2 is obtained by a cast, which
    // cannot return null.
    missingId: {
      id = CardResources.id.adsLayout;
      RelativeLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      // The root layout itself is exposed as layout_2
      RelativeLayout layout_2 = (RelativeLayout) rootView;

      // ViewBindings.findChildViewById searches only below rootView, which is why the root itself
      // was taken by a cast instead of by this kind of lookup.
      id = CardResources.id.viewLineSeparator;
      View viewLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSeparator == null) {
        break missingId;
      }

      // rootView goes in twice, so rootView and layout_2 end up referring to the same object.
      return new GambitItemAdsBinding((RelativeLayout) rootView, adsLayout, layout_2,
          viewLineSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
