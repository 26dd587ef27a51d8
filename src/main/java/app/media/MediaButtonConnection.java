/*
 * Forwards a media button key event received by a broadcast receiver to a media session. Once the
 * browser connects, onConnected builds a controller from the session token, dispatches the
 * KeyEvent from the intent's EXTRA_KEY_EVENT extra, then disconnects and finishes the pending
 * broadcast result. On failure or suspension it only disconnects and finishes, so each of the
 * three callbacks releases the broadcast.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

public final class MediaButtonConnection extends MediaBrowserCompat.ConnectionCallback {

    @NonNull
    public final Context context;

    @NonNull
    public final Intent intent;

    @NonNull
    public final BroadcastReceiver.PendingResult pendingResult;

    /**
     * Not set by the constructor; it must be assigned before the browser connects, because every
     * callback uses it.
     */
    @NonNull
    public MediaBrowserCompat mediaBrowser;

    public MediaButtonConnection(@NonNull Context context, @NonNull Intent intent, @NonNull BroadcastReceiver.PendingResult pendingResult) {
        this.context = context;
        this.intent = intent;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onConnected() {
        MediaSessionCompat.Token token = mediaBrowser.getSessionToken();
        MediaControllerCompat mediaController = new MediaControllerCompat(context, token);
        KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        mediaController.dispatchMediaButtonEvent(keyEvent);
        mediaBrowser.disconnect();
        pendingResult.finish();
    }

    @Override
    public final void onConnectionFailed() {
        mediaBrowser.disconnect();
        pendingResult.finish();
    }

    @Override
    public final void onConnectionSuspended() {
        mediaBrowser.disconnect();
        pendingResult.finish();
    }
}
