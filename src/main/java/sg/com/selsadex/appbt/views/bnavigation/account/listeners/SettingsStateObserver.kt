/*
 * Maps each observed ActionType to a UI action: the configuration dialog, the login screen, a
 * logout error, a version tap or the loading indicator. Any other ActionType is ignored.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.listeners

import androidx.lifecycle.Observer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.account.AccountViewModel
import sg.com.selsadex.appbt.views.bnavigation.account.ActionType
import sg.com.selsadex.appbt.views.bnavigation.account.ConfigurationClickListenerImpl
import sg.com.selsadex.appbt.views.bnavigation.account.SettingsView

class SettingsStateObserver(
    private val view: SettingsView,
    private val baseFragment: BaseFragment,
    private val viewModel: AccountViewModel
) : Observer<ActionType>, KoinComponent {
    /**
     * Koin injects this lazily, which is why the class implements KoinComponent.
     */
    private val activityLauncher: ActivityLauncher by inject()

    override fun onChanged(type: ActionType) {
        when (type) {
            is ActionType.ShowDialog -> {
                // Builds a new button listener on every ShowDialog event and binds it to the
                // current fragment and view model.
                view.showConfigurationDialog(
                    ConfigurationClickListenerImpl(
                        baseFragment, viewModel
                    )
                )
            }

            is ActionType.LaunchLoginActivity -> {
                // Skipped when the fragment is detached, so a login event that arrives then is
                // dropped.
                baseFragment.context?.let {
                    activityLauncher.launchLoginActivity(it)
                }
            }

            is ActionType.LogoutError -> {
                view.showLogoutError(type.message)
            }

            is ActionType.VersionClicked -> {
                view.onVersionClicked()
            }

            is ActionType.Loading -> {
                // When show is true the loading indicator is shown, and when it is false the
                // indicator is dismissed.
                if (type.show) {
                    view.showLoading()
                } else if (!type.show) {
                    view.dismissLoading()
                }
            }

            else -> {}
        }

    }
}
