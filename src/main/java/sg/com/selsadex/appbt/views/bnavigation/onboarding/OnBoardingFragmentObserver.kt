/*
 * Turns each OnBoardingAction from the view model into a change on the onboarding screen. Six
 * actions map one-to-one onto an OnBoardingFragmentView.State of the same meaning. USER_LOGGED_IN
 * leaves onboarding by navigating to home with the fragment's NavController, and any other action
 * is ignored.
 */
package sg.com.selsadex.appbt.views.bnavigation.onboarding

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.navigateSafe
import sg.com.selsadex.appbt.views.onboarding.OnBoardingAction

/**
 * Keeps the fragment only so it can look up its NavController.
 */
class OnBoardingFragmentObserver(
    private val view: OnBoardingFragmentView,
    private val onBoardingFragment: OnBoardingFragment
) : Observer<OnBoardingAction> {

    override fun onChanged(action: OnBoardingAction) {
        when (action) {
            OnBoardingAction.MIGRATION_SUCCESS -> {
                view.changeState(OnBoardingFragmentView.State.MIGRATION_SUCCESS)
            }
            OnBoardingAction.MIGRATION_FAIL -> {
                view.changeState(OnBoardingFragmentView.State.MIGRATION_FAILURE)
            }
            OnBoardingAction.WELCOME -> {
                view.changeState(OnBoardingFragmentView.State.WELCOME)
            }
            OnBoardingAction.NOTIFICATION -> {
                view.changeState(OnBoardingFragmentView.State.NOTIFICATION)
            }
            OnBoardingAction.LOGIN -> {
                view.changeState(OnBoardingFragmentView.State.LOGIN)
            }
            OnBoardingAction.LOADING -> {
                view.changeState(OnBoardingFragmentView.State.LOADING)
            }
            OnBoardingAction.USER_LOGGED_IN -> {
                // This is the only branch that navigates instead of changing view state; the
                // navigation goes through navigateSafe.
                onBoardingFragment.findNavController().navigateSafe(R.id.action_navigation_home)
            }
            else -> {
                /* no op */
            }
        }
    }

}
