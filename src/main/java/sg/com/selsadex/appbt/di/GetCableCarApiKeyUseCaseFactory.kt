/*
 * Builds the cable car API key use case from the Android context and the
 * RealtimeRemoteConfigProvider in the scope; parameters are ignored, and androidContext() throws
 * if Koin holds no context.
 */
package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.GetCableCarApiKeyUseCaseImpl
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider

internal object GetCableCarApiKeyUseCaseFactory :
    (Scope, ParametersHolder) -> GetCableCarApiKeyUseCaseImpl {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetCableCarApiKeyUseCaseImpl(
        scope.androidContext(),
        scope.get<RealtimeRemoteConfigProvider>(),
    )
}
