/*
 * Factory function in Koin's definition shape that ignores its scope and parameters and builds a
 * fresh BottomNavViewUtilsImpl on each call.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import sg.com.selsadex.appbt.utils.BottomNavViewUtilsImpl

internal object BottomNavViewUtilsDefinition: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        BottomNavViewUtilsImpl()
}
