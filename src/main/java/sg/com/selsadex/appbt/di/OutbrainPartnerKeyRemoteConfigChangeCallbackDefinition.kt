/*
 * Builds an OutbrainPartnerKeyRemoteConfigChangeCallback for Koin whose only dependency is a
 * SetupOutbrainUseCase taken from the scope.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.outbrain.OutbrainPartnerKeyRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.outbrain.SetupOutbrainUseCase

internal class OutbrainPartnerKeyRemoteConfigChangeCallbackDefinition : Function2<Scope, ParametersHolder, OutbrainPartnerKeyRemoteConfigChangeCallback> {
    companion object {
        val instance = OutbrainPartnerKeyRemoteConfigChangeCallbackDefinition()
    }

    /**
     * The scope is the sole input; the parameters are ignored, and a new callback wraps whichever
     * SetupOutbrainUseCase the scope returns on this call.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): OutbrainPartnerKeyRemoteConfigChangeCallback {
        return OutbrainPartnerKeyRemoteConfigChangeCallback(
            setupOutbrainUseCase = p1.get<SetupOutbrainUseCase>()
        )
    }
}
