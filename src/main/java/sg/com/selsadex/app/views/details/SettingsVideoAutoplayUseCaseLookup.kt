/*
 * Resolves a SettingsVideoAutoplayUseCase from Koin on each invoke, using the stored qualifier and
 * parameters. As a Function0, it fits anywhere a () -> SettingsVideoAutoplayUseCase is expected,
 * including a lazy initializer.
 */
package sg.com.selsadex.app.views.details

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsVideoAutoplayUseCase

class SettingsVideoAutoplayUseCaseLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<SettingsVideoAutoplayUseCase> {

    override fun invoke(): SettingsVideoAutoplayUseCase {
        // When the component is a KoinScopeComponent, its own scope is used, and otherwise the
        // root scope is used. Each invoke repeats this lookup.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope

        return scope.get<SettingsVideoAutoplayUseCase>(qualifier, parameters)
    }
}
