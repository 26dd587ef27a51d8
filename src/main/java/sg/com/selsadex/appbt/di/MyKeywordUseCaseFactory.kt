/*
 * Koin scope factory that creates a new MyKeywordUseCase on each call, with no dependencies.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.bnavigation.my.usecases.MyKeywordUseCase

fun Scope.getMyKeywordUseCase(params: ParametersHolder)
        : MyKeywordUseCase = MyKeywordUseCase()
