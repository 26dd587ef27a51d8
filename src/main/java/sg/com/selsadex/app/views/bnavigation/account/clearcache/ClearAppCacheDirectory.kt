/*
 * Counts the cache directory's files, clears it, counts again and adds the difference to the
 * caller's counter; an exception before the addition is logged and leaves the counter unchanged.
 */
package sg.com.selsadex.app.views.bnavigation.account.clearcache

import android.content.Context
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Clears the app cache directory and adds the number of removed files to [totalFilesCleared].
 */
fun clearAppCacheDirectory(context: Context, totalFilesCleared: Ref.IntRef) {
    try {
        val cacheDir = context.cacheDir
        val cacheFiles = countFiles(cacheDir)
        clearDirectory(context.cacheDir)
        val remainingFiles = countFiles(context.cacheDir)
        // 120 before and 5 remaining adds 115.
        val filesCleared = cacheFiles - remainingFiles
        totalFilesCleared.element += filesCleared
        Timber.d("App cache directory cleared, Files: $filesCleared")
    } catch (e: Exception) {
        Timber.e("Error clearing app cache: ${e.message}")
    }
}
