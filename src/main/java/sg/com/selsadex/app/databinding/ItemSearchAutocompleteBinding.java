/*
 * Binds a search suggestion row on a ConstraintLayout root holding an image button and a text
 * view. inflate creates the views and passes the root to bind, which looks up btnSearch and then
 * inputSearch; the first one that comes back null ends the search, and its id is reported in the
 * exception.
 */
package sg.com.selsadex.app.databinding;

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

import sg.com.selsadex.app.AppResources;

public final class ItemSearchAutocompleteBinding implements ViewBinding {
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
    // Layout params come from parent if given; attaching happens below and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_search_autocomplete, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
    return bind(root);
  }

  @NonNull
  public static ItemSearchAutocompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing the message names btnSearch.
      id = AppResources.id.btnSearch;
      AppCompatImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = AppResources.id.inputSearch;
      // The generic lookup is cast to AppCompatTextView on assignment, so a view of another type
      // under this id throws ClassCastException.
      AppCompatTextView inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      // The root is cast unchecked and must be a ConstraintLayout.
      return new ItemSearchAutocompleteBinding((ConstraintLayout) rootView, btnSearch, inputSearch);
    }
    // Only a break reaches here, leaving id at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
