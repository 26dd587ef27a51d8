/*
 * Builds the cable car base URL use case from the Android context and the scope's
 * RealtimeRemoteConfigProvider; parameters are ignored, and androidContext() throws if Koin holds
 * no context.
 */
package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.GetCableCarBaseUrlUseCaseImpl
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider

internal object GetCableCarBaseUrlUseCaseFactory :
    (Scope, ParametersHolder) -> GetCableCarBaseUrlUseCaseImpl {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetCableCarBaseUrlUseCaseImpl(
        scope.androidContext(),
        scope.get<RealtimeRemoteConfigProvider>(),
    )
}
