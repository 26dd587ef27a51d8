/*
 * Looks up a RemoteConfigProvider in Koin on every invoke call, using the component's scope if it
 * has one and the root scope if not.
 */
package sg.com.selsadex.app.views.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider

class RemoteConfigProviderInjector(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?,
    ) : Function0<RemoteConfigProvider> {

    override fun invoke(): RemoteConfigProvider {
        // The scope is chosen on each call rather than stored, so it follows whatever scope the
        // component exposes at that moment.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(RemoteConfigProvider::class, qualifier, parameters)
    }
}
