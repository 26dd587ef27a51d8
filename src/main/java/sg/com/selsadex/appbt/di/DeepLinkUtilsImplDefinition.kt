/*
 * Builds a DeepLinkUtilsImpl for Koin on each invoke, taking nothing from the scope or the
 * injection parameters.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.utils.DeepLinkUtilsImpl

internal object DeepLinkUtilsImplDefinition : Function2<Scope, ParametersHolder, DeepLinkUtilsImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DeepLinkUtilsImpl()
}
