package sg.com.selsadex.app.views.bnavigation.account.clearcache

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clears the app's caches: files and disk caches off the main thread (Glide requires it), the
 * memory cache and WebView on it. Saves the statistics, hides the progress and reports success.
 */
suspend fun ClearCacheEffect(
    context: Context,
    onClearCache: (Boolean) -> Unit,
    progressVisible: MutableState<Boolean>
) {
    val start = System.currentTimeMillis()
    val totalFilesCleared = Ref.IntRef()
    val totalSizeCleared = Ref.LongRef()
    withContext(Dispatchers.IO) {
        val sizeBefore = directorySize(context.cacheDir)
        clearAppCacheDirectory(context, totalFilesCleared)
        clearCoilDiskCache(context)
        clearGlideDiskCache(context)
        clearShortVideoCache(context)
        totalSizeCleared.element = sizeBefore - directorySize(context.cacheDir)
    }
    clearCoilMemoryCache(context)
    clearWebViewCache(context)
    val end = System.currentTimeMillis()
    saveClearCacheStats(context, end, totalSizeCleared, totalFilesCleared, end - start)
    progressVisible.value = false
    onClearCache(true)
}

/** The number of files under [dir], at any depth. */
fun countFiles(dir: File): Int = dir.walkTopDown().count { it.isFile }

/** Deletes everything inside [dir], keeping [dir] itself. */
fun clearDirectory(dir: File) {
    dir.listFiles()?.forEach { it.deleteRecursively() }
}

private fun directorySize(dir: File): Long = dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
