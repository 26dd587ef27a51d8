/*
 * Koin-shaped factory that returns a new CustomTargetKeys on every call; the scope and parameters
 * it receives go unused.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import sg.com.selsadex.appbt.domains.customtargeting.CustomTargetKeys

internal object CustomTargetKeysDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        CustomTargetKeys()
}
