package listener

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.selsadex.rewardsmodule.RewardsModule
import com.selsadex.rewardsmodule.model.User

/**
 * The end of [RewardsModule.insertAndUpdateUser]'s anonymous sign-in: once signed in, the signed-in id is recorded as
 * the reader's visitor and the reader's user record is written under the e-mail; a failed sign-in goes to the
 * failure listener and writes nothing.
 */
class ErrorClickListener(
    private val auth: FirebaseAuth,
    private val module: RewardsModule,
    private val user: User,
    private val onFailureListener: OnFailureListener,
    private val email: String,
    private val onSuccessListener: OnSuccessListener<Any>
) : OnCompleteListener<AuthResult> {

    override fun onComplete(task: Task<AuthResult>) {
        val uid = auth.currentUser?.uid
        if (!task.isSuccessful || uid == null) {
            onFailureListener.onFailure(task.exception ?: IllegalStateException("anonymous sign-in failed"))
            return
        }
        module.database.insertAuthUser(uid, user.ao_visitor_id, {}, onFailureListener)
        module.database.insertAndUpdateUser(email, user, onSuccessListener, onFailureListener)
    }
}
