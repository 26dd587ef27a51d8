/*
 * Wraps the item_more_section layout, a CardView containing collapse, expand and icon images and a
 * section name text view. The inflate overloads inflate the layout and call bind, which looks up
 * the four children in a fixed order and builds the binding only when every lookup succeeds.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.android.card.views.components.GambitTextView;

/**
 * Binds item_more_section, whose root must be a CardView. The ids come from
 * com.zb.sph.zaobaosingapore.R while the layout comes from sg.com.selsadex.appbt.R, so each id must be
 * the one that layout actually assigns.
 */
public final class ItemMoreSectionBinding implements ViewBinding {
	@NonNull
	public final CardView rootView;

	@NonNull
	public final GambitImageView imageViewCollapse;

	@NonNull
	public final GambitImageView imageViewExpand;

	@NonNull
	public final GambitImageView imageViewIcon;

	@NonNull
	public final GambitTextView txtViewSectionName;

	public ItemMoreSectionBinding(@NonNull CardView rootView,
			@NonNull GambitImageView imageViewCollapse, @NonNull GambitImageView imageViewExpand,
			@NonNull GambitImageView imageViewIcon, @NonNull GambitTextView txtViewSectionName) {
		this.rootView = rootView;
		this.imageViewCollapse = imageViewCollapse;
		this.imageViewExpand = imageViewExpand;
		this.imageViewIcon = imageViewIcon;
		this.txtViewSectionName = txtViewSectionName;
	}

	@Override
	@NonNull
	public CardView getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemMoreSectionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemMoreSectionBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The fully qualified name is required here, since a bare R in this file means the
		// imported com.zb.sph.zaobaosingapore.R.
		View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_more_section, parent, false);
		// With attachToParent true, parent must be non-null, since addView is called on it
		// directly.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemMoreSectionBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			// Lookups run collapse, expand, icon, then section name; if collapse and icon were
			// both missing, only imageViewCollapse would be named in the exception.
			id = R.id.imageViewCollapse;
			GambitImageView imageViewCollapse = ViewBindings.findChildViewById(rootView, id);
			if (imageViewCollapse == null) {
				break missingId;
			}

			id = R.id.imageViewExpand;
			GambitImageView imageViewExpand = ViewBindings.findChildViewById(rootView, id);
			if (imageViewExpand == null) {
				break missingId;
			}

			id = R.id.imageViewIcon;
			GambitImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
			if (imageViewIcon == null) {
				break missingId;
			}

			id = R.id.txtViewSectionName;
			GambitTextView txtViewSectionName = ViewBindings.findChildViewById(rootView, id);
			if (txtViewSectionName == null) {
				break missingId;
			}

			// Reached only after all four views were found; the cast still throws
			// ClassCastException if the root is not a CardView.
			return new ItemMoreSectionBinding((CardView) rootView, imageViewCollapse,
					imageViewExpand, imageViewIcon, txtViewSectionName);
		}
		// getResourceName throws Resources.NotFoundException instead if the id is unknown to the
		// root's resources.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
