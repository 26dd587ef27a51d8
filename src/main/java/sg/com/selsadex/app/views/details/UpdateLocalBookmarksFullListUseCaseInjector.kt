/*
 * Acts as a Function0 that fetches an UpdateLocalBookmarksFullListUseCase from Koin at call time.
 * It reads from the component's scope when it is a KoinScopeComponent and from the registry's root
 * scope otherwise.
 */
package sg.com.selsadex.app.views.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.app.domains.usecases.bookmarks.UpdateLocalBookmarksFullListUseCase

class UpdateLocalBookmarksFullListUseCaseInjector(
        private val component: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?,
    ) : Function0<UpdateLocalBookmarksFullListUseCase> {

    override fun invoke(): UpdateLocalBookmarksFullListUseCase {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Every invoke call repeats the lookup, and the result holds no state in this class.
        return scope.get(UpdateLocalBookmarksFullListUseCase::class, qualifier, parameters)
    }
}
