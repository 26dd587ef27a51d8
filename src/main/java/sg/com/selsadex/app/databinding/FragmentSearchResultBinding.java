/*
 * Binds the fragment_search_result layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView. bind needs only that one lookup, and it exposes the root twice, as rootView and as
 * swipeRefreshLayout.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.R;

/**
 * Class is responsible to handle the Binding process
 */
public final class FragmentSearchResultBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Refers to the same object as rootView.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentSearchResultBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater so the returned view is the
        // layout root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchResultBinding bind(@NonNull View rootView) {
        // With a single required child no labeled block is needed; the missing-ID exception is
        // thrown directly.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast comes after the lookup, so a missing recyclerView is reported before a wrong
        // root type would raise ClassCastException.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

        return new FragmentSearchResultBinding((SwipeRefreshLayout) rootView, recyclerView,
                swipeRefreshLayout);
    }
}
