/*
 * Binds the short-video variant of the media player controller layout, holding references to its
 * playback buttons, share and read-more controls, title text, two overlay views, the time labels
 * and their LinearLayout, a SeekBar and two ComposeView menu hosts. inflate builds the view tree
 * from the layout resource and passes it to bind, which resolves each child by id in a fixed
 * order. If any child is absent, bind throws with the resource name of the first one missing, so
 * every field of a returned binding is filled. The root must be a ConstraintLayout because it is
 * cast for both getRoot and container.
 */
package sg.com.selsadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.app.AppResources;

/**
 * Fields are final and assigned only in the constructor; after bind returns, views are accessed
 * directly instead of through repeated findViewById calls.
 */
public final class ZbShortVideoMediaPlayerControllerBinding implements ViewBinding {
    /**
     * Typed as plain View, so bind accepts any view class under this id.
     */
    @NonNull
    public final View bottomGradientOverlay;
    @NonNull
    public final ImageButton buttonCaption;
    @NonNull
    public final ImageButton buttonPause;
    @NonNull
    public final ImageButton buttonPlay;
    @NonNull
    public final ImageButton buttonPlaybackSpeed;
    /**
     * Declared as TextView although named as a button, so any TextView subclass under this id
     * satisfies the lookup.
     */
    @NonNull
    public final TextView buttonReadMore;
    @NonNull
    public final ImageButton buttonReplay;
    @NonNull
    public final ImageButton buttonShare;
    @NonNull
    public final ComposeView captionMenuComposeView;
    /**
     * Filled by bind with the root view itself, the same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View pauseOverlay;
    @NonNull
    public final ComposeView playbackSpeedMenuComposeView;
    @NonNull
    public final AppCompatTextView playheadDuration;
    @NonNull
    public final LinearLayout playheadDurationContainer;
    @NonNull
    public final SeekBar seekbar;
    @NonNull
    public final TextView textviewTitle;
    @NonNull
    public final AppCompatTextView videoDuration;
    public final ConstraintLayout rootLayout;

    /**
     * Stores arguments as given without validation; the ordering of parameters must match the call
     * at the end of bind.
     */
    public ZbShortVideoMediaPlayerControllerBinding(ConstraintLayout rootLayout,
            View bottomGradientOverlay, ImageButton buttonCaption, ImageButton buttonPause,
            ImageButton buttonPlay, ImageButton buttonPlaybackSpeed, TextView buttonReadMore,
            ImageButton buttonReplay, ImageButton buttonShare, ComposeView captionMenuComposeView,
            ConstraintLayout container, View pauseOverlay, ComposeView playbackSpeedMenuComposeView,
            AppCompatTextView playheadDuration, LinearLayout playheadDurationContainer, SeekBar seekbar,
            TextView textviewTitle, AppCompatTextView videoDuration) {
        this.rootLayout = rootLayout;
        this.bottomGradientOverlay = bottomGradientOverlay;
        this.buttonCaption = buttonCaption;
        this.buttonPause = buttonPause;
        this.buttonPlay = buttonPlay;
        this.buttonPlaybackSpeed = buttonPlaybackSpeed;
        this.buttonReadMore = buttonReadMore;
        this.buttonReplay = buttonReplay;
        this.buttonShare = buttonShare;
        this.captionMenuComposeView = captionMenuComposeView;
        this.container = container;
        this.pauseOverlay = pauseOverlay;
        this.playbackSpeedMenuComposeView = playbackSpeedMenuComposeView;
        this.playheadDuration = playheadDuration;
        this.playheadDurationContainer = playheadDurationContainer;
        this.seekbar = seekbar;
        this.textviewTitle = textviewTitle;
        this.videoDuration = videoDuration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ZbShortVideoMediaPlayerControllerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout_* attributes are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZbShortVideoMediaPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false yields correct layout params while
        // leaving the decision to attach to the flag below.
        View root = inflater.inflate(AppResources.layout.zb_short_video_media_player_controller, parent, false);
        // When true, parent must be non-null, because addView is invoked on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree whose root is a ConstraintLayout, not only trees produced
     * by inflate.
     */
    @NonNull
    public static ZbShortVideoMediaPlayerControllerBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so the throw can report which id failed after a break.
        int id;
        // A break from any failed lookup exits this block past the return, leading straight to the
        // exception.
        missingId: {
            id = AppResources.id.bottom_gradient_overlay;
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // rather than throwing when nothing matches.
            View bottomGradientOverlay = ViewBindings.findChildViewById(rootView, id);
            if (bottomGradientOverlay == null) {
                break missingId;
            }

            id = AppResources.id.button_caption;
            ImageButton buttonCaption = ViewBindings.findChildViewById(rootView, id);
            if (buttonCaption == null) {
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

            id = AppResources.id.button_read_more;
            TextView buttonReadMore = ViewBindings.findChildViewById(rootView, id);
            if (buttonReadMore == null) {
                break missingId;
            }

            id = AppResources.id.button_replay;
            ImageButton buttonReplay = ViewBindings.findChildViewById(rootView, id);
            if (buttonReplay == null) {
                break missingId;
            }

            id = AppResources.id.button_share;
            ImageButton buttonShare = ViewBindings.findChildViewById(rootView, id);
            if (buttonShare == null) {
                break missingId;
            }

            id = AppResources.id.caption_menu_compose_view;
            ComposeView captionMenuComposeView = ViewBindings.findChildViewById(rootView, id);
            if (captionMenuComposeView == null) {
                break missingId;
            }

            // Performed between lookups with no null check; a root that is not a ConstraintLayout
            // fails here with ClassCastException before later ids are tried.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = AppResources.id.pause_overlay;
            View pauseOverlay = ViewBindings.findChildViewById(rootView, id);
            if (pauseOverlay == null) {
                break missingId;
            }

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

            id = AppResources.id.playhead_duration_container;
            // Cast to the declared type by the generic return of findChildViewById, so a view of
            // another class under this id causes a ClassCastException.
            LinearLayout playheadDurationContainer = ViewBindings.findChildViewById(rootView, id);
            if (playheadDurationContainer == null) {
                break missingId;
            }

            id = AppResources.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = AppResources.id.textview_title;
            TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewTitle == null) {
                break missingId;
            }

            id = AppResources.id.video_duration;
            AppCompatTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
            if (videoDuration == null) {
                break missingId;
            }

            // The root goes in first as rootLayout and again via container, giving two fields for
            // one view.
            return new ZbShortVideoMediaPlayerControllerBinding((ConstraintLayout) rootView,
                    bottomGradientOverlay, buttonCaption, buttonPause, buttonPlay, buttonPlaybackSpeed,
                    buttonReadMore, buttonReplay, buttonShare, captionMenuComposeView, container,
                    pauseOverlay, playbackSpeedMenuComposeView, playheadDuration, playheadDurationContainer,
                    seekbar, textviewTitle, videoDuration);
        }
        // Runs only after a break; with pause_overlay and textview_title both missing, id still
        // holds pause_overlay because it is checked earlier, so only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown instead of returning null, so callers never receive a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
