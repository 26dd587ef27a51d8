/*
 * Turns each ActionType the account view model emits into a call on SettingStateHolder, so the
 * Compose account screen shows the login screen, loading, errors and the configuration dialog.
 * Both loading kinds drive the same spinner, and both error kinds use the logout error display.
 */
package sg.com.selsadex.app.views.bnavigation.account

import androidx.lifecycle.Observer
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.bnavigation.account.listeners.ConfigurationClickListener

/**
 * Hands the account view model's actions to the Compose screen's state holder.
 */
class ComposeSettingStateObserver(
    private val baseFragment: BaseFragment,
    private val listener: ConfigurationClickListener,
    private val stateHolder: SettingStateHolder
) : Observer<ActionType> {
    override fun onChanged(value: ActionType) {
        // LaunchLoginActivity does nothing when the fragment has no context, and any ActionType
        // without a branch here, such as Idle, is ignored.
        when (value) {
            is ActionType.LaunchLoginActivity -> baseFragment.context?.let { stateHolder.launchLoginActivity(it) }
            is ActionType.Loading -> if (value.show) stateHolder.showLoading() else stateHolder.dismissLoading()
            is ActionType.NotificationLoading -> if (value.show) stateHolder.showLoading() else stateHolder.dismissLoading()
            is ActionType.LogoutError -> stateHolder.showLogoutError(value.message)
            is ActionType.NotificationError -> stateHolder.showLogoutError(value.message)
            is ActionType.ShowDialog -> stateHolder.showConfigurationDialog(listener)
            is ActionType.VersionClicked -> stateHolder.onVersionClicked()
            else -> {}
        }
    }
}
