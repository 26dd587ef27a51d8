/*
 * Koin-shaped factory that reads nothing from the scope or the parameters and returns a new
 * BottomNavViewUtilsTabletImpl on every call.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import sg.com.selsadex.appbt.utils.BottomNavViewUtilsTabletImpl

internal object BottomNavViewUtilsTabletDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        BottomNavViewUtilsTabletImpl()
}
