/*
 * Builds a GetBrightCoveInfoUseCase for Koin, wiring in the Android context and a
 * RealtimeRemoteConfigProvider taken from the scope that resolves it.
 */
package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.brightcove.GetBrightCoveInfoUseCase

internal class GetBrightCoveInfoUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetBrightCoveInfoUseCase> {
    companion object {
        val instance = GetBrightCoveInfoUseCaseDefinition()
    }

    /**
     * The context is fetched before the provider; the ParametersHolder is unused, so values passed
     * at injection time have no effect on the result.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): GetBrightCoveInfoUseCase =
        GetBrightCoveInfoUseCase(
            context = p1.androidContext(),
            realtimeRemoteConfigProvider = p1.get<RealtimeRemoteConfigProvider>()
        )
}
