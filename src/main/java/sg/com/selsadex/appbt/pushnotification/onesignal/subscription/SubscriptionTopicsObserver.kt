/*
 * Receives a single topic list result and saves it through setNotificationList as a JSON string.
 * An error leaves the previously stored list unchanged.
 */
package sg.com.selsadex.appbt.pushnotification.onesignal.subscription

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SubscriptionTopicsObserver(
    private val subscriptionDataProvider: SubscriptionDataProvider
) : SingleObserver<List<String>> {

    override fun onError(e: Throwable) {
        // Errors are ignored
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(list: List<String>) {
        subscriptionDataProvider.setNotificationList(list)
    }
}
