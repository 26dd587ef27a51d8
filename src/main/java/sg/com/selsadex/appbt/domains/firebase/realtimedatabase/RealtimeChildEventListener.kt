/*
 * Callback contract for child events on a database node: listeners get each child's key and plain
 * value rather than a snapshot, and failures arrive through onCancelled as a Throwable.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase

interface RealtimeChildEventListener {
    fun onCancelled(ex: Throwable)
    fun onChildAdded(key: String?, value: Any?, previousChildName: String?)
    fun onChildChanged(key: String?, value: Any?, previousChildName: String?)
    fun onChildMoved(key: String?, value: Any?, previousChildName: String?)
    fun onChildRemoved(key: String?, value: Any?)
}
