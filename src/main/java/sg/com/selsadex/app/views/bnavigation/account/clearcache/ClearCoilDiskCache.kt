/*
 * Empties the disk cache of Coil's singleton image loader, skipping a loader without one; failures
 * are logged, not thrown.
 */
package sg.com.selsadex.app.views.bnavigation.account.clearcache

import android.content.Context
import coil.Coil
import timber.log.Timber

/**
 * Clears Coil's disk cache.
 */
fun clearCoilDiskCache(context: Context) {
    try {
        val imageLoader = Coil.imageLoader(context)
        imageLoader.diskCache?.clear()
        Timber.d("Coil disk cache cleared")
    } catch (e: Exception) {
        Timber.e("Error clearing Coil disk cache: ${e.message}")
    }
}
