/*
 * Returns a new ConfigurationDialog on each call, using nothing from the scope or the parameters.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.bnavigation.account.ConfigurationDialog

internal object ConfigurationDialogFactory : (Scope, ParametersHolder) -> ConfigurationDialog {
    override fun invoke(scope: Scope, params: ParametersHolder) = ConfigurationDialog()
}
