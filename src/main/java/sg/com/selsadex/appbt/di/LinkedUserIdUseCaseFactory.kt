/*
 * Creates a new LinkedUserIdUseCaseImpl with no arguments on each call; the scope and parameters
 * go unused.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.usecases.LinkedUserIdUseCaseImpl

internal object LinkedUserIdUseCaseFactory : (Scope, ParametersHolder) -> LinkedUserIdUseCaseImpl {
    override fun invoke(scope: Scope, params: ParametersHolder) = LinkedUserIdUseCaseImpl()
}
