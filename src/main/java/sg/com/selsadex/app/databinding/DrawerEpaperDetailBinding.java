/*
 * Binds the e-paper detail drawer layout, exposing its search button, recycler view, tab layout
 * and page-count text as typed fields. The inflate overloads build the root from
 * drawer_epaper_detail and delegate to bind. bind treats the root itself as the bottom sheet,
 * looks up four children in order, and throws with the id of the first one not found.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import sg.com.selsadex.app.AppResources;

public final class DrawerEpaperDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind assigns the cast root to both fields; the layout's
     * root is the bottom sheet container.
     */
    @NonNull
    public final ConstraintLayout bottomSheetDetail;

    @NonNull
    public final AppCompatImageButton btnSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView txtPages;

    public DrawerEpaperDetailBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout bottomSheetDetail,
                                     @NonNull AppCompatImageButton btnSearch,
                                     @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
                                     @NonNull TextView txtPages) {
        this.rootView = rootView;
        this.bottomSheetDetail = bottomSheetDetail;
        this.btnSearch = btnSearch;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.txtPages = txtPages;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerEpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the returned binding's root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerEpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the root manually, so the result is the
        // layout's root rather than parent; a true attachToParent requires a non-null parent.
        View root = inflater.inflate(AppResources.layout.drawer_epaper_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerEpaperDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // No lookup is done for the bottom sheet because it is the root; a root that is not a
            // ConstraintLayout throws ClassCastException here, before any child is checked.
            ConstraintLayout bottomSheetDetail = (ConstraintLayout) rootView;

            // Each lookup overwrites id first, so a break leaves id naming the child that was not
            // found; e.g. a layout without txtPages passes three checks and fails on the fourth.
            id = AppResources.id.btnSearch;
            AppCompatImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = AppResources.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = AppResources.id.txtPages;
            TextView txtPages = ViewBindings.findChildViewById(rootView, id);
            if (txtPages == null) {
                break missingId;
            }

            return new DrawerEpaperDetailBinding((ConstraintLayout) rootView, bottomSheetDetail, btnSearch,
                    recyclerView, tabLayout, txtPages);
        }
        // Resolves the failing id to its resource name for the message; only the first absent
        // child is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
