/*
 * Empties the in-memory cache of Coil's singleton image loader; a loader without one is skipped,
 * and errors are logged, not thrown.
 */
package sg.com.selsadex.app.views.bnavigation.account.clearcache

import android.content.Context
import coil.Coil
import timber.log.Timber

/**
 * Clears Coil's memory cache.
 */
fun clearCoilMemoryCache(context: Context) {
    try {
        val imageLoader = Coil.imageLoader(context)
        imageLoader.memoryCache?.clear()
        Timber.d("Coil memory cache cleared")
    } catch (e: Exception) {
        Timber.e("Error clearing Coil cache: ${e.message}")
    }
}
