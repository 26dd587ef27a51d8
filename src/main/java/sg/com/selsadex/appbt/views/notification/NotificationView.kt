/*
 * Declares the contract between the fragment, its observer and the screen. The fragment calls
 * inflate, sets both listeners, and later calls changeState or updateNotificationList.
 * CustomPushListAction carries the view model's topic lists and enabled flag, and State holds the
 * values the screen is switched to.
 */
package sg.com.selsadex.appbt.views.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import sg.com.selsadex.appbt.base.BaseView

interface NotificationView: BaseView {

    fun setNotificationListener(notificationsItemListener: NotificationsItemListener)
    fun setNavigationListener(onBackPressedCallback: OnBackPressedCallback)
    fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    fun changeState(state: State)
    sealed class CustomPushListAction {
        class SetSubscriptionTopics(
            val pushList: List<String>,
            val userPreferencesList: List<String>,
            val isEnabled: Boolean
        ) : CustomPushListAction()
    }

    fun updateNotificationList()

    sealed class State {
        data class SubscriptionSuccess(val pushList: List<String>, val userPreferencesList: List<String>):
            State()

        object SubscriptionPaused : State()

        object SubscriptionEnabled : State()
    }
}
