/*
 * Binds the single-image swipe item layout: inflate adds the layout to a required parent and binds
 * that parent, and bind requires one child image view, throwing with its resource name if it is
 * missing.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;
import sg.com.selsadex.android.card.views.components.GambitImageView;

public final class SwipeItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GambitImageView swipeCardImage;

  public SwipeItemBinding(@NonNull View rootView, @NonNull GambitImageView swipeCardImage) {
    this.rootView = rootView;
    this.swipeCardImage = swipeCardImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent here, so the binding's root is parent itself.
    inflater.inflate(R.layout.swipe_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SwipeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipeCardImage;
      GambitImageView swipeCardImage = ViewBindings.findChildViewById(rootView, id);
      if (swipeCardImage == null) {
        break missingId;
      }

      // The only way out of the labeled block without an exception; a missing image falls through
      // to the throw below.
      return new SwipeItemBinding(rootView, swipeCardImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
