/*
 * Releases the short-video cache from ExoPlayerCache when one exists; the success message is
 * logged even when none exists, and errors are only logged.
 */
package sg.com.selsadex.app.views.bnavigation.account.clearcache

import android.content.Context
import sg.com.selsadex.app.utils.ExoPlayerCache
import timber.log.Timber

/**
 * Releases the short video cache, if there is one.
 */
fun clearShortVideoCache(context: Context) {
    try {
        val videoCache = ExoPlayerCache.getShortVideoCache(context)
        videoCache?.release()
        Timber.d("Video cache cleared")
    } catch (e: Exception) {
        Timber.e("Error clearing video cache: ${e.message}")
    }
}
