/*
 * Specialises SettingClickListener so that external links and the subscribe link open in a browser
 * through the injected ActivityLauncher. Both overrides do nothing when the fragment has no
 * context.
 */
package sg.com.selsadex.app.views.bnavigation.account.listeners

import org.koin.core.component.inject
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.UtmType
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.account.AccountViewModel

class SettingEshopClickListener(viewModel: AccountViewModel, private val baseFragment: BaseFragment) :
    SettingClickListener(viewModel, baseFragment) {
    /**
     * Resolved lazily from Koin on first use, so the launcher must be registered before a link is
     * tapped.
     */
    private val activityLauncher: ActivityLauncher by inject()

    override fun onExternalBrowserLinkClick(settingsItem: SettingItem) {
        baseFragment.context?.let {
            activityLauncher.launchBrowser(
                it,
                settingsItem.url
            )
        }
    }

    /**
     * The tapped item is ignored; the link opened is always the subscription URL built with the
     * MENU UTM type.
     */
    override fun onSubscribeLinkClick(settingsItem: SettingItem) {
        baseFragment.context?.let {
            activityLauncher.launchBrowser(
                it,
                Utils.subscriptionUrl(UtmType.MENU)
            )
        }
    }
}
