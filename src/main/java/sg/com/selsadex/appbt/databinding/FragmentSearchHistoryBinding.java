/*
 * Holds typed references to the views of the search-history layout so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which inflates the layout
 * resource and hands its root to bind, or from bind called directly on a view that is already
 * inflated. bind looks up each required child by id in a fixed order, then either builds the
 * instance with all ten child references or throws on the first child that is absent. Every field
 * is final and set once in the constructor, so an instance never changes which views it points to.
 */
package sg.com.selsadex.appbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import sg.com.selsadex.appbt.R;

public final class FragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageButton btnClearHistory;

  @NonNull
  public final FlexboxLayout categoryKeywordsLayout;

  @NonNull
  public final FlexboxLayout keywordsLayout;

  @NonNull
  public final ConstraintLayout searchHistoryLayout;

  @NonNull
  public final AppCompatTextView textSeeLessAndMore;

  @NonNull
  public final AppCompatTextView txtSearchCategory;

  @NonNull
  public final AppCompatTextView txtSearchHistory;

  @NonNull
  public final View viewHistoryLine;

  @NonNull
  public final View viewSeeMore;

  /**
   * Does no lookup or checking of its own; bind is the path that ensures every argument was
   * actually found under the root.
   */
  public FragmentSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatImageButton btnClearHistory,
      @NonNull FlexboxLayout categoryKeywordsLayout, @NonNull FlexboxLayout keywordsLayout,
      @NonNull ConstraintLayout searchHistoryLayout, @NonNull AppCompatTextView textSeeLessAndMore,
      @NonNull AppCompatTextView txtSearchCategory, @NonNull AppCompatTextView txtSearchHistory,
      @NonNull View viewHistoryLine, @NonNull View viewSeeMore) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnClearHistory = btnClearHistory;
    this.categoryKeywordsLayout = categoryKeywordsLayout;
    this.keywordsLayout = keywordsLayout;
    this.searchHistoryLayout = searchHistoryLayout;
    this.textSeeLessAndMore = textSeeLessAndMore;
    this.txtSearchCategory = txtSearchCategory;
    this.txtSearchHistory = txtSearchHistory;
    this.viewHistoryLine = viewHistoryLine;
    this.viewSeeMore = viewSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from the parent while attaching is left to the next step; passing true would make
    // inflate return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so after a failed lookup the code below the block
    // can still name the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return; because views are
    // checked in this order, only the first missing one is reported when several are absent.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnClearHistory;
      AppCompatImageButton btnClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearHistory == null) {
        break missingId;
      }

      // This id comes from a different package's R class than its neighbours; the lookup and the
      // failure message work the same way.
      id = com.zb.sph.zaobaosingapore.R.id.categoryKeywordsLayout;
      FlexboxLayout categoryKeywordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryKeywordsLayout == null) {
        break missingId;
      }

      id = R.id.keywordsLayout;
      FlexboxLayout keywordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordsLayout == null) {
        break missingId;
      }

      id = R.id.searchHistoryLayout;
      ConstraintLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = com.zb.sph.zaobaosingapore.R.id.textSeeLessAndMore;
      AppCompatTextView textSeeLessAndMore = ViewBindings.findChildViewById(rootView, id);
      if (textSeeLessAndMore == null) {
        break missingId;
      }

      id = R.id.txtSearchCategory;
      AppCompatTextView txtSearchCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchCategory == null) {
        break missingId;
      }

      id = R.id.txtSearchHistory;
      AppCompatTextView txtSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchHistory == null) {
        break missingId;
      }

      id = R.id.viewHistoryLine;
      View viewHistoryLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryLine == null) {
        break missingId;
      }

      id = R.id.viewSeeMore;
      View viewSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (viewSeeMore == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException even after every child was found.
      return new FragmentSearchHistoryBinding((ConstraintLayout) rootView, barrier,
          btnClearHistory, categoryKeywordsLayout, keywordsLayout, searchHistoryLayout,
          textSeeLessAndMore, txtSearchCategory, txtSearchHistory, viewHistoryLine, viewSeeMore);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
