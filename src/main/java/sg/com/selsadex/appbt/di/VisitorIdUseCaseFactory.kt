/*
 * Creates a new VisitorIdUserCaseImpl with no arguments on each call, ignoring both the scope and
 * the parameters.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.usecases.VisitorIdUserCaseImpl

internal object VisitorIdUseCaseFactory : (Scope, ParametersHolder) -> VisitorIdUserCaseImpl {
    override fun invoke(scope: Scope, params: ParametersHolder) = VisitorIdUserCaseImpl()
}
