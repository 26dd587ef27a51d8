/*
 * Opens the subscription URL, tagged with the onboarding UTM type, in a browser through the
 * injected ActivityLauncher.
 */
package sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners.strategies.impl.subscribe

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.UtmType
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners.strategies.SubscribeStrategy

class EshopSubscribeStrategy : SubscribeStrategy, KoinComponent {
    private val activityLauncher: ActivityLauncher by inject()

    override fun execute(fragment: BaseFragment) {
        // requireContext throws if the fragment is not attached, whereas the login strategy
        // quietly does nothing in that case.
        val context = fragment.requireContext()
        activityLauncher.launchBrowser(context, Utils.subscriptionUrl(UtmType.ONBOARD))
    }
}
