/*
 * Holds typed references to the views of the fragment_section_play layout, which has a
 * CoordinatorLayout root. The root holds an app bar with a toolbar, a TabLayout, a ViewPager2, a
 * ConstraintLayout container and two plain separator views. The inflate overloads create the tree
 * and pass it to bind. bind resolves the seven children by id and returns the holder, or throws
 * with the name of the first missing one. Nothing is attached to a parent unless the caller asks
 * for it.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.app.views.customs.SphAppBarLayout;

public final class FragmentSectionPlayBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final SphAppBarLayout appBar;

    /**
     * Typed as a plain View, so the layout may use any view class under this id.
     */
    @NonNull
    public final View appBarBottomLine;

    @NonNull
    public final ConstraintLayout playContainer;

    /**
     * Also a plain View, found under its own id. It is separate from appBarBottomLine.
     */
    @NonNull
    public final View tabBottomLine;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentSectionPlayBinding(@NonNull CoordinatorLayout root,
            @NonNull SphAppBarLayout appBar, @NonNull View appBarBottomLine,
            @NonNull ConstraintLayout playContainer, @NonNull View tabBottomLine,
            @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.appBar = appBar;
        this.appBarBottomLine = appBarBottomLine;
        this.playContainer = playContainer;
        this.tabBottomLine = tabBottomLine;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSectionPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSectionPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root itself. Adding it to parent is
        // a separate step, taken only when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.fragment_section_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentSectionPlayBinding.bind(root);
    }

    @NonNull
    public static FragmentSectionPlayBinding bind(@NonNull View rootView) {
        int id;
        // There are seven lookups in order: appBar, appBarBottomLine, playContainer,
        // tabBottomLine, tabLayout, toolbar, viewPager. Each writes its id first, so the break
        // leaves the first missing one in id. For example, without tabBottomLine the message names
        // that id even if viewPager is also absent.
        missingId: {
            id = AppResources.id.appBar;
            SphAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = AppResources.id.appBarBottomLine;
            View appBarBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (appBarBottomLine == null) {
                break missingId;
            }

            id = AppResources.id.playContainer;
            ConstraintLayout playContainer = ViewBindings.findChildViewById(rootView, id);
            if (playContainer == null) {
                break missingId;
            }

            id = AppResources.id.tabBottomLine;
            View tabBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (tabBottomLine == null) {
                break missingId;
            }

            id = AppResources.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = AppResources.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = AppResources.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // This is reached only after all seven views were found. The cast requires the
            // layout's root to be a CoordinatorLayout.
            return new FragmentSectionPlayBinding((CoordinatorLayout) rootView, appBar,
                    appBarBottomLine, playContainer, tabBottomLine, tabLayout, toolbar, viewPager);
        }
        // Converts the id to its package:type/entry resource name, so the NullPointerException
        // message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
