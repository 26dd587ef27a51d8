/*
 * Records the linked user id under one shared key in two places: as a New Relic attribute and as a
 * Firebase Crashlytics custom key.
 */
package sg.com.selsadex.appbt.domains.usecases

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.NewRelic
import com.selsadex.analytic.FirebaseAnalyticBundleKey

class LinkedUserIdUseCaseImpl(): LinkedUserIdUseCase{
    /**
     * Clearing writes an empty string under the same key in both tools rather than removing the
     * key.
     */
    override fun clearLinkedUserId() {
        NewRelic.setAttribute(FirebaseAnalyticBundleKey.LINKED_USER_ID.KEY, "")
        FirebaseCrashlytics.getInstance().setCustomKey(FirebaseAnalyticBundleKey.LINKED_USER_ID.KEY, "")
    }

    override fun sendLinkedUserId(linkedUserId: String) {
        NewRelic.setAttribute(FirebaseAnalyticBundleKey.LINKED_USER_ID.KEY, linkedUserId)
        FirebaseCrashlytics.getInstance().setCustomKey(FirebaseAnalyticBundleKey.LINKED_USER_ID.KEY, linkedUserId)
    }
}
