/*
 * Builds a PdfRadaeeInfoRemoteConfigChangeCallback for Koin around a SetupPdfRadaeeUseCase
 * resolved from the scope.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.pdfradaee.PdfRadaeeInfoRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.pdfradaee.SetupPdfRadaeeUseCase

internal class PdfRadaeeInfoRemoteConfigChangeCallbackDefinition : Function2<Scope, ParametersHolder, PdfRadaeeInfoRemoteConfigChangeCallback> {
    companion object {
        val instance = PdfRadaeeInfoRemoteConfigChangeCallbackDefinition()
    }

    /**
     * Unlike the use-case definitions, this one needs no Android context; a failure to resolve
     * SetupPdfRadaeeUseCase propagates out of this call.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): PdfRadaeeInfoRemoteConfigChangeCallback = PdfRadaeeInfoRemoteConfigChangeCallback(
        setupPdfRadaeeUseCase = p1.get<SetupPdfRadaeeUseCase>()
    )
}
