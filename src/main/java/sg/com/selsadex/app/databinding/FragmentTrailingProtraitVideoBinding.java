/*
 * Holds typed references to the views of the fragment_trailing_protrait_video layout: two
 * TextViews, goToHomeButton and mainTitle, inside a ConstraintLayout root. The inflate overloads
 * create the tree and delegate to bind. bind looks up both children by id and either returns the
 * holder or throws, naming the first absent view.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

public final class FragmentTrailingProtraitVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView goToHomeButton;

    @NonNull
    public final TextView mainTitle;

    public FragmentTrailingProtraitVideoBinding(@NonNull ConstraintLayout root,
            @NonNull TextView goToHomeButton, @NonNull TextView mainTitle) {
        this.root = root;
        this.goToHomeButton = goToHomeButton;
        this.mainTitle = mainTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTrailingProtraitVideoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent and false mean the root is created detached, with no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrailingProtraitVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. The root is added to parent below, only when
        // attachToParent is true.
        View root = inflater.inflate(AppResources.layout.fragment_trailing_protrait_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentTrailingProtraitVideoBinding.bind(root);
    }

    @NonNull
    public static FragmentTrailingProtraitVideoBinding bind(@NonNull View rootView) {
        int id;
        // goToHomeButton is checked before mainTitle. Because id is reassigned before each search,
        // a break leaves it holding the missing view's id, which the message after the block turns
        // into a resource name.
        missingId: {
            id = AppResources.id.goToHomeButton;
            TextView goToHomeButton = ViewBindings.findChildViewById(rootView, id);
            if (goToHomeButton == null) {
                break missingId;
            }

            id = AppResources.id.mainTitle;
            TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainTitle == null) {
                break missingId;
            }

            return new FragmentTrailingProtraitVideoBinding((ConstraintLayout) rootView,
                    goToHomeButton, mainTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
