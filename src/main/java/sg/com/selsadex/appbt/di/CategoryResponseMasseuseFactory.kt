/*
 * Koin scope factory that builds a new CategoryResponseMasseuse on each call, with its
 * BaseCardDataMaker taken from the scope.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.usecase.cards.BaseCardDataMaker
import sg.com.selsadex.appbt.domains.CategoryResponseMasseuse

fun Scope.getCategoryResponseMasseuseFactory(
    params: ParametersHolder
): CategoryResponseMasseuse = CategoryResponseMasseuse(get<BaseCardDataMaker>())
