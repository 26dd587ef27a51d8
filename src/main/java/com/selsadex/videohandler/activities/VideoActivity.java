/*
 * Plays a single video or a playlist in the Elbebex player taken from the SphVideoHandler
 * singleton, and the player's layout becomes the content view. onCreate turns off repeat and
 * shuffle, caps the bitrate, turns on autoplay, and registers a listener that closes the activity
 * when the media queue finishes. It then queues the "VIDEO" extra, or the "PLAYLIST" extra if
 * there is no video. onPause pauses playback and onDestroy unregisters the listener added in
 * onCreate. Setup errors are logged and shown as toasts.
 */
package com.selsadex.videohandler.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.selsadex.videohandler.SphVideoHandler;

import elbebex.android.enums.EventType;
import elbebex.android.event.Event;
import elbebex.android.event.IEventListener;
import elbebex.android.player.ElbebexPlayer;

public class VideoActivity extends Activity{
    private ElbebexPlayer elbebexPlayer;
    private IEventListener eventListener;

    @Override
    protected void onDestroy() {
        // Unregisters the queue-finished listener so the player no longer calls back into this
        // activity after it is destroyed.
        if(elbebexPlayer != null && eventListener != null){
            elbebexPlayer.removeListener (EventType.MEDIA_QUEUE_FINISHED, eventListener);
            eventListener = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(elbebexPlayer != null){
            elbebexPlayer.pause();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Stays false if anything before the listener is registered throws, and then the finally
        // block adds a generic error toast.
        boolean playerTriggeredOk = false;
        try {
            setContentView (SphVideoHandler.getInstance().getElbebex().getElbebexPlayerLayout());
            elbebexPlayer = SphVideoHandler.getInstance().getElbebex().getElbebexPlayer();

            elbebexPlayer.enableRepeatMode (false);
            elbebexPlayer.enableShuffleMode (false);
            // 1024 * 1024 = 1048576 is passed as the maximum bitrate.
            elbebexPlayer.setMaxBitrate (1024 * 1024);
            elbebexPlayer.setAutoPlay(true);

            // Close the activity once everything queued has been played
            eventListener = new IEventListener() {
                public void onEventFired (Event event) {
                    // finish is posted rather than called directly, so it runs as a later message
                    // on the Looper of the thread that fired the event.
                    final Handler handler = new Handler();
                    handler.post (new Runnable() {
                        @Override
                        public void run() {
                        	VideoActivity.this.finish();
                        }
                    });

                }
            };
            elbebexPlayer.addListener (EventType.MEDIA_QUEUE_FINISHED, eventListener);
            // Set before the extras are read, so a failure while reading or queueing them shows
            // only the exception toast and not "Error playing video".
            playerTriggeredOk = true;
            String videoId = getIntent().getExtras().getString("VIDEO");
            String playListId = getIntent().getExtras().getString("PLAYLIST");
            // A video id wins over a playlist id when both are present.
            if(videoId!=null){
            	SphVideoHandler.getInstance().getElbebex().getElbebexPlayer().addToQueue(videoId);
            }else if(playListId!=null){
            	SphVideoHandler.getInstance().getElbebex().getElbebexPlayer().addPlaylist(playListId);
            }else{
                Toast.makeText(getApplicationContext(), "Nothing to play", Toast.LENGTH_LONG).show();
                finish();
            }
        } catch (Exception ex) {
            // String.valueOf turns a null message into the text "null".
            Log.e ("ERROR", String.valueOf(ex.getMessage()));
            final Handler handler = new Handler();
            handler.post (new Runnable() {
                @Override
                public void run() {
                    Toast.makeText (VideoActivity.this, ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            });

        } finally {
            if (!playerTriggeredOk) {
                final Handler handler = new Handler();
                handler.post (new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText (VideoActivity.this, "Error playing video", Toast.LENGTH_LONG).show();
                    }
                });

            }
        }
    }
}
