/*
 * Overrides the subscribe and external-link callbacks of SettingClickListener so both open a
 * browser through an injected ActivityLauncher.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.listeners

import org.koin.core.component.inject
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.utils.UtmType
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.account.AccountViewModel
import sg.com.selsadex.app.views.bnavigation.account.listeners.SettingClickListener

class SettingEshopClickListener(
    viewModel: AccountViewModel,
    private val baseFragment: BaseFragment
) : SettingClickListener(viewModel, baseFragment) {

    /**
     * Koin resolves this lazily on first use, so the base class must be a KoinComponent.
     */
    private val activityLauncher2: ActivityLauncher by inject()

    /**
     * Ignores the tapped item and opens the subscription URL for the menu UTM type; does nothing
     * when the fragment has no context.
     */
    override fun onSubscribeLinkClick(settingsItem: SettingItem) {
        baseFragment.context?.let {
            activityLauncher2.launchBrowser(it, Utils.subscriptionUrl(UtmType.MENU))
        }
    }

    override fun onExternalBrowserLinkClick(settingsItem: SettingItem) {
        baseFragment.context?.let {
            activityLauncher2.launchBrowser(it, settingsItem.url)
        }
    }
}
