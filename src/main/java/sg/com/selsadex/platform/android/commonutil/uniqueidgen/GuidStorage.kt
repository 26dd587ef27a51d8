/*
 * Suspending contract for reading and writing GUID strings by key.
 */
package sg.com.selsadex.platform.android.commonutil.uniqueidgen

interface GuidStorage {
    suspend fun readGuid(key: String): String?
    suspend fun writeGuid(key: String, guid: String)
}
