/*
 * Wraps an inflated media player controller layout and holds direct references to its controls
 * (play, pause, replay, rewind, fast forward, caption, playback speed, close, rotate), two
 * ComposeView menu hosts, two time labels and a SeekBar. Either inflate method creates the view
 * tree and hands it to bind, which looks up every child by resource id and builds the binding.
 * bind is also usable on a view inflated elsewhere. A missing child stops binding with an
 * exception naming that id, so a returned binding always has every view present.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

/**
 * Immutable holder: each field is final and set once by the constructor, so callers read views
 * straight from the fields with no lookups after binding.
 */
public final class ZbMediaPlayerControllerBinding implements ViewBinding {
    @NonNull
    public final ImageButton buttonCaption;
    @NonNull
    public final ImageButton buttonClose;
    @NonNull
    public final ImageButton buttonFastForward;
    @NonNull
    public final ImageButton buttonPause;
    @NonNull
    public final ImageButton buttonPlay;
    @NonNull
    public final ImageButton buttonPlaybackSpeed;
    @NonNull
    public final ImageButton buttonReplay;
    @NonNull
    public final ImageButton buttonRewind;
    @NonNull
    public final ImageButton buttonRotateOrientation;
    @NonNull
    public final ComposeView captionMenuComposeView;
    /**
     * Not a child lookup: bind fills this with the root view itself, so it refers to the same
     * object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ComposeView playbackSpeedMenuComposeView;
    @NonNull
    public final AppCompatTextView playheadDuration;
    @NonNull
    public final SeekBar seekbar;
    @NonNull
    public final AppCompatTextView videoDuration;
    public final ConstraintLayout rootLayout;

    /**
     * Performs no checks and only stores its arguments; bind is the path that guarantees none of
     * them is null.
     */
    public ZbMediaPlayerControllerBinding(ConstraintLayout rootLayout,
            ImageButton buttonCaption, ImageButton buttonClose, ImageButton buttonFastForward,
            ImageButton buttonPause, ImageButton buttonPlay, ImageButton buttonPlaybackSpeed,
            ImageButton buttonReplay, ImageButton buttonRewind, ImageButton buttonRotateOrientation,
            ComposeView captionMenuComposeView, ConstraintLayout container,
            ComposeView playbackSpeedMenuComposeView, AppCompatTextView playheadDuration,
            SeekBar seekbar, AppCompatTextView videoDuration) {
        this.rootLayout = rootLayout;
        this.buttonCaption = buttonCaption;
        this.buttonClose = buttonClose;
        this.buttonFastForward = buttonFastForward;
        this.buttonPause = buttonPause;
        this.buttonPlay = buttonPlay;
        this.buttonPlaybackSpeed = buttonPlaybackSpeed;
        this.buttonReplay = buttonReplay;
        this.buttonRewind = buttonRewind;
        this.buttonRotateOrientation = buttonRotateOrientation;
        this.captionMenuComposeView = captionMenuComposeView;
        this.container = container;
        this.playbackSpeedMenuComposeView = playbackSpeedMenuComposeView;
        this.playheadDuration = playheadDuration;
        this.seekbar = seekbar;
        this.videoDuration = videoDuration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ZbMediaPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZbMediaPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root gets layout params suited to it, while false defers
        // attaching until the explicit addView below.
        View root = inflater.inflate(AppResources.layout.zb_media_player_controller, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an existing tree whose root must be a ConstraintLayout; lookups run in a fixed order
     * and the first missing id stops the rest.
     */
    @NonNull
    public static ZbMediaPlayerControllerBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and landing on the
        // throw below.
        missingId: {
            id = AppResources.id.button_caption;
            // ViewBindings.findChildViewById searches below rootView, not the root itself, and
            // returns null when the id is absent.
            ImageButton buttonCaption = ViewBindings.findChildViewById(rootView, id);
            if (buttonCaption == null) {
                break missingId;
            }

            id = AppResources.id.button_close;
            ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = AppResources.id.button_fast_forward;
            ImageButton buttonFastForward = ViewBindings.findChildViewById(rootView, id);
            if (buttonFastForward == null) {
                break missingId;
            }

            id = AppResources.id.button_pause;
            ImageButton buttonPause = ViewBindings.findChildViewById(rootView, id);
            if (buttonPause == null) {
                break missingId;
            }

            id = AppResources.id.button_play;
            ImageButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlay == null) {
                break missingId;
            }

            id = AppResources.id.button_playback_speed;
            ImageButton buttonPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlaybackSpeed == null) {
                break missingId;
            }

            id = AppResources.id.button_replay;
            ImageButton buttonReplay = ViewBindings.findChildViewById(rootView, id);
            if (buttonReplay == null) {
                break missingId;
            }

            id = AppResources.id.button_rewind;
            ImageButton buttonRewind = ViewBindings.findChildViewById(rootView, id);
            if (buttonRewind == null) {
                break missingId;
            }

            id = AppResources.id.button_rotate_orientation;
            ImageButton buttonRotateOrientation = ViewBindings.findChildViewById(rootView, id);
            if (buttonRotateOrientation == null) {
                break missingId;
            }

            id = AppResources.id.caption_menu_compose_view;
            ComposeView captionMenuComposeView = ViewBindings.findChildViewById(rootView, id);
            if (captionMenuComposeView == null) {
                break missingId;
            }

            // A cast, not a lookup, so there is no null check; a root of another type throws
            // ClassCastException here.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = AppResources.id.playback_speed_menu_compose_view;
            ComposeView playbackSpeedMenuComposeView = ViewBindings.findChildViewById(rootView, id);
            if (playbackSpeedMenuComposeView == null) {
                break missingId;
            }

            id = AppResources.id.playhead_duration;
            AppCompatTextView playheadDuration = ViewBindings.findChildViewById(rootView, id);
            if (playheadDuration == null) {
                break missingId;
            }

            id = AppResources.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = AppResources.id.video_duration;
            AppCompatTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
            if (videoDuration == null) {
                break missingId;
            }

            // rootView is passed twice, as rootLayout and again through container, so both fields
            // point at the same view.
            return new ZbMediaPlayerControllerBinding((ConstraintLayout) rootView, buttonCaption,
                    buttonClose, buttonFastForward, buttonPause, buttonPlay, buttonPlaybackSpeed,
                    buttonReplay, buttonRewind, buttonRotateOrientation, captionMenuComposeView,
                    container, playbackSpeedMenuComposeView, playheadDuration, seekbar,
                    videoDuration);
        }
        // Reached only by a break; if both button_close and seekbar were absent, id holds
        // button_close because it is checked first, so only that name appears.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name, such as package:id/seekbar, is appended to make the failing view
        // identifiable from the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
