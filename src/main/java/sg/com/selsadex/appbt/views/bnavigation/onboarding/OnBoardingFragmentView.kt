/*
 * Defines the contract the onboarding fragment uses to drive its screen. The fragment hands in the
 * notification use case and both listeners, inflates the layout through it, and pushes states. It
 * also calls clear after a failed config fetch and dispose when its view is destroyed.
 */
package sg.com.selsadex.appbt.views.bnavigation.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import sg.com.selsadex.app.pushnotification.RequestNotificationUseCase
import sg.com.selsadex.appbt.views.onboarding.listeners.OnNextListener
import sg.com.selsadex.appbt.views.onboarding.listeners.OnViewListener

interface OnBoardingFragmentView {

    fun setRequestNotificationUseCase(requestNotificationUseCase: RequestNotificationUseCase)

    fun inflate(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    fun changeState(state: State)

    fun nextTutorial()

    /**
     * Called when the remote config fetch result is null or false.
     */
    fun clear()

    /**
     * Called from onDestroyView, after which the inflated layout is gone.
     */
    fun dispose()

    /**
     * May be called more than once, since each fetch result sets a new listener.
     */
    fun setListener(listener: OnViewListener)

    fun setOnNextListener(listener: OnNextListener)

    enum class State {
        WELCOME,
        NOTIFICATION,
        MIGRATION_SUCCESS,
        MIGRATION_FAILURE,
        LOGIN,
        LOADING,
        WELCOME_LEARN_MALAY,
        FIND_HALAL_SPOT,
        VIDEO_AND_PODCAST,
        SUBSCRIBE_PREMIUM
    }
}
