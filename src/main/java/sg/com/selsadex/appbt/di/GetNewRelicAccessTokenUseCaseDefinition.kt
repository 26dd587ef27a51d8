/*
 * Builds a GetNewRelicAccessTokenUseCase for Koin from the Android context and the
 * RealtimeRemoteConfigProvider found in the resolving scope.
 */
package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.newrelic.GetNewRelicAccessTokenUseCase

internal class GetNewRelicAccessTokenUseCaseDefinition : Function2<Scope, ParametersHolder, GetNewRelicAccessTokenUseCase> {
    companion object {
        val instance = GetNewRelicAccessTokenUseCaseDefinition()
    }

    /**
     * The provider is looked up by type with no qualifier, so exactly the unqualified
     * RealtimeRemoteConfigProvider definition is used; caller parameters are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): GetNewRelicAccessTokenUseCase = GetNewRelicAccessTokenUseCase(
        context = p1.androidContext(),
        realtimeRemoteConfigProvider = p1.get<RealtimeRemoteConfigProvider>()
    )
}
