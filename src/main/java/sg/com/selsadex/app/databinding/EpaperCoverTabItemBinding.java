/*
 * Binds a tab item layout for e-paper covers that holds two image views, tabIcon and
 * tabIconSelected, under a ConstraintLayout root. inflate builds the view from
 * epaper_cover_tab_item and calls bind. bind looks the two images up in that order and throws,
 * naming the first one it cannot find.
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

import sg.com.selsadex.app.AppResources;

public final class EpaperCoverTabItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView tabIcon;

    @NonNull
    public final ImageView tabIconSelected;

    public EpaperCoverTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabIcon,
                                     @NonNull ImageView tabIconSelected) {
        this.rootView = rootView;
        this.tabIcon = tabIcon;
        this.tabIconSelected = tabIconSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EpaperCoverTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout parameters for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpaperCoverTabItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so that bind receives the item root, not parent; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(AppResources.layout.epaper_cover_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpaperCoverTabItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // Order matters for the error: if both images are absent, only tabIcon is reported,
            // because the block exits on the first null.
            id = AppResources.id.tabIcon;
            ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
            if (tabIcon == null) {
                break missingId;
            }

            id = AppResources.id.tabIconSelected;
            ImageView tabIconSelected = ViewBindings.findChildViewById(rootView, id);
            if (tabIconSelected == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after both images are found, so a wrong root
            // type surfaces as ClassCastException instead of the missing-view message.
            return new EpaperCoverTabItemBinding((ConstraintLayout) rootView, tabIcon, tabIconSelected);
        }
        // Turns the failed id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
