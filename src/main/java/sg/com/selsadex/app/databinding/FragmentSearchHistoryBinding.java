/*
 * Binds the fragment_search_history layout. bind searches the root for ten views of mixed types by
 * ID and stores each in a final field beside the root. Both inflate overloads end in bind, so
 * every instance holds non-null references to all ten. The first ID not found stops the search and
 * is reported in a NullPointerException.
 */
package sg.com.selsadex.app.databinding;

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

import sg.com.selsadex.app.R;

/**
 * Class is responsible to handle the Binding process
 */
public final class FragmentSearchHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper; it is found by ID like any other child, so the layout must give
     * it this ID.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatImageButton btnClearHistory;

    @NonNull
    public final FlexboxLayout categoryKeywordsLayout;

    @NonNull
    public final FlexboxLayout keywordsLayout;

    /**
     * A ConstraintLayout found below the root, distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout searchHistoryLayout;

    @NonNull
    public final AppCompatTextView textSeeLessAndMore;

    @NonNull
    public final AppCompatTextView txtSearchCategory;

    @NonNull
    public final AppCompatTextView txtSearchHistory;

    /**
     * Typed as plain View, so callers get only View methods on it without a cast.
     */
    @NonNull
    public final View viewHistoryLine;

    @NonNull
    public final View viewSeeMore;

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

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no parent layout params until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so the inflater returns it instead of parent. parent, if
        // given, only supplies layout params, and attachToParent true then requires it to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup. A break from any step leaves it holding the ID
        // that was not found, which the code after the block turns into the exception message.
        missingId:
        {
            id = R.id.barrier;
            // The generic result is cast to the declared type on assignment. A view with this ID
            // but of another class therefore fails with ClassCastException rather than the
            // missing-ID message.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.btnClearHistory;
            AppCompatImageButton btnClearHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnClearHistory == null) {
                break missingId;
            }

            id = R.id.categoryKeywordsLayout;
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

            id = R.id.textSeeLessAndMore;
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

            // The root cast is the last step, so a root that is not a ConstraintLayout only fails
            // after all ten lookups succeed.
            return new FragmentSearchHistoryBinding((ConstraintLayout) rootView, barrier,
                    btnClearHistory, categoryKeywordsLayout, keywordsLayout, searchHistoryLayout,
                    textSeeLessAndMore, txtSearchCategory, txtSearchHistory, viewHistoryLine,
                    viewSeeMore);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
