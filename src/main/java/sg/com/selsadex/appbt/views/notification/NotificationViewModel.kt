/*
 * Turns the notification screen's toggle events into subscription changes and publishes the
 * screen's state. Each change goes through the subscription manager and data provider, and
 * loadSections then rebuilds one SetSubscriptionTopics snapshot from the provider. That snapshot
 * is posted to a LiveData that the view observes. Construction asks the manager for the user's
 * topics and publishes a first snapshot. Turning a topic on, or turning pause on, does the change
 * inside the permission request's callback, so the screen is refreshed once right away and again
 * when that callback runs.
 */
package sg.com.selsadex.appbt.views.notification

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import sg.com.selsadex.app.pushnotification.RequestNotificationUseCase
import sg.com.selsadex.appbt.pushnotification.onesignal.subscription.SubscriptionDataProvider
import sg.com.selsadex.appbt.pushnotification.onesignal.subscription.SubscriptionManager
import sg.com.selsadex.appbt.views.webView.WebViewAnalyticManager

class NotificationViewModel(
    private val subscriptionManager: SubscriptionManager,
    private val subscriptionDataProvider: SubscriptionDataProvider,
    private val webViewAnalyticManager: WebViewAnalyticManager
): ViewModel() {

    /**
     * loadSections assigns value directly, so it must be called on the main thread; a newly
     * attached observer receives the latest snapshot.
     */
    private val sectionListActionLiveData = MutableLiveData<NotificationView.CustomPushListAction>()

    init {
        // Called before loadSections so the manager's topic request starts ahead of the first
        // snapshot.
        subscriptionManager.getUserSubscriptionTopics()
        loadSections()
    }

    fun observeSectionListAction(
        viewLifecycleOwner: LifecycleOwner,
        sectionListActionObserver: Observer<NotificationView.CustomPushListAction>
    ) {
        // The observer is bound to the view lifecycle and is dropped when that lifecycle is
        // destroyed.
        sectionListActionLiveData.observe(viewLifecycleOwner, sectionListActionObserver)
    }

    fun loadSections() {
        // A null user list becomes an empty list, so the action always carries a non-null list.
        sectionListActionLiveData.value =
            NotificationView.CustomPushListAction.SetSubscriptionTopics(
                pushList = subscriptionDataProvider.getNotificationList(),
                userPreferencesList = subscriptionDataProvider.getUserNotificationList() ?: emptyList(),
                isEnabled = subscriptionDataProvider.isNotificationEnabled()
            )
    }

    /**
     * state true means the user switched pause on, and false means they switched it off.
     */
    fun pauseSubscription(requestNotificationUseCase: RequestNotificationUseCase, state: Boolean) {
        //If the user sets "Pause notifications" ON only then show the Native Permission
        if(state){ requestNotificationUseCase.requestNotificationPermission(true) {
                // Pausing stores notifications as disabled and unsubscribes from the
                // enablePushNotifications topic before rebuilding the snapshot.
                subscriptionDataProvider.setNotificationEnabled(false)
                subscriptionManager.subscribe("enablePushNotifications", false)
                loadSections()
            }
            loadSections() // To refresh the Notification page UI
        } else {
            //When the user turns "Pause notifications" OFF, enable push notifications again
            subscriptionDataProvider.setNotificationEnabled(true)
            // The same topic is subscribed again, paired with the stored flag set back to enabled.
            subscriptionManager.subscribe("enablePushNotifications", true)
        }
    }

    /**
     * subscribe true turns the topic on, and false turns it off.
     */
    fun subscribeToTopic(requestNotificationUseCase: RequestNotificationUseCase,topic: String, subscribe: Boolean) {
        if(subscribe){
            //Ask for the native permission before subscribing to the topic
            requestNotificationUseCase.requestNotificationPermission(true) {
                // The topic is only subscribed from inside the permission callback.
                subscriptionManager.subscribe(topic, true)
                loadSections()
            }
            loadSections() // To refresh the Notification page UI
        } else {
            // Unsubscribing does not go through the permission request, so it is applied at once.
            subscriptionManager.subscribe(topic, false)
            loadSections()
        }
    }

    fun sendAnalytic(value: String) {
        // Forwards the given screen name to the analytics manager as a screen view.
        webViewAnalyticManager.sendScreenView(value)
    }

}
