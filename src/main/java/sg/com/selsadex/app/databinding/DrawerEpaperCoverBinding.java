/*
 * Binds the drawer_epaper_cover layout. bind looks up a background ConstraintLayout, a header
 * subtree and a RecyclerView under the root, wraps the header in its own CoverHeaderPanelBinding,
 * and keeps all of them in final fields. The root view serves as both rootView and
 * bottomSheetCover. Inflation always goes through bind, so a layout lacking any required ID fails
 * at creation with a NullPointerException naming that ID.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.R;

/**
 * Class is responsible to handle the Binding process
 */
public final class DrawerEpaperCoverBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind passes the root cast for both.
     */
    @NonNull
    public final ConstraintLayout bottomSheetCover;

    @NonNull
    public final ConstraintLayout constraintLayoutBackground;

    @NonNull
    public final CoverHeaderPanelBinding coverHeader;

    @NonNull
    public final RecyclerView recyclerView;

    public DrawerEpaperCoverBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomSheetCover, @NonNull ConstraintLayout constraintLayoutBackground,
            @NonNull CoverHeaderPanelBinding coverHeader, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bottomSheetCover = bottomSheetCover;
        this.constraintLayoutBackground = constraintLayoutBackground;
        this.coverHeader = coverHeader;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerEpaperCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerEpaperCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout's root and not parent. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.drawer_epaper_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerEpaperCoverBinding bind(@NonNull View rootView) {
        ConstraintLayout bottomSheetCover = (ConstraintLayout) rootView;

        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id holding the first
        // missing one for the message below. Lookups run in the order background, header, list.
        missingId:
        {
            id = R.id.constraintLayoutBackground;
            ConstraintLayout constraintLayoutBackground = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutBackground == null) {
                break missingId;
            }

            id = R.id.coverHeader;
            View coverHeader = ViewBindings.findChildViewById(rootView, id);
            if (coverHeader == null) {
                break missingId;
            }
            // The nested bind can itself throw for IDs missing inside the header, before the
            // RecyclerView is checked.
            CoverHeaderPanelBinding binding_coverHeader = CoverHeaderPanelBinding.bind(coverHeader);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new DrawerEpaperCoverBinding((ConstraintLayout) rootView, bottomSheetCover,
                    constraintLayoutBackground, binding_coverHeader, recyclerView);
        }
        // getResourceName gives the full package:type/entry name of the numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
