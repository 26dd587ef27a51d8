/*
 * Creates a WebViewUtil from two providers taken from the Koin scope, passed positionally with the
 * remote config provider first and the realtime remote config provider second.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.utils.WebViewUtil

internal object WebViewUtilDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        WebViewUtil(
            scope.get<RemoteConfigProvider>(),
            scope.get<RealtimeRemoteConfigProvider>(),
        )
}
