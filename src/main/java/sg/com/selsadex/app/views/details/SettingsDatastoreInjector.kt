/*
 * Resolves a SettingsDatastore through Koin when invoked, using the scoped component's own scope
 * or else the root scope.
 */
package sg.com.selsadex.app.views.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.datastore.SettingsDatastore

class SettingsDatastoreInjector(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?,
    ) : Function0<SettingsDatastore> {

    override fun invoke(): SettingsDatastore {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Whether the caller gets a shared instance or a new one depends on how SettingsDatastore
        // is defined in Koin, since this class keeps nothing.
        return scope.get(SettingsDatastore::class, qualifier, parameters)
    }
}
