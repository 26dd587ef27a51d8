/*
 * Routes each broadcast to target, whose type depends on mode: a media router, a WorkManager
 * constraint tracker, Facebook token or profile trackers, a page-view activity, a media session,
 * or a network watcher that forwards changes as handler messages. target is cast on every receive,
 * so a mismatched mode and target fail with ClassCastException. Any mode outside 0 to 6 is handled
 * as the profile tracker.
 */
package app.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.KeyEvent

import androidx.core.util.ObjectsCompat
import androidx.media2.session.m2_2
import androidx.mediarouter.media.L
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker

import com.valtalia.enews.activities.pageview.digital.PageViewActivity
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenTracker
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.internal.Utility
import com.squareup.picasso.J_2
import com.squareup.picasso.n_2

class EventReceiver(val target: Any, val mode: Int) : BroadcastReceiver() {

    /**
     * The n_2 instance's handler i receives the network messages sent below.
     */
    constructor(networkTarget: n_2) : this(networkTarget, Mode.NETWORK)

    override fun onReceive(context: Context?, intent: Intent?) {
        when(mode) {
            // Context and intent are ignored; every broadcast triggers the call.
            Mode.MEDIA_ROUTER -> (target as L).a()
            // Only this branch and the network branch accept a null intent; the token, profile and
            // media-session branches assert it non-null.
            Mode.CONSTRAINTS -> if (intent != null) {
                (target as androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker).onBroadcastReceive(context, intent)
            }
            // Other actions are ignored; the old and new tokens come from extras and are null when
            // absent.
            Mode.ACCESS_TOKEN -> if ("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED" == intent!!.action) {
                Utility.logd(AccessTokenTracker.d, "AccessTokenChanged")
                val oldAccessToken = intent.getParcelableExtra<AccessToken>("com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN")
                val currentAccessToken = intent.getParcelableExtra<AccessToken>("com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN")
                (target as AccessTokenTracker).onCurrentAccessTokenChanged(oldAccessToken, currentAccessToken)
            }
            Mode.AUTHENTICATION_TOKEN -> if ("com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED" == intent!!.action) {
                Utility.logd(AuthenticationTokenTracker.d, "AuthenticationTokenChanged")
                val oldAuthenticationToken = intent.getParcelableExtra<AuthenticationToken>(
                        "com.facebook.sdk.EXTRA_OLD_AUTHENTICATION_TOKEN"
                )
                val currentAuthenticationToken = intent.getParcelableExtra<AuthenticationToken>(
                        "com.facebook.sdk.EXTRA_NEW_AUTHENTICATION_TOKEN"
                )
                (target as AuthenticationTokenTracker).onCurrentAuthenticationTokenChanged(
                        oldAuthenticationToken,
                        currentAuthenticationToken
                )
            }
            Mode.PAGE_VIEW -> {
                val pageViewActivity = target as PageViewActivity
                // The scrubber and menu bar are toggled only when PageViewActivity.u for this
                // activity reports isDigital.
                if (PageViewActivity.u(pageViewActivity).isDigital) {
                    pageViewActivity.toggleScrubberAndMenubar()
                }
            }
            Mode.MEDIA_SESSION -> {
                val session = target as m2_2
                if (android.content.Intent.ACTION_MEDIA_BUTTON == intent!!.action) {
                    val data = intent.data
                    // ObjectsCompat.equals treats two nulls as equal, so an intent without data
                    // matches when session.b is null; differing data drops the event.
                    if (ObjectsCompat.equals(data, session.b)) {
                        val event: KeyEvent? = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)
                        if (event != null) {
                            session.i.f.getController().dispatchMediaButtonEvent(event)
                        }
                    }
                }
            }
            Mode.NETWORK -> {
                if (intent != null) {
                    val action = intent.action
                    if (Intent.ACTION_AIRPLANE_MODE_CHANGED == action) {
                        // Without the state extra the change is not reported.
                        if (intent.hasExtra("state")) {
                            // Airplane mode setting has changed either on or off..
                            val isAirplaneModeOn = intent.getBooleanExtra("state", false)
                            // The flag travels as arg1 of message 10, so airplane mode on gives
                            // arg1 = 1 and arg2 = 0.
                            val isAirplaneModeOnInt = if (isAirplaneModeOn) 1 else 0
                            val handler = (target as n_2).i
                            handler.sendMessage(handler.obtainMessage(10, isAirplaneModeOnInt, 0))
                        }
                    } else if (ConnectivityManager.CONNECTIVITY_ACTION == action) {
                        // class initialisation side effect only
                        J_2.a
                        val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // activeNetworkInfo is null when no network is active, and that null is
                        // sent as the message object.
                        val networkInfo = connectivityManager.activeNetworkInfo
                        val handler = (target as n_2).i
                        handler.sendMessage(handler.obtainMessage(9, networkInfo))
                    }
                }
            }
            else -> if ("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED" == intent!!.action) {
                // Only the profile-changed action is handled here, and either profile may be null.
                val oldProfile: Profile? = intent.getParcelableExtra("com.facebook.sdk.EXTRA_OLD_PROFILE")
                val currentProfile: Profile? = intent.getParcelableExtra("com.facebook.sdk.EXTRA_NEW_PROFILE")
                (target as ProfileTracker).onCurrentProfileChanged(oldProfile, currentProfile)
            }
        }
    }

    /**
     * No constant names the profile branch, which is the else case.
     */
    private object Mode {
        const val MEDIA_ROUTER = 0
        const val MEDIA_SESSION = 1
        const val CONSTRAINTS = 2
        const val PAGE_VIEW = 3
        const val NETWORK = 4
        const val ACCESS_TOKEN = 5
        const val AUTHENTICATION_TOKEN = 6
    }
}
