/*
 * Contract for setting up a media session and returning the configured session.
 */
package sg.com.selsadex.app.casting

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat

interface MediaSessionHandler {
    fun configure(context: Context, mediaSession: MediaSessionCompat): MediaSessionCompat
}
