/*
 * Binds the fragment_cover layout, whose CoordinatorLayout root holds three included subtrees.
 * bind finds each subtree by ID and immediately binds it with its own binding class, so the result
 * reaches the content, drawer and no-internet views through nested bindings. Lookups run in a
 * fixed order and stop at the first failure, either a missing ID here or one reported by a nested
 * bind.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.R;
import sg.com.selsadex.appbt.databinding.ContentEpaperCoverBinding;

/**
 * Class is responsible to handle the Binding process
 */
public final class FragmentCoverBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ContentEpaperCoverBinding contentEpaperCover;

    /**
     * DrawerEpaperCoverBinding.bind casts the included view to ConstraintLayout, so that include's
     * root must be one.
     */
    @NonNull
    public final DrawerEpaperCoverBinding drawerEpaperCover;

    @NonNull
    public final NoInternetConnectionBinding noInternetConnection;

    public FragmentCoverBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ContentEpaperCoverBinding contentEpaperCover,
            @NonNull DrawerEpaperCoverBinding drawerEpaperCover,
            @NonNull NoInternetConnectionBinding noInternetConnection) {
        this.rootView = rootView;
        this.contentEpaperCover = contentEpaperCover;
        this.drawerEpaperCover = drawerEpaperCover;
        this.noInternetConnection = noInternetConnection;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but attaching false returns the inflated view itself. parent only
        // supplies layout params and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCoverBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search so that breaking out of this block leaves it naming the
        // missing view for the exception.
        missingId:
        {
            id = R.id.contentEpaperCover;
            View contentEpaperCover = ViewBindings.findChildViewById(rootView, id);
            if (contentEpaperCover == null) {
                break missingId;
            }
            // Binding happens before the next lookup, so a view missing inside the content subtree
            // is reported ahead of a missing drawer.
            ContentEpaperCoverBinding binding_contentEpaperCover = ContentEpaperCoverBinding.bind(contentEpaperCover);

            id = R.id.drawerEpaperCover;
            View drawerEpaperCover = ViewBindings.findChildViewById(rootView, id);
            if (drawerEpaperCover == null) {
                break missingId;
            }
            DrawerEpaperCoverBinding binding_drawerEpaperCover = DrawerEpaperCoverBinding.bind(drawerEpaperCover);

            id = R.id.noInternetConnection;
            View noInternetConnection = ViewBindings.findChildViewById(rootView, id);
            if (noInternetConnection == null) {
                break missingId;
            }
            NoInternetConnectionBinding binding_noInternetConnection = NoInternetConnectionBinding.bind(noInternetConnection);

            // The root is cast only here, after all lookups succeed; a root that is not a
            // CoordinatorLayout gives ClassCastException.
            return new FragmentCoverBinding((CoordinatorLayout) rootView,
                    binding_contentEpaperCover, binding_drawerEpaperCover, binding_noInternetConnection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
