/*
 * Turns each OnBoardingAction from the view model into a screen change. Most actions set the
 * matching state on OnBoardingFragmentView. USER_LOGGED_IN instead leaves onboarding through the
 * fragment's NavController, choosing the target from a stored flag.
 */
package sg.com.selsadex.app.views.bnavigation.onboarding

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.AppResources.id
import sg.com.selsadex.app.utils.navigateSafe
import sg.com.selsadex.appbt.views.onboarding.OnBoardingAction
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.appbt.views.bnavigation.onboarding.OnBoardingFragmentView

class OnBoardingFragmentObserver(
    private val view: OnBoardingFragmentView,
    private val onBoardingFragment: OnBoardingFragment
) : Observer<OnBoardingAction>, KoinComponent {
    /**
     * Injected lazily through Koin and read only when USER_LOGGED_IN arrives.
     */
    private val storage by inject<StorageProvider>()
    override fun onChanged(action: OnBoardingAction) {
        when (action) {
            OnBoardingAction.MIGRATION_FAIL -> {
                view.changeState(OnBoardingFragmentView.State.MIGRATION_FAILURE)
            }
            OnBoardingAction.MIGRATION_SUCCESS -> {
                view.changeState(OnBoardingFragmentView.State.MIGRATION_SUCCESS)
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
                // The flag defaults to false when it was never stored. A user who has not picked a
                // regional edition therefore goes to region selection, and only a stored true goes
                // straight to home.
                val isRegionEdition = storage.getBoolean("is_regional_edition_selected", false);
                if(isRegionEdition){
                    onBoardingFragment.findNavController()
                        .navigateSafe(id.action_navigation_home)
                } else {
                    onBoardingFragment.findNavController()
                        .navigateSafe(id.action_navigation_region_selection)
                }
            }
        }
    }
}
