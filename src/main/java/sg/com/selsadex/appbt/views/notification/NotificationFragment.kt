/*
 * Shows the notification settings screen by inflating the injected NotificationView and wiring its
 * back and item callbacks to the view model. The view model's list actions come back to the view
 * through a NotificationListActionObserver tied to viewLifecycleOwner. Topic checkbox changes and
 * the pause switch go to the view model together with requestNotificationUseCase. The view is
 * disposed in onDestroyView, so each inflate is paired with a dispose for every view lifetime.
 */
package sg.com.selsadex.appbt.views.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseFragment

class NotificationFragment : BaseFragment() {
    private val viewModel by viewModel<NotificationViewModel>()
    private val notificationView by inject<NotificationView>()

    override fun isSTVisibleBottomNavView() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = notificationView.inflate(inflater, container, savedInstanceState)

        notificationView.setNavigationListener(object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.onBackPressed()
            }
        })

        notificationView.setNotificationListener(object : NotificationsItemListener {
            override fun onNotificationCheckChanged(topic: String, subscribe: Boolean) {
                viewModel.subscribeToTopic(requestNotificationUseCase, topic, subscribe)
            }

            override fun onPaused(state: Boolean) {
                viewModel.pauseSubscription(requestNotificationUseCase, state)
                // The list is refreshed right after the pause change is requested, without waiting
                // for a new action from the view model.
                notificationView.updateNotificationList()
            }
        })

        viewModel.observeSectionListAction(viewLifecycleOwner, NotificationListActionObserver(notificationView))
        // The analytic is sent only when the arguments hold a non-null string; startFragment's
        // default null makes getString return null and skips the send.
        arguments?.getString(KEY_ANALYTIC_INFO)?.let {
            viewModel.sendAnalytic(it)
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        notificationView.dispose()
    }

    companion object {
        const val KEY_ANALYTIC_INFO = "KEY_ANALYTIC_INFO"

        fun startFragment(baseFragment: BaseFragment, analyticInfo: String? = null) {
            val bundle = Bundle()
            bundle.putString(KEY_ANALYTIC_INFO, analyticInfo)
            baseFragment.findNavController().navigate(R.id.navigation_notifications, bundle)
        }
    }
}
