package sg.com.selsadex.appbt.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.usecases.DialogTokenEmptyUseCase

/**
 * Its only dependency is the preferences resolved from the scope. A factory, so every injection
 * builds a new use case.
 */
internal class DialogTokenEmptyUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder) =
        DialogTokenEmptyUseCase(sharedPreferences = scope.get())

    companion object {
        @JvmStatic
        val instance = DialogTokenEmptyUseCaseFactory()
    }
}
