/*
 * Saves a successfully emitted user topic list as a string set, dropping duplicates; on error
 * nothing is written, keeping the saved set.
 */
package sg.com.selsadex.app.pushnotification.onesignal.subscription

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SubscriptionUserTopicsObserver(private val provider: SubscriptionDataProvider) :
    SingleObserver<List<String>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(topicList: List<String>) {
        provider.setUserNotificationList(topicList)
    }

    override fun onError(e: Throwable) {}
}
