/*
 * Wraps the item_horizontal_feed_card layout, rooted in a LinearLayout, and exposes its one card
 * view. Both inflate overloads inflate the layout and then call bind, which finds the card by id
 * and throws NullPointerException naming the id when it is absent.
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

import sg.com.selsadex.android.card.views.ZbHorizontalImageCardView;
import sg.com.selsadex.appbt.R;

public final class ItemHorizontalFeedCardBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final ZbHorizontalImageCardView cardImage;

	public ItemHorizontalFeedCardBinding(@NonNull LinearLayout rootView,
			@NonNull ZbHorizontalImageCardView cardImage) {
		this.rootView = rootView;
		this.cardImage = cardImage;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemHorizontalFeedCardBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			id = R.id.cardImage;
			// A null result means no view with this id sits under rootView, and control jumps to
			// the throw.
			ZbHorizontalImageCardView cardImage = ViewBindings.findChildViewById(rootView, id);
			if (cardImage == null) {
				break missingId;
			}

			return new ItemHorizontalFeedCardBinding((LinearLayout) rootView, cardImage);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ItemHorizontalFeedCardBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemHorizontalFeedCardBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so the parent only supplies layout params; when attachToParent is
		// true the parent must be non-null for addView.
		View root = inflater.inflate(R.layout.item_horizontal_feed_card, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
