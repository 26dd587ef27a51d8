/*
 * Turns the search activity layout into a typed object that holds its views. inflate creates the
 * view tree, and bind finds seven required descendants: back, cancel and search buttons, the text
 * input, two ConstraintLayouts for the search bar, and the autocomplete results list. The
 * constructor stores them with the CoordinatorLayout root. The ids come from two generated
 * resource classes. The lookups stop at the first id that matches nothing, and that id's name is
 * put into the exception. A returned binding therefore always has every field set.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zb.sph.zaobaosingapore.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Typed as AppCompatButton, unlike the image buttons beside it, so the layout's view with this
   * id must be a button of that kind.
   */
  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatImageButton btnCancel;

  @NonNull
  public final AppCompatImageButton btnSearch;

  @NonNull
  public final AppCompatEditText inputSearch;

  @NonNull
  public final ConstraintLayout layoutSearchBar;

  @NonNull
  public final RecyclerView listAutoCompleteResults;

  @NonNull
  public final ConstraintLayout searchBarRoot;

  /**
   * layoutSearchBar and searchBarRoot share the ConstraintLayout type, and btnCancel and btnSearch
   * share AppCompatImageButton. Swapping either pair in a call would compile but bind the wrong
   * views.
   */
  public ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatImageButton btnCancel,
      @NonNull AppCompatImageButton btnSearch, @NonNull AppCompatEditText inputSearch,
      @NonNull ConstraintLayout layoutSearchBar,
      @NonNull RecyclerView listAutoCompleteResults, @NonNull ConstraintLayout searchBarRoot) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.inputSearch = inputSearch;
    this.layoutSearchBar = layoutSearchBar;
    this.listAutoCompleteResults = listAutoCompleteResults;
    this.searchBarRoot = searchBarRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the branch below, and a true attachToParent with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(sg.com.selsadex.appbt.R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report the missing view.
    int id;
    // The lookups follow field order, so several missing views produce an error about the earliest
    // one only. For example, if the input and the result list are both absent, the message names
    // inputSearch and the later lookups never run.
    missingId: {
      id = R.id.btnBack;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.inputSearch;
      AppCompatEditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.layoutSearchBar;
      // Each lookup searches the root's descendants, not only its direct children, so views nested
      // inside searchBarRoot are still found.
      ConstraintLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.listAutoCompleteResults;
      RecyclerView listAutoCompleteResults = ViewBindings.findChildViewById(rootView, id);
      if (listAutoCompleteResults == null) {
        break missingId;
      }

      id = sg.com.selsadex.appbt.R.id.searchBarRoot;
      ConstraintLayout searchBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchBarRoot == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must then be a CoordinatorLayout,
      // or this cast throws a ClassCastException.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, btnBack, btnCancel, btnSearch,
          inputSearch, layoutSearchBar, listAutoCompleteResults, searchBarRoot);
    }
    // The break leaves id set to the id whose lookup returned null; getResourceName turns it into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
