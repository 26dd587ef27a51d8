/*
 * Builds a GetPdfRadaeeInfoUseCase for Koin from the Android context and the
 * RealtimeRemoteConfigProvider in the resolving scope.
 */
package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.pdfradaee.GetPdfRadaeeInfoUseCase

internal class GetPdfRadaeeInfoUseCaseDefinition : Function2<Scope, ParametersHolder, GetPdfRadaeeInfoUseCase> {
    companion object {
        val instance = GetPdfRadaeeInfoUseCaseDefinition()
    }

    /**
     * Resolution happens on every invoke, so each new instance receives whatever provider the
     * scope yields at that moment; passed parameters are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): GetPdfRadaeeInfoUseCase = GetPdfRadaeeInfoUseCase(
        context = p1.androidContext(),
        realtimeRemoteConfigProvider = p1.get<RealtimeRemoteConfigProvider>()
    )
}
