/*
 * Koin definition that returns a new login dialog factory on each call, ignoring both the scope
 * and any parameters.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.login.dialog.ZBLoginDialogFactory

internal object ProductModuleLoginDialogFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    parametersHolder: ParametersHolder
  ): Any {
    return ZBLoginDialogFactory()
  }
}
