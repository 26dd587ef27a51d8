/*
 * Binds a LinearLayout row that wraps one PodcastListingItemView: inflate builds the layout and
 * passes its root to bind, which finds the item view by id and stores it with the root, or throws
 * naming the id if it is absent.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.PodcastListingItemView;
import sg.com.selsadex.app.AppResources;

public final class ItemHorizontalPodcastCardBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final PodcastListingItemView itemPodcast;

  public ItemHorizontalPodcastCardBinding(@NonNull LinearLayout rootView,
      @NonNull PodcastListingItemView itemPodcast) {
    this.rootView = rootView;
    this.itemPodcast = itemPodcast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalPodcastCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalPodcastCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; a null parent combined
    // with attachToParent true fails on the addView call.
    View root = inflater.inflate(AppResources.layout.item_horizontal_podcast_card, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalPodcastCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.itemPodcast;
      // The generic lookup casts its result to PodcastListingItemView, so a view of another type
      // under this id throws ClassCastException.
      PodcastListingItemView itemPodcast = ViewBindings.findChildViewById(rootView, id);
      if (itemPodcast == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top-level view to be a LinearLayout.
      return new ItemHorizontalPodcastCardBinding((LinearLayout) rootView, itemPodcast);
    }
    // id still holds the itemPodcast resource here, the only lookup this method makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
