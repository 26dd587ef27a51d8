/*
 * Wraps the item_horizontal_podcast_card layout, rooted in a LinearLayout, and exposes its one
 * podcast listing view. Either inflate overload inflates the layout and passes the root to bind,
 * which looks up itemPodcast by id and throws NullPointerException naming that id if it is not
 * found.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.PodcastListingItemView;
import sg.com.selsadex.appbt.R;

public final class ItemHorizontalPodcastCardBinding implements ViewBinding {
	@NonNull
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
	public static ItemHorizontalPodcastCardBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			id = R.id.itemPodcast;
			PodcastListingItemView itemPodcast = ViewBindings.findChildViewById(rootView, id);
			if (itemPodcast == null) {
				break missingId;
			}

			// The cast throws ClassCastException when the root view is not a LinearLayout, even if
			// itemPodcast was found.
			return new ItemHorizontalPodcastCardBinding((LinearLayout) rootView, itemPodcast);
		}
		// getResourceName turns the id into its package:type/entry name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ItemHorizontalPodcastCardBinding inflate(@NonNull LayoutInflater inflater) {
		// The single-argument overload leaves the root unattached and without parent-derived
		// layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemHorizontalPodcastCardBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_horizontal_podcast_card, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
