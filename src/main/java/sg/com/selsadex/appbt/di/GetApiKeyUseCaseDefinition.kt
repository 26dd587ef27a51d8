/*
 * Builds a GetApiKeyUseCaseImpl for Koin from the Android context and the
 * RealtimeRemoteConfigProvider resolved from the same scope; the passed parameters are never read.
 */
package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.apikey.GetApiKeyUseCaseImpl

internal class GetApiKeyUseCaseDefinition : Function2<Scope, ParametersHolder, GetApiKeyUseCaseImpl> {
    companion object {
        val instance = GetApiKeyUseCaseDefinition()
    }

    /**
     * androidContext() throws if Koin was started without an Android context, and get() throws if
     * no RealtimeRemoteConfigProvider can be resolved, so either failure aborts creation.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): GetApiKeyUseCaseImpl = GetApiKeyUseCaseImpl(
        context = p1.androidContext(),
        realtimeRemoteConfigProvider = p1.get<RealtimeRemoteConfigProvider>()
    )
}
