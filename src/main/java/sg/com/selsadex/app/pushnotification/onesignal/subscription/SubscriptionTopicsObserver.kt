/*
 * Saves the topic list from a single successful emission through setNotificationList; on error
 * nothing is written, so the previously saved list stays.
 */
package sg.com.selsadex.app.pushnotification.onesignal.subscription

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SubscriptionTopicsObserver(private val subscriptionDataProvider: SubscriptionDataProvider) :
    SingleObserver<List<String>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(list: List<String>) {
        subscriptionDataProvider.setNotificationList(list)
    }

    override fun onError(e: Throwable) {}
}
