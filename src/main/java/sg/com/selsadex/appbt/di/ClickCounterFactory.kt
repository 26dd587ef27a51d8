package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.utils.ClickCounter

internal object ClickCounterFactory : (Scope, ParametersHolder) -> ClickCounter {
    /**
     * Destructuring reads parameters by position and casts them, so callers must pass the action
     * before the limit.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ClickCounter {
        // Parameters are supplied by the caller: the click action and the click limit
        val (action: () -> Unit, maxClickAttempts: Int) = params
        return ClickCounter(action, maxClickAttempts)
    }
}
