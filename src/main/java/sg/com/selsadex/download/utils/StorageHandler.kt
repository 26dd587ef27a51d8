/*
 * Answers whether a size in bytes fits in free space. It checks internal storage when the path
 * contains the data directory's path, and external storage otherwise.
 */
package sg.com.selsadex.download.utils

import android.os.Build
import android.os.Environment
import android.os.StatFs

class StorageHandler {

    fun check(path: String, size: Long): Boolean {
        return if (path.contains(Environment.getDataDirectory().absolutePath)) {
            size <= getAvailableInternalSize()
        } else {
            size <= getAvailableExternalSize()
        }
    }

    fun getAvailableExternalSize(): Long {
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            getAvailableBytes(Environment.getExternalStorageDirectory().path)
        } else {
            // Unmounted external storage reports zero free bytes, so check fails for any positive
            // size.
            0
        }
    }

    fun getAvailableInternalSize(): Long = getAvailableBytes(Environment.getDataDirectory().path)

    companion object {
        @Suppress("DEPRECATION")
        private fun getAvailableBytes(path: String): Long {
            return if (ZeusUtil.getOSVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                val stats = StatFs(path)
                stats.availableBlocksLong * stats.blockSizeLong
            } else {
                val stats = StatFs(path)
                // The older int getters are widened to Long before multiplying, so large volumes
                // don't overflow.
                stats.availableBlocks.toLong() * stats.blockSize.toLong()
            }
        }
    }
}
