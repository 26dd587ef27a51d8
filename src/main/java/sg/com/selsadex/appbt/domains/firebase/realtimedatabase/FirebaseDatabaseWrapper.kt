/*
 * Adapts a FirebaseDatabase to the RealtimeDb interface, wrapping each reference it returns so
 * callers only see RealtimeDatabaseReference.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase

import com.google.firebase.database.FirebaseDatabase
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.firebasewrapper.FirebaseDatabaseReferenceWrapper

class FirebaseDatabaseWrapper(private val database: FirebaseDatabase) : RealtimeDb {
    override fun getReference(path: String): RealtimeDatabaseReference {
        return FirebaseDatabaseReferenceWrapper(database.getReference(path))
    }
}
