// Stand-in for the Brightcove player SDK's video display (com.brightcove.player.display.ExoPlayerVideoDisplayComponent),
// handed on to the served ExoPlayer 2.19.1: it owns the player and its render view, turns the player's changes into
// the view's events (bufferingStarted, bufferingCompleted, play/didPlay, pause/didPause, progress, completed) and obeys
// setVolume and the caption events (selectClosedCaptionTrack picks its language's text track, toggleClosedCaptions
// turns text on or off) on the player's track selection.
package com.brightcove.player.display;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.RenderView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import java.util.HashMap;
import java.util.Map;

public class ExoPlayerVideoDisplayComponent implements Player.Listener {
    private static final long PROGRESS_INTERVAL_MS = 500;

    private final ExoPlayer exoPlayer;
    private final RenderView renderView;
    private final EventEmitter emitter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            emitter.emit("progress", positions());
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public ExoPlayerVideoDisplayComponent(Context context, EventEmitter emitter) {
        this.emitter = emitter;
        exoPlayer = new ExoPlayer.Builder(context).build();
        renderView = new RenderView(context, exoPlayer);
        exoPlayer.addListener(this);
        // Only volume and caption events act on the player in this stub; the SDK's display
        // component also obeys events such as play, pause and seekTo, which emitting here leaves
        // the player untouched by.
        emitter.on("setVolume", event -> {
            Object volume = event.properties.get("volume");
            if (volume instanceof Number) {
                exoPlayer.setVolume(((Number) volume).floatValue());
            }
        });
        emitter.on("selectClosedCaptionTrack", event -> exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters()
                .buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                .setPreferredTextLanguage((String) event.properties.get("captionLanguage")).build()));
        emitter.on("toggleClosedCaptions", event -> exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters()
                .buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !Boolean.TRUE.equals(event.properties.get("boolean"))).build()));
    }

    public ExoPlayer getExoPlayer() { return exoPlayer; }

    public RenderView getRenderView() { return renderView; }

    public ExoPlayerVideoDisplayComponent getPlayback() { return this; }

    public void destroyPlayer() {
        handler.removeCallbacks(progress);
        exoPlayer.removeListener(this);
        exoPlayer.release();
    }

    Map<String, Object> positions() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("playheadPositionLong", exoPlayer.getCurrentPosition());
        properties.put("durationLong", Math.max(exoPlayer.getDuration(), 0L));
        return properties;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_BUFFERING) {
            emitter.emit("bufferingStarted");
        } else if (state == Player.STATE_READY) {
            emitter.emit("bufferingCompleted");
        } else if (state == Player.STATE_ENDED) {
            handler.removeCallbacks(progress);
            emitter.emit("completed", positions());
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        handler.removeCallbacks(progress);
        if (isPlaying) {
            emitter.emit("play", positions());
            emitter.emit("didPlay", positions());
            handler.post(progress);
        } else if (exoPlayer.getPlaybackState() != Player.STATE_ENDED) {
            emitter.emit("pause", positions());
            emitter.emit("didPause", positions());
        }
    }
}
