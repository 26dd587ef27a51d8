/*
 * Turns each ActionType emitted by the view model into one call on SettingStateHolder. Values that
 * match none of the branches are ignored.
 */
package sg.com.selsadex.appbt.views.bnavigation.account

import androidx.lifecycle.Observer
import org.koin.core.component.KoinComponent
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.ConfigurationClickListener

class ComposeSettingStateObserver(
    private val baseFragment: BaseFragment,
    private val listener: ConfigurationClickListener,
    private val stateHolder: SettingStateHolder
) : Observer<ActionType>, KoinComponent {
    override fun onChanged(value: ActionType) {
        when {
            // The login activity is launched only while the fragment is attached to a context.
            // Otherwise the event is dropped.
            value is ActionType.LaunchLoginActivity -> baseFragment.context?.let { stateHolder.launchLoginActivity(it) }
            value is ActionType.Loading -> {
                if (value.show) stateHolder.showLoading() else if (value.show.not()) stateHolder.dismissLoading()
            }
            value is ActionType.LogoutError -> stateHolder.showLogoutError(value.message)
            // The listener is passed on so that the dialog buttons call
            // ConfigurationClickListenerImpl.
            value is ActionType.ShowDialog -> stateHolder.showConfigurationDialog(listener)
            value is ActionType.VersionClicked -> stateHolder.onVersionClicked()
        }
    }
}
