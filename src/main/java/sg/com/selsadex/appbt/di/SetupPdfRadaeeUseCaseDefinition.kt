/*
 * Builds a SetupPdfRadaeeUseCase for Koin, passing it the Android Application itself rather than a
 * plain context.
 */
package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.pdfradaee.SetupPdfRadaeeUseCase

internal class SetupPdfRadaeeUseCaseDefinition : Function2<Scope, ParametersHolder, SetupPdfRadaeeUseCase> {
    companion object {
        val instance = SetupPdfRadaeeUseCaseDefinition()
    }

    /**
     * androidApplication() requires the context given to Koin to be an Application; otherwise this
     * call throws instead of returning an instance.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SetupPdfRadaeeUseCase = SetupPdfRadaeeUseCase(
        application = p1.androidApplication()
    )
}
