/*
 * Wraps the item_multimedia_secondary_tab layout, a ConstraintLayout holding one tab label. Both
 * inflate overloads inflate the layout and return bind on its root; bind finds tabLabel by id and
 * throws NullPointerException naming the id when it is absent.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.appbt.R;

public final class ItemMultimediaSecondaryTabBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final TextView tabLabel;

	public ItemMultimediaSecondaryTabBinding(@NonNull ConstraintLayout rootView,
			@NonNull TextView tabLabel) {
		this.rootView = rootView;
		this.tabLabel = tabLabel;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemMultimediaSecondaryTabBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes a null parent, so the root is inflated detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemMultimediaSecondaryTabBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params during inflation; the root joins it through
		// addView when attachToParent is true, which then needs a non-null parent.
		View root = inflater.inflate(R.layout.item_multimedia_secondary_tab, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemMultimediaSecondaryTabBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			id = R.id.tabLabel;
			TextView tabLabel = ViewBindings.findChildViewById(rootView, id);
			if (tabLabel == null) {
				break missingId;
			}

			// ClassCastException results if the root passed to bind is not a ConstraintLayout.
			return new ItemMultimediaSecondaryTabBinding((ConstraintLayout) rootView, tabLabel);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
