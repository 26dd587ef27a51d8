/*
 * Saves a single received topic list as the user's set through setUserNotificationList, so
 * duplicates collapse. On error the stored set stays as it was.
 */
package sg.com.selsadex.appbt.pushnotification.onesignal.subscription

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SubscriptionUserTopicsObserver(
    private val provider: SubscriptionDataProvider
) : SingleObserver<List<String>> {

    override fun onError(e: Throwable) {
        // Errors are ignored
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(topicList: List<String>) {
        provider.setUserNotificationList(topicList)
    }
}
