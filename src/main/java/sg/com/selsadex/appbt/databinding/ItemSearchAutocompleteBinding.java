/*
 * Wraps the item_search_autocomplete layout, a ConstraintLayout with a search button and a text
 * view for the query. The inflate overloads inflate the layout and hand its root to bind, which
 * finds btnSearch and then inputSearch and throws NullPointerException naming the first id it
 * cannot find.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

/**
 * Binds item_search_autocomplete. btnSearch resolves through com.zb.sph.zaobaosingapore.R and
 * inputSearch through sg.com.selsadex.appbt.R, so both must match the ids used in that layout.
 */
public final class ItemSearchAutocompleteBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageButton btnSearch;

	@NonNull
	public final AppCompatTextView inputSearch;

	public ItemSearchAutocompleteBinding(@NonNull ConstraintLayout rootView,
			@NonNull AppCompatImageButton btnSearch, @NonNull AppCompatTextView inputSearch) {
		this.rootView = rootView;
		this.btnSearch = btnSearch;
		this.inputSearch = inputSearch;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemSearchAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemSearchAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Qualified with the appbt package because a bare R here refers to the imported
		// com.zb.sph.zaobaosingapore.R.
		View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.item_search_autocomplete, parent, false);
		// parent may be null only when attachToParent is false; otherwise addView is called on it.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemSearchAutocompleteBinding bind(@NonNull View rootView) {
		// Leaves the block with the id of the first missing view.
		int id;
		missingId: {
			id = R.id.btnSearch;
			AppCompatImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
			if (btnSearch == null) {
				break missingId;
			}

			// id is reassigned before this lookup so a failure reports inputSearch, not btnSearch.
			id = sg.com.selsadex.appbt.R.id.inputSearch;
			AppCompatTextView inputSearch = ViewBindings.findChildViewById(rootView, id);
			if (inputSearch == null) {
				break missingId;
			}

			// Built only after both lookups succeed; the cast throws ClassCastException for a root
			// that is not a ConstraintLayout.
			return new ItemSearchAutocompleteBinding((ConstraintLayout) rootView, btnSearch,
					inputSearch);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
