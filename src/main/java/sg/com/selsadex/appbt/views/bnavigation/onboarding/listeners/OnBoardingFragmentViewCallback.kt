/*
 * Routes taps on onboarding views to the onboarding view and to an OnViewListener, choosing the
 * action by view id. The listener and the notification-permission use case arrive through setters
 * after construction and are held as nullable fields. Until those setters run, the clicks that
 * need them do nothing. Welcome and skip taps move the tutorial on directly, but the notify tap
 * does so only inside the permission request's callback.
 */
package sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners

import android.view.View
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.pushnotification.RequestNotificationUseCase
import sg.com.selsadex.appbt.views.bnavigation.onboarding.OnBoardingAnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.onboarding.OnBoardingFragmentView
import sg.com.selsadex.appbt.views.onboarding.listeners.OnViewListener

class OnBoardingFragmentViewCallback(private val rootView: OnBoardingFragmentView) : View.OnClickListener, KoinComponent {

    private var listener: OnViewListener ?= null
    private var requestNotificationUseCase: RequestNotificationUseCase ?=null
    private val analyticManager: OnBoardingAnalyticManager by inject()

    override fun onClick(view: View) {
        when (view.id) {
            R.id.welcomeClick -> rootView.nextTutorial()
            R.id.notiClick -> {
                // The analytics event, listener call and tutorial step all run inside the callback
                // given to requestNotificationPermission. If the use case was never set, none of
                // them happen and the tutorial does not advance.
                requestNotificationUseCase?.requestNotificationPermission(true){
                    analyticManager.sendPushNotificationOption(true)
                    listener?.notificationClicked(true)
                    rootView.nextTutorial()
                }
            }
            // Skipping reports the opt-out through the same analytics and listener calls as the
            // notify tap, passing false, and then moves the tutorial on.
            R.id.skipClick -> {
                analyticManager.sendPushNotificationOption(false)
                listener?.notificationClicked(false)
                rootView.nextTutorial()
            }
            // These click cases only forward to the listener, so they are ignored until
            // setListener has been called.
            R.id.subscribeClick -> {
                listener?.subscribeClicked()
            }
            R.id.loginClick -> {
                listener?.loginClicked()
            }
            R.id.tncClick -> {
                listener?.tncClicked()
            }
            R.id.privacyClick -> {
                listener?.privacyClicked()
            }
            R.id.continueClick -> {
                listener?.continueClicked()
            }
        }
    }

    fun setListener(listener: OnViewListener) {
        this.listener = listener
    }

    fun setRequestNotificationUseCase(requestNotificationUseCase: RequestNotificationUseCase) {
        this.requestNotificationUseCase = requestNotificationUseCase
    }
}
