/*
 * Holds typed references to the views of the fragment_play_section_secondary layout: a
 * ConstraintLayout root with a divider, a TabLayout and a ViewPager2. Both inflate overloads build
 * the view tree and pass it to bind, which finds each required child by id and builds the holder.
 * Callers can also call bind on a tree they inflated themselves. Each field is set once in the
 * constructor and is final.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import sg.com.selsadex.app.AppResources;

public final class FragmentPlaySectionSecondaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentPlaySectionSecondaryBinding(@NonNull ConstraintLayout root,
            @NonNull View divider, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPlaySectionSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlaySectionSecondaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns the layout's own root rather than
        // the parent. Attaching, when asked, happens separately below, and passing parent still
        // lets the inflater create layout params suited to it.
        View root = inflater.inflate(AppResources.layout.fragment_play_section_secondary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentPlaySectionSecondaryBinding.bind(root);
    }

    @NonNull
    public static FragmentPlaySectionSecondaryBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before searching, so a break leaves id naming the first
        // missing view in the order divider, tabLayout, viewPager. For example, with no tabLayout
        // the message ends in that id's package:type/entry resource name.
        missingId: {
            id = AppResources.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = AppResources.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = AppResources.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentPlaySectionSecondaryBinding((ConstraintLayout) rootView, divider,
                    tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
