/*
 * Builds a RetrieveHuaweiAdsIdUseCase for Koin with its no-argument constructor, ignoring the
 * scope and the parameters.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.aaid.RetrieveHuaweiAdsIdUseCase

internal class RetrieveHuaweiAdsIdUseCaseDefinition : Function2<Scope, ParametersHolder, RetrieveHuaweiAdsIdUseCase> {
    companion object {
        val instance = RetrieveHuaweiAdsIdUseCaseDefinition()
    }

    /**
     * A new object is returned each call; caching depends on registration.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): RetrieveHuaweiAdsIdUseCase {
        return RetrieveHuaweiAdsIdUseCase()
    }
}
