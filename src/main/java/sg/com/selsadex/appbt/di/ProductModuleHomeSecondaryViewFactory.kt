/*
 * Koin definition that builds the home secondary view around a fragment supplied by the caller,
 * without using the scope.
 */
package sg.com.selsadex.appbt.di

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.bnavigation.home.ZBHomeSecondaryViewImpl

internal object ProductModuleHomeSecondaryViewFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    parametersHolder: ParametersHolder
  ): Any {
    // The Fragment must be passed as the first parameter at injection time.
    return ZBHomeSecondaryViewImpl(parametersHolder.elementAt<Fragment>(0, Fragment::class))
  }
}
