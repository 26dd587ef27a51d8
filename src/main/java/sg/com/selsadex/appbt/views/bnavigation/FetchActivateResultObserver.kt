package sg.com.selsadex.appbt.views.bnavigation

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.login.OnBoardingLoginFragment

/**
 * An observer of a screen's remote-config fetch; [kind] selects it: 2 gives the onboarding login
 * screen its view listener once the fetched config is active (the listener's subscribe strategy
 * reads the config).
 */
class FetchActivateResultObserver(private val target: Any?, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        when (kind) {
            2 -> with(target as OnBoardingLoginFragment) {
                viewModel.setonBoardingFragmentViewListener(viewListenerFactory.create())
            }
        }
    }
}
