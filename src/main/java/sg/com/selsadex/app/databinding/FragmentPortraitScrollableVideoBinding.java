/*
 * Holds typed references to the views of the fragment_portrait_scrollable_video layout: a close
 * ImageView and a ViewPager2 inside a ConstraintLayout root. The inflate overloads create the tree
 * and delegate to bind. bind looks up the two children by id and either returns a complete holder
 * or throws, naming the first absent view.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import sg.com.selsadex.app.AppResources;

public final class FragmentPortraitScrollableVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView closePortraitPlayer;

    @NonNull
    public final ViewPager2 scrollablePortraitVideoPager;

    public FragmentPortraitScrollableVideoBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView closePortraitPlayer,
            @NonNull ViewPager2 scrollablePortraitVideoPager) {
        this.root = root;
        this.closePortraitPlayer = closePortraitPlayer;
        this.scrollablePortraitVideoPager = scrollablePortraitVideoPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPortraitScrollableVideoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPortraitScrollableVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching. parent is still passed so that the root's
        // layout params come from it.
        View root = inflater.inflate(AppResources.layout.fragment_portrait_scrollable_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentPortraitScrollableVideoBinding.bind(root);
    }

    @NonNull
    public static FragmentPortraitScrollableVideoBinding bind(@NonNull View rootView) {
        int id;
        // closePortraitPlayer is checked before scrollablePortraitVideoPager. If both are missing,
        // only the close button's id is reported, because the first break ends the block with id
        // still set to it.
        missingId: {
            id = AppResources.id.closePortraitPlayer;
            ImageView closePortraitPlayer = ViewBindings.findChildViewById(rootView, id);
            if (closePortraitPlayer == null) {
                break missingId;
            }

            id = AppResources.id.scrollablePortraitVideoPager;
            ViewPager2 scrollablePortraitVideoPager = ViewBindings.findChildViewById(rootView, id);
            if (scrollablePortraitVideoPager == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. It runs only after both
            // lookups succeed.
            return new FragmentPortraitScrollableVideoBinding((ConstraintLayout) rootView,
                    closePortraitPlayer, scrollablePortraitVideoPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
