/*
 * Builds a SetupOutbrainUseCase for Koin, giving it only the Android context.
 */
package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.outbrain.SetupOutbrainUseCase

internal class SetupOutbrainUseCaseDefinition : Function2<Scope, ParametersHolder, SetupOutbrainUseCase> {
    companion object {
        val instance = SetupOutbrainUseCaseDefinition()
    }

    /**
     * androidContext() throws if Koin was started without an Android context; nothing else is
     * resolved and the parameters go unused.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SetupOutbrainUseCase = SetupOutbrainUseCase(
        context = p1.androidContext()
    )
}
