/*
 * Fetches a FirebaseInstanceProvider through Koin when invoked, so the dependency is not resolved
 * before it is first used.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.domains.firebase.firebaseinstance.FirebaseInstanceProvider

// Resolves the dependency from the component's own scope, or from the root scope otherwise.
internal class SectionFeedViewModelInject9(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?): Function0<FirebaseInstanceProvider> {
    override fun invoke(): FirebaseInstanceProvider {
        // The choice of scope decides which definitions are visible. The root scope holds only the
        // application-wide ones.
        val scope = if  (component is KoinScopeComponent) {
           component.scope
        } else component.getKoin().scopeRegistry.rootScope
        // The parameter factory is handed to Koin unchanged, and a missing definition makes Koin
        // throw rather than return null.
        return scope.get(qualifier, parameters)
    }
}
