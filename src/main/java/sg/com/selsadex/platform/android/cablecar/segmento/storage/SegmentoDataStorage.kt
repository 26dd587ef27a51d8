/*
 * Suspend storage contract for a set of segment names and a user id, each readable, writable and
 * removable separately; every operation may throw IOException.
 */
package sg.com.selsadex.platform.android.cablecar.segmento.storage

import java.io.IOException

interface SegmentoDataStorage {
    @Throws(IOException::class)
    suspend fun readSegments(): Set<String>
    @Throws(IOException::class)
    suspend fun writeSegments(segments: Set<String>)
    @Throws(IOException::class)
    suspend fun readUserId(): String?
    @Throws(IOException::class)
    suspend fun writeUserId(userId: String)
    @Throws(IOException::class)
    suspend fun removeUserId()
    @Throws(IOException::class)
    suspend fun removeSegments()
}
