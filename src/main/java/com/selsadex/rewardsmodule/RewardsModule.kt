/*
 * Turns reader activity into reward records and hands them to FirebaseDB. Reading, sharing and
 * watching each build their own model, set is_subscriber to 1 for any non-empty premium token and
 * 0 otherwise, and pass the caller's listeners straight to insertUserAction. Article reading
 * depends on state kept between calls: the caller sets startTimestamp and feeds scroll progress
 * through updateReadArticle while the article is open, and submitReadArticleRewards snapshots
 * both. Account handling goes through FirebaseAuth, with an anonymous sign-in whose completion
 * ErrorClickListener handles.
 */
package com.selsadex.rewardsmodule

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ValueEventListener
import com.selsadex.rewardsmodule.database.FirebaseDB
import com.selsadex.rewardsmodule.model.ReadArticle
import com.selsadex.rewardsmodule.model.ShareArticle
import com.selsadex.rewardsmodule.model.User
import com.selsadex.rewardsmodule.model.WatchVideo
import listener.ErrorClickListener
import java.util.Calendar
import java.util.concurrent.TimeUnit

class RewardsModule(internal val database: FirebaseDB) {

    /**
     * Scrolled fraction from 0.0 to 1.0, set by updateReadArticle. It is not reset after a submit,
     * so it carries over until it is updated again.
     */
    var positionY: Double = 0.0
    /**
     * This value is copied unchanged into start, while end is computed in seconds, so it needs to
     * be in seconds for start and end to share a unit.
     */
    var startTimestamp: Long = 0

    fun insertAndUpdateUser(
        email: String,
        user: User,
        auth: FirebaseAuth,
        onSuccessListener: OnSuccessListener<Any>,
        onFailureListener: OnFailureListener
    ) {
        // onFailureListener goes both to ErrorClickListener and directly onto the sign-in task.
        auth.signInAnonymously()
            .addOnCompleteListener(
                ErrorClickListener(
                    auth,
                    this,
                    user,
                    onFailureListener,
                    email,
                    onSuccessListener
                )
            )
            .addOnFailureListener(onFailureListener)
    }

    fun removeUser(
        auth: FirebaseAuth,
        onFailureListener: OnFailureListener
    ) {
        // The signed-in id's record is removed, then the reader is signed out. With no signed-in user nothing is
        // removed and neither listener is called.
        auth.currentUser?.let {
            database.removeAuthUser(it.uid, { auth.signOut() }, onFailureListener)
        }
    }

    fun submitReadArticleRewards(
        aoVisitorId: String,
        premiumToken: String,
        documentId: String,
        onSuccessListener: OnSuccessListener<Any>,
        onFailureListener: OnFailureListener
    ) {
        val data = ReadArticle().apply {
            this.articleid = documentId
            this.is_subscriber = if (premiumToken.isNotEmpty()) 1 else 0
            this.max_scroll = this@RewardsModule.positionY
            this.start = this@RewardsModule.startTimestamp
            // toSeconds truncates, so 1_700_000_000_987 ms becomes 1_700_000_000 s.
            this.end = TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis)
        }

        database.insertUserAction(aoVisitorId, data, onSuccessListener, onFailureListener)
    }

    fun submitShareRewards(
        aoVistorId: String,
        premiumToken: String,
        documentId: String,
        eventType: String,
        onSuccessListener: OnSuccessListener<Any>,
        onFailureListener: OnFailureListener
    ) {
        val data = ShareArticle().apply {
            this.articleid = documentId
            this.event_type = eventType
            this.is_subscriber = if (premiumToken.isNotEmpty()) 1 else 0
        }
        database.insertUserAction(aoVistorId, data, onSuccessListener, onFailureListener)
    }

    fun submitWatchVideoRewards(
        aoVistorId: String,
        premiumToken: String,
        documentId: String,
        totalTimeInMs: Long,
        totalTimeLeftInMs: Long,
        onSuccessListener: OnSuccessListener<Any>,
        onFailureListener: OnFailureListener
    ) {
        // Example: a total of 60000 with 20000 left gives 40000 watched, which is at least 30000,
        // so the record is submitted. With 35000 left only 25000 is watched, so nothing is sent
        // and neither listener is called.
        val adWatchedDurationInMs = totalTimeInMs - totalTimeLeftInMs
        // Only rewarded once at least half of the video has been watched
        if (adWatchedDurationInMs >= totalTimeInMs / 2) {
            val data = WatchVideo().apply {
                this.is_subscriber = if (premiumToken.isNotEmpty()) 1 else 0
                this.video_id = documentId
                this.video_total_duration = totalTimeInMs
                this.video_watched_duration = adWatchedDurationInMs
            }
            database.insertUserAction(aoVistorId, data, onSuccessListener, onFailureListener)
        }
    }

    fun totalRewardsPoints(
        aoVistorId: String,
        onValueEventListener: ValueEventListener
    ) {
        database.totalRewardsPoints(aoVistorId, onValueEventListener)
    }

    fun updateReadArticle(scrollHeight: Double, position: Double) {
        // Example: a position of 500 over a height of 1000 gives 0.5, and 1500 over 1000 is capped
        // to 1.0. A zero height with position 0 gives NaN, which fails the test and is stored as
        // is.
        this.positionY =
            if (position / scrollHeight > 1) 1.0
            else position / scrollHeight
    }
}
