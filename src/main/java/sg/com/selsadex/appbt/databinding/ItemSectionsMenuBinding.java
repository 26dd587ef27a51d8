/*
 * Wraps the item_sections_menu layout, a ConstraintLayout with an image view and a title text
 * view. The inflate overloads inflate the layout and pass its root to bind, which resolves
 * imageView through sg.com.selsadex.composescreen.R and textViewTitle through
 * com.zb.sph.zaobaosingapore.R, then returns the binding or throws NullPointerException naming the
 * first id not found.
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

public final class ItemSectionsMenuBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageView imageView;

	@NonNull
	public final GambitTextView textViewTitle;

	public ItemSectionsMenuBinding(@NonNull ConstraintLayout rootView,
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
	public static ItemSectionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemSectionsMenuBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The appbt qualifier is needed because a bare R here is the imported composescreen R.
		View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_sections_menu, parent, false);
		// Attaching calls addView on parent directly, so a null parent is allowed only with
		// attachToParent false.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemSectionsMenuBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			id = R.id.imageView;
			AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
			if (imageView == null) {
				break missingId;
			}

			// id is reassigned so that a missing title, not the already found image, is the one
			// reported.
			id = com.zb.sph.zaobaosingapore.R.id.textViewTitle;
			GambitTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
			if (textViewTitle == null) {
				break missingId;
			}

			return new ItemSectionsMenuBinding((ConstraintLayout) rootView, imageView,
					textViewTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
