/*
 * Koin definition lambda that returns a new GroupCardSizeUseCase, taking nothing from scope or
 * parameters.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.app.domains.GroupCardSizeUseCase

internal val groupCardSizeUseCaseProvider =
    { _: Scope, _: ParametersHolder ->
        GroupCardSizeUseCase()
    }
