/*
 * Writes user records, auth entries and action logs to the Firebase Realtime Database and watches
 * a user's point total, under the top-level nodes users_id_logs, auth_users, users_action_logs and
 * points_assign_logs. Identifiers are URL-encoded through RewardsUtil before they are used as
 * child keys, except the auth user key, and each write passes the caller's success and failure
 * listeners to the returned task.
 */
package com.selsadex.rewardsmodule.database

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.selsadex.rewardsmodule.model.Auth
import com.selsadex.rewardsmodule.model.User
import com.selsadex.rewardsmodule.util.RewardsUtil

/**
 * Reads and writes user activity details on the
 * firebase live database
 */
class FirebaseDB(private val database: FirebaseDatabase) {

    /**
     * Create or update the user in the database, keyed by the encoded e-mail
     */
    fun insertAndUpdateUser(
        email: String,
        user: User,
        onSuccessListener: OnSuccessListener<Any>,
        onFailureListener: OnFailureListener
    ) {
        // If encoding the e-mail yields null, the user object is still changed below, but nothing
        // is written and neither listener is called.
        val aoEmail = RewardsUtil.urlEncode(email)
        // Spaces are removed before encoding, so a name such as "Gold Plan" is stored as the
        // encoded form of "GoldPlan".
        user.subscription_name = user.subscription_name.replace(" ", "")
        // When encoding returns null, these fields keep their raw value instead of becoming null.
        user.ao_visitor_id = RewardsUtil.urlEncode(user.ao_visitor_id) ?: user.ao_visitor_id
        user.subscription_name =
            RewardsUtil.urlEncode(user.subscription_name) ?: user.subscription_name
        aoEmail?.let {
            // setValue replaces the whole node under this e-mail key, so an update drops any
            // stored field that the User object does not carry.
            database.getReference("users_id_logs")
                .child(it).setValue(user)
                .addOnSuccessListener(onSuccessListener)
                .addOnFailureListener(onFailureListener)
        }
    }

    /**
     * Create the authenticated user on the database
     */
    fun insertAuthUser(
        authUser: String,
        aoVisitorId: String,
        onSuccessListener: OnSuccessListener<Any>,
        onFailureListener: OnFailureListener
    ) {
        val auth = Auth()
        // Only the visitor id is encoded; authUser is used as the key exactly as given, and a null
        // encoding skips the write.
        RewardsUtil.urlEncode(aoVisitorId)?.let {
            auth.ao_visitor_id = it
            database.getReference("auth_users")
                .child(authUser).setValue(auth)
                .addOnSuccessListener(onSuccessListener)
                .addOnFailureListener(onFailureListener)
        }
    }

    /**
     * Append a user action under a newly pushed key
     */
    fun insertUserAction(
        aoVisitorId: String,
        obj: Any,
        onSuccessListener: OnSuccessListener<Any>,
        onFailureListener: OnFailureListener
    ) {
        val databaseReference = RewardsUtil.urlEncode(aoVisitorId)?.let {
            database.getReference("users_action_logs")
                .child(it)
        }
        // push() creates a new unique, time-ordered key on the client, so repeated actions are
        // appended rather than overwriting each other.
        val key = databaseReference?.push()?.key

        // When the visitor id cannot be encoded, the whole chain is null, so no write happens and
        // no listener is called.
        databaseReference?.child(key.toString())?.setValue(obj)
            ?.addOnSuccessListener(onSuccessListener)
            ?.addOnFailureListener(onFailureListener)
    }

    /**
     * Removes the authenticated user from the database
     */
    fun removeAuthUser(
        authUser: String, onSuccessListener: OnSuccessListener<Any>,
        onFailureListener: OnFailureListener
    ) {
        // authUser must match the raw key written by insertAuthUser, because neither method
        // encodes it.
        database.getReference("auth_users")
            .child(authUser).removeValue()
            .addOnSuccessListener(
                onSuccessListener
            )
            .addOnFailureListener(
                onFailureListener
            )
    }

    /**
     * Fetch users total assigned points
     */
    fun totalRewardsPoints(aoVisitorId: String, onValueEventListener: ValueEventListener) {
        RewardsUtil.urlEncode(aoVisitorId)?.let {
            // addValueEventListener fires once with the current total and again on every change
            // until the caller removes the listener.
            database.getReference("points_assign_logs")
                .child(it)
                .child("total_points").addValueEventListener(onValueEventListener)
        }
    }
}
