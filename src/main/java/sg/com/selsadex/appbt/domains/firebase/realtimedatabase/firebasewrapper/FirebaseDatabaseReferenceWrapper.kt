package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.firebasewrapper

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeChildEventListener
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDatabaseReference
import kotlin.coroutines.resume

/**
 * Adapts a Firebase DatabaseReference to RealtimeDatabaseReference.
 */
class FirebaseDatabaseReferenceWrapper(private val reference: DatabaseReference) : RealtimeDatabaseReference {

    /** A single-value read, which the persisted local copy answers when it holds the path. */
    override suspend fun getValueOnLocalOnly(): DataSnapshot? =
        suspendCancellableCoroutine { continuation ->
            reference.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) = continuation.resume(snapshot)
                override fun onCancelled(error: DatabaseError) = continuation.resume(null)
            })
        }

    /** DatabaseReference.get asks the server and falls back on the local copy. */
    override suspend fun getValueOnServerThenLocal(): DataSnapshot? = reference.get().await()

    override fun addChildEventListener(listener: RealtimeChildEventListener) {
        reference.addChildEventListener(object : ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) =
                listener.onChildAdded(snapshot.key, snapshot.value, previousChildName)

            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) =
                listener.onChildChanged(snapshot.key, snapshot.value, previousChildName)

            override fun onChildRemoved(snapshot: DataSnapshot) =
                listener.onChildRemoved(snapshot.key, snapshot.value)

            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) =
                listener.onChildMoved(snapshot.key, snapshot.value, previousChildName)

            override fun onCancelled(error: DatabaseError) = listener.onCancelled(error.toException())
        })
    }

    override fun keepSynced(keepSynced: Boolean): RealtimeDatabaseReference {
        reference.keepSynced(keepSynced)
        return this
    }

    override fun child(pathString: String): FirebaseDatabaseReferenceWrapper =
        FirebaseDatabaseReferenceWrapper(reference.child(pathString))
}
