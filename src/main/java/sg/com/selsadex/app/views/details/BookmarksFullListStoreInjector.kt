/*
 * Defers getting a BookmarksFullListStore from Koin until invoke runs. A KoinScopeComponent
 * resolves from its own scope and any other component from the root scope.
 */
package sg.com.selsadex.app.views.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.datastore.BookmarksFullListStore

class BookmarksFullListStoreInjector(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?,
    ) : Function0<BookmarksFullListStore> {

    override fun invoke(): BookmarksFullListStore {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // The optional qualifier and parameters pass through, and an unmatched request throws from
        // Koin.
        return scope.get(BookmarksFullListStore::class, qualifier, parameters)
    }
}
