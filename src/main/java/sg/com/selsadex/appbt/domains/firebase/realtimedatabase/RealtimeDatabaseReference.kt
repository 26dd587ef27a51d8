/*
 * Abstracts a database node: two suspending snapshot reads that may return null, child-event
 * subscription, and keepSynced returning a reference for chaining, while child returns the
 * concrete Firebase wrapper.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase

import com.google.firebase.database.DataSnapshot
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.firebasewrapper.FirebaseDatabaseReferenceWrapper

interface RealtimeDatabaseReference {
    suspend fun getValueOnLocalOnly(): DataSnapshot?
    suspend fun getValueOnServerThenLocal(): DataSnapshot?
    fun addChildEventListener(listener: RealtimeChildEventListener)
    fun keepSynced(keepSynced: Boolean): RealtimeDatabaseReference
    fun child(pathString: String): FirebaseDatabaseReferenceWrapper
}
