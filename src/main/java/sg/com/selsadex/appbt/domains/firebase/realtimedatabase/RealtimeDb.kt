/*
 * Entry point that turns a path string into a RealtimeDatabaseReference.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase

interface RealtimeDb {
    fun getReference(path: String): RealtimeDatabaseReference
}
