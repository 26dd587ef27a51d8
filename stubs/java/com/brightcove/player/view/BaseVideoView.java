// Stand-in for the Brightcove player SDK's video view (com.brightcove.player.view.BaseVideoView), handed on to the
// served ExoPlayer 2.19.1: a FrameLayout holding the render view and the media controller, playing the source that
// ExoPlayerSourceSelector picks from the added Video with the Video's caption sources as the media item's subtitles,
// and telling its EventEmitter what happens (captionsLanguages lists the caption languages of a video that has some).
package com.brightcove.player.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.FrameLayout;
import android.widget.MediaController;
import com.brightcove.player.captioning.BrightcoveCaptionFormat;
import com.brightcove.player.controller.ExoPlayerSourceSelector;
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.Video;
import com.google.android.exoplayer2.MediaItem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseVideoView extends FrameLayout {
    private final EventEmitterImpl eventEmitter = new EventEmitterImpl();
    private final ExoPlayerVideoDisplayComponent videoDisplay;
    private BrightcoveMediaController mediaController;
    private Video currentVideo;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoDisplay = new ExoPlayerVideoDisplayComponent(context, eventEmitter);
        addView(videoDisplay.getRenderView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void finishInitialization() {
        videoDisplay.getExoPlayer().setPlayWhenReady(false);
    }

    public EventEmitter getEventEmitter() { return eventEmitter; }

    public ExoPlayerVideoDisplayComponent getVideoDisplay() { return videoDisplay; }

    public Video getCurrentVideo() { return currentVideo; }

    /**
     * In this stub add replaces the current video and prepares it at once, unlike the SDK's view,
     * which appends the video to its playlist.
     */
    public void add(Video video) {
        currentVideo = video;
        List<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();
        List<String> languages = new ArrayList<>();
        for (Object caption : (List<?>) video.getProperties().getOrDefault("captionSources", new ArrayList<>())) {
            Pair<?, ?> pair = (Pair<?, ?>) caption;
            BrightcoveCaptionFormat format = (BrightcoveCaptionFormat) pair.second;
            subtitles.add(new MediaItem.SubtitleConfiguration.Builder((Uri) pair.first)
                    .setMimeType(format.type()).setLanguage(format.language()).build());
            languages.add(format.language());
        }
        videoDisplay.getExoPlayer().setMediaItem(new MediaItem.Builder()
                .setUri(new ExoPlayerSourceSelector().selectSource(video).getUrl()).setSubtitleConfigurations(subtitles).build());
        videoDisplay.getExoPlayer().prepare();
        Map<String, Object> properties = new HashMap<>();
        properties.put("video", video);
        eventEmitter.emit("didSetVideo", properties);
        if (!languages.isEmpty()) {
            Map<String, Object> captionLanguages = new HashMap<>();
            captionLanguages.put("languages", languages);
            eventEmitter.emit("captionsLanguages", captionLanguages);
        }
    }

    public void clear() {
        currentVideo = null;
        videoDisplay.getExoPlayer().clearMediaItems();
    }

    /**
     * start and pause drive the player directly and emit nothing in this stub, unlike the SDK's
     * view, which emits play and pause events for its display component to carry out.
     */
    public void start() { videoDisplay.getExoPlayer().play(); }

    public void pause() { videoDisplay.getExoPlayer().pause(); }

    public void seekTo(long positionMs) {
        videoDisplay.getExoPlayer().seekTo(positionMs);
        Map<String, Object> properties = new HashMap<>();
        properties.put("seekPosition", positionMs);
        eventEmitter.emit("didSeekTo", properties);
    }

    public void stopPlayback() { videoDisplay.getExoPlayer().stop(); }

    public boolean isPlaying() { return videoDisplay.getExoPlayer().isPlaying(); }

    public long getCurrentPositionLong() { return videoDisplay.getExoPlayer().getCurrentPosition(); }

    public long getDurationLong() {
        long duration = videoDisplay.getExoPlayer().getDuration();
        return duration > 0 ? duration : currentVideo != null ? currentVideo.getDurationLong() : 0L;
    }

    public BrightcoveMediaController getMediaController() { return mediaController; }

    public BrightcoveMediaController getBrightcoveMediaController() { return mediaController; }

    public void setMediaController(BrightcoveMediaController controller) {
        if (mediaController != null) {
            removeView(mediaController);
        }
        mediaController = controller;
        if (controller != null && controller.getParent() == null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Only null is taken: it detaches the Brightcove controller. */
    public void setMediaController(MediaController controller) {
        setMediaController((BrightcoveMediaController) null);
    }

    public void removeListeners() { eventEmitter.off(); }
}
