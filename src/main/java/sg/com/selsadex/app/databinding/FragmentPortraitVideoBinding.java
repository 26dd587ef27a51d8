/*
 * Holds typed references to the views of the fragment_portrait_video layout: a poster image, a
 * Brightcove video view and an included controls layout, all inside a ConstraintLayout root. The
 * inflate overloads create the tree and call bind. bind resolves each child by id, and for the
 * included layout it builds a nested PortraitVideoInterfaceBinding. Any missing child stops
 * binding with an exception naming it. The root also fills the portraitVideoRoot field, so no
 * lookup is needed for that one.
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

import com.brightcove.player.view.BrightcoveVideoView;

import sg.com.selsadex.android.card.views.components.GambitImageView;
import sg.com.selsadex.app.AppResources;

public final class FragmentPortraitVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Not a view but the holder for an included layout, built by
     * PortraitVideoInterfaceBinding.bind from the view found under the controlsInterfaceLayout id.
     */
    @NonNull
    public final PortraitVideoInterfaceBinding controlsInterfaceLayout;

    @NonNull
    public final GambitImageView imageViewPoster;

    /**
     * The same object as root, because bind fills both from rootView.
     */
    @NonNull
    public final ConstraintLayout portraitVideoRoot;

    @NonNull
    public final BrightcoveVideoView viewBrightcoveVideo;

    public FragmentPortraitVideoBinding(@NonNull ConstraintLayout root,
            @NonNull PortraitVideoInterfaceBinding controlsInterfaceLayout,
            @NonNull GambitImageView imageViewPoster,
            @NonNull ConstraintLayout portraitVideoRoot,
            @NonNull BrightcoveVideoView viewBrightcoveVideo) {
        this.root = root;
        this.controlsInterfaceLayout = controlsInterfaceLayout;
        this.imageViewPoster = imageViewPoster;
        this.portraitVideoRoot = portraitVideoRoot;
        this.viewBrightcoveVideo = viewBrightcoveVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPortraitVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPortraitVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_portrait_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentPortraitVideoBinding.bind(root);
    }

    @NonNull
    public static FragmentPortraitVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.id.controlsInterfaceLayout;
            View controlsInterfaceLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsInterfaceLayout == null) {
                break missingId;
            }
            // The included view is bound as soon as it is found. If its own required children are
            // missing, that nested bind throws before imageViewPoster is looked up.
            PortraitVideoInterfaceBinding binding_controlsInterfaceLayout = PortraitVideoInterfaceBinding.bind(controlsInterfaceLayout);

            id = AppResources.id.imageViewPoster;
            GambitImageView imageViewPoster = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPoster == null) {
                break missingId;
            }

            // The root view doubles as the portraitVideoRoot view
            ConstraintLayout portraitVideoRoot = (ConstraintLayout) rootView;

            id = AppResources.id.viewBrightcoveVideo;
            BrightcoveVideoView viewBrightcoveVideo = ViewBindings.findChildViewById(rootView, id);
            if (viewBrightcoveVideo == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout for both root and portraitVideoRoot, so the
            // layout's root must be of that type.
            return new FragmentPortraitVideoBinding((ConstraintLayout) rootView,
                    binding_controlsInterfaceLayout, imageViewPoster, portraitVideoRoot,
                    viewBrightcoveVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
