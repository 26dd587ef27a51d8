/*
 * Turns each SetSubscriptionTopics action from the view model into view states. The first state is
 * SubscriptionSuccess with both topic lists, followed by either SubscriptionEnabled or
 * SubscriptionPaused according to isEnabled.
 */
package sg.com.selsadex.appbt.views.notification

import androidx.lifecycle.Observer

class NotificationListActionObserver(
    private val rootView: NotificationView
): Observer<NotificationView.CustomPushListAction> {
    override fun onChanged(action: NotificationView.CustomPushListAction) {
        when (action) {
            is NotificationView.CustomPushListAction.SetSubscriptionTopics -> {
                rootView.changeState(
                    NotificationView.State.SubscriptionSuccess(
                        action.pushList,
                        action.userPreferencesList
                    )
                )

                // The enabled or paused state is applied after the lists, so the view receives it
                // once the new list is in place.
                if (action.isEnabled) {
                    rootView.changeState(
                        NotificationView.State.SubscriptionEnabled
                    )
                } else {
                    rootView.changeState(
                        NotificationView.State.SubscriptionPaused
                    )
                }
            }
        }
    }

}
