/*
 * Wraps the item_sections_bookmark layout, a ConstraintLayout holding an image view and a title
 * text view. Inflation goes through the appbt layout resource, then bind resolves imageView before
 * textViewTitle and either returns the binding or throws NullPointerException naming the missing
 * id. Its fields, ids and lookup order match ItemSectionsMenuBinding; only the layout differs.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.composescreen.R;

public final class ItemSectionsBookmarkBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageView imageView;

	@NonNull
	public final GambitTextView textViewTitle;

	public ItemSectionsBookmarkBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatImageView imageView, @NonNull GambitTextView textViewTitle) {
		this.rootView = rootView;
		this.imageView = imageView;
		this.textViewTitle = textViewTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemSectionsBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemSectionsBookmarkBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// A bare R in this file is sg.com.selsadex.composescreen.R, so the layout needs the full
		// appbt qualifier.
		View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_sections_bookmark, parent, false);
		// When attachToParent is true, parent must be non-null because addView is called on it
		// directly.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemSectionsBookmarkBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		// imageView resolves through sg.com.selsadex.composescreen.R and textViewTitle through
		// com.zb.sph.zaobaosingapore.R. Each must equal the id the layout declares, or the lookup
		// returns null and the first such id is reported.
		missingId: {
			id = R.id.imageView;
			AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
			if (imageView == null) {
				break missingId;
			}

			id = com.zb.sph.zaobaosingapore.R.id.textViewTitle;
			GambitTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
			if (textViewTitle == null) {
				break missingId;
			}

			// Both children were found; the cast still throws ClassCastException if the root is
			// not a ConstraintLayout.
			return new ItemSectionsBookmarkBinding((ConstraintLayout) rootView, imageView,
					textViewTitle);
		}
		// getResourceName yields the package:type/entry name shown in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
