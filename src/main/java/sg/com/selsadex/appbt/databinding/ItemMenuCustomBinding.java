/*
 * Wraps the item_menu_custom layout, a LinearLayout holding a menu icon button and a title text
 * view. The inflate overloads inflate the layout and hand its root to bind, which resolves the
 * icon first and the title second; the first of these ids that cannot be found is reported in the
 * NullPointerException it throws.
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

import sg.com.selsadex.android.card.views.components.GambitImageButton;
import sg.com.selsadex.android.card.views.components.GambitTextView;
import sg.com.selsadex.appbt.R;

public final class ItemMenuCustomBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final GambitImageButton menuIcon;

	@NonNull
	public final GambitTextView menuTitle;

	public ItemMenuCustomBinding(@NonNull LinearLayout rootView,
			@NonNull GambitImageButton menuIcon, @NonNull GambitTextView menuTitle) {
		this.rootView = rootView;
		this.menuIcon = menuIcon;
		this.menuTitle = menuTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemMenuCustomBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemMenuCustomBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent is passed with attachToRoot false so the root gets the parent's layout params;
		// attaching happens only through addView, which needs a non-null parent.
		View root = inflater.inflate(R.layout.item_menu_custom, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemMenuCustomBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			id = R.id.menuIcon;
			GambitImageButton menuIcon = ViewBindings.findChildViewById(rootView, id);
			if (menuIcon == null) {
				break missingId;
			}

			// id is overwritten before each lookup so that, if menuTitle is missing, the message
			// names menuTitle rather than menuIcon.
			id = R.id.menuTitle;
			GambitTextView menuTitle = ViewBindings.findChildViewById(rootView, id);
			if (menuTitle == null) {
				break missingId;
			}

			return new ItemMenuCustomBinding((LinearLayout) rootView, menuIcon, menuTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
