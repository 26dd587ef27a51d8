/*
 * Builds a GetOneSignalAppIdUseCase for Koin from the Android context and a
 * RealtimeRemoteConfigProvider resolved from the scope.
 */
package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.onesignal.GetOneSignalAppIdUseCase

internal class GetOneSignalAppIdUseCaseDefinition : Function2<Scope, ParametersHolder, GetOneSignalAppIdUseCase> {
    companion object {
        val instance = GetOneSignalAppIdUseCaseDefinition()
    }

    /**
     * Both dependencies come from the scope at call time, so a missing Android context or provider
     * definition makes this call throw instead of returning an instance.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): GetOneSignalAppIdUseCase =
        GetOneSignalAppIdUseCase(
            context = p1.androidContext(),
            realtimeRemoteConfigProvider = p1.get<RealtimeRemoteConfigProvider>()
        )
}
