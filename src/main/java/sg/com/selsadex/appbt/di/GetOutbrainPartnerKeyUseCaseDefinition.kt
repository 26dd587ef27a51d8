/*
 * Builds a GetOutbrainPartnerKeyUseCase for Koin from the Android context and the scope's
 * RealtimeRemoteConfigProvider.
 */
package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.outbrain.GetOutbrainPartnerKeyUseCase

internal class GetOutbrainPartnerKeyUseCaseDefinition : Function2<Scope, ParametersHolder, GetOutbrainPartnerKeyUseCase> {
    companion object {
        val instance = GetOutbrainPartnerKeyUseCaseDefinition()
    }

    /**
     * The return type is inferred from the constructor call, so changing the constructed class
     * also changes the type this definition supplies; the parameters argument is unused.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = GetOutbrainPartnerKeyUseCase(
        context = p1.androidContext(),
        realtimeRemoteConfigProvider = p1.get<RealtimeRemoteConfigProvider>()
    )
}
