/*
 * Turns each ActionType this observer receives into a call on the settings view, or into a launch
 * of the login activity through an ActivityLauncher injected by Koin. It keeps no state of its
 * own. The fragment supplies a context and, together with the view model, builds the configuration
 * dialog's click listener.
 */
package sg.com.selsadex.app.views.bnavigation.account.listeners

import androidx.lifecycle.Observer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.account.AccountViewModel
import sg.com.selsadex.app.views.bnavigation.account.ActionType
import sg.com.selsadex.app.views.bnavigation.account.ConfigurationClickListenerImpl
import sg.com.selsadex.app.views.bnavigation.account.SettingsView

class SettingsStateObserver(
    val view: SettingsView,
    val baseFragment: BaseFragment,
    val viewModel: AccountViewModel
) : Observer<ActionType>, KoinComponent {
    private val activityLauncher: ActivityLauncher by inject()

    override fun onChanged(type: ActionType) {
        when (type) {
            is ActionType.LaunchLoginActivity -> {
                // The context is null when the fragment is not attached, and then the login launch
                // is skipped without any feedback.
                baseFragment.context?.let {
                    activityLauncher.launchLoginActivity(it)
                }
            }
            is ActionType.Loading -> {
                if (type.show) {
                    view.showLoading()
                } else {
                    view.dismissLoading()
                }
            }
            is ActionType.NotificationLoading -> {
                // Handled exactly like Loading, so both kinds drive the same loading indicator.
                if (type.show) {
                    view.showLoading()
                } else {
                    view.dismissLoading()
                }
            }
            is ActionType.ShowDialog -> {
                // A new listener is built on each ShowDialog event and bound to this fragment and
                // view model.
                view.showConfigurationDialog(ConfigurationClickListenerImpl(baseFragment, viewModel))
            }
            is ActionType.VersionClicked -> {
                view.onVersionClicked()
            }
            is ActionType.LogoutError -> {
                view.showLogoutError(type.message)
            }
            is ActionType.NotificationError -> {
                // Notification errors are shown through the logout error display as well.
                view.showLogoutError(type.message)
            }
            else -> {}
        }
    }
}
