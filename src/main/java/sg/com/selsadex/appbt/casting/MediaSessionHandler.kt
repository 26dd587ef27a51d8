/*
 * Abstracts setting up a MediaSessionCompat: configure receives a session and returns the
 * configured one.
 */
package sg.com.selsadex.appbt.casting

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat

interface MediaSessionHandler {

    fun configure(context: Context, mediaSession: MediaSessionCompat): MediaSessionCompat
}
