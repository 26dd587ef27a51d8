/*
 * Opens the subscription page in a browser, with a URL built for the ONBOARD UTM type, when
 * subscribe is tapped. This replaces the base listener's subscribe strategy and analytics event.
 * All other onboarding clicks keep the base behaviour.
 */
package sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners

import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.UtmType
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.onboarding.usecases.TncUseCase

class OnBoardingFragmentEshopViewListener(fragment: BaseFragment,
                                          tncUseCase: TncUseCase,
                                          activityLauncher: ActivityLauncher
                                          ) : OnBoardingFragmentViewListener(fragment, tncUseCase, activityLauncher) {

    /**
     * Unlike the base method, this override does not send the subscribe-click analytics event.
     */
    override fun subscribeClicked() {
        activityLauncher.launchBrowser(fragment.requireContext(), Utils.subscriptionUrl(UtmType.ONBOARD))
    }
}
