/*
 * Hosts an ElbebexPlayer inside an Android Service as a player container with no surface. init,
 * size changes and refresh do nothing, isInitialised always reports true, and preparation starts
 * playback at once. Clients bind to reach the service through its binder, then set or read the
 * player.
 */
package elbebex.android.player;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Background host for ElbebexPlayer. There is no surface, so playback starts as soon as the player
 * is prepared.
 */
public class ElbebexPlayerService extends Service implements IVideoPlayerContainer<ElbebexPlayer> {

    private IBinder binder;
    private ElbebexPlayer elbebexPlayer;

    public ElbebexPlayerService() {
        binder = new VideoPlayerServiceBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void init() {

    }

    @Override
    public void videoSizeChanged(int videoWidth, int videoHeight) {

    }

    @Override
    public void mediaPlayerPrepared(VideoPlayer videoPlayer, int videoWidth, int videoHeight) {
        // Requires setPlayer to have been called first, because elbebexPlayer stays null until
        // then.
        elbebexPlayer.startPlayback();
    }

    @Override
    public boolean isInitialised() {
        return true;
    }

    @Override
    public void setPlayer(ElbebexPlayer elbebexPlayer) {
        this.elbebexPlayer = elbebexPlayer;
    }

    @Override
    public void refresh() {
    }

    @Override
    public ElbebexPlayer getPlayer() {
        return elbebexPlayer;
    }

    public class VideoPlayerServiceBinder extends Binder {
        public ElbebexPlayerService getService() {
            return ElbebexPlayerService.this;
        }
    }
}
