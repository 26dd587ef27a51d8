/*
 * Writes one clearing run's timestamp, size, file count and duration to the private
 * cache_clear_stats preferences.
 */
package sg.com.selsadex.app.views.bnavigation.account.clearcache

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.internal.Ref

/**
 * Saves cache clearing statistics to SharedPreferences.
 */
fun saveClearCacheStats(
    context: Context,
    timestamp: Long,
    totalSizeCleared: Ref.LongRef,
    totalFilesCleared: Ref.IntRef,
    duration: Long
): SharedPreferences.Editor {
    val prefs = context.getSharedPreferences("cache_clear_stats", Context.MODE_PRIVATE)
    return prefs.edit().apply {
        putLong("last_clear_time", timestamp)
        putLong("size_cleared", totalSizeCleared.element)
        putInt("files_cleared", totalFilesCleared.element)
        putLong("duration_ms", duration)
        // apply() queues an asynchronous write; the editor is returned after that, so later puts
        // on it need another apply or commit.
        apply()
    }
}
