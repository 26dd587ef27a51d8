/*
 * Builds a DeepLinkForInAppImpl for Koin with its no-argument constructor, ignoring both the scope
 * and the parameters.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.webroute.DeepLinkForInAppImpl

internal class DeepLinkForInAppDefinition : Function2<Scope, ParametersHolder, DeepLinkForInAppImpl> {
    companion object {
        val instance = DeepLinkForInAppDefinition()
    }

    /**
     * Each call makes a new object; whether Koin reuses it depends on how the definition is
     * registered.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): DeepLinkForInAppImpl {
        return DeepLinkForInAppImpl()
    }
}
