/*
 * Wipes Glide's disk cache through its singleton; Glide expects this off the main thread, and a
 * failure is logged rather than thrown.
 */
package sg.com.selsadex.app.views.bnavigation.account.clearcache

import android.content.Context
import com.bumptech.glide.Glide
import timber.log.Timber

/**
 * Clears Glide's disk cache.
 */
fun clearGlideDiskCache(context: Context) {
    try {
        val glide = Glide.get(context)
        glide.clearDiskCache()
        Timber.d("Glide disk cache cleared")
    } catch (e: Exception) {
        Timber.e("Error clearing Glide disk cache: ${e.message}")
    }
}
