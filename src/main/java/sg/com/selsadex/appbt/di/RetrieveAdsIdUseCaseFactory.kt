/*
 * Builds RetrieveAdsIdUseCase from the scope's Context and unqualified SharedPreferences; a
 * missing binding for either makes scope.get throw on creation.
 */
package sg.com.selsadex.appbt.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.aaid.RetrieveAdsIdUseCase

internal object RetrieveAdsIdUseCaseFactory : (Scope, ParametersHolder) -> RetrieveAdsIdUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = RetrieveAdsIdUseCase(
        scope.get<Context>(),
        scope.get<SharedPreferences>()
    )
}
