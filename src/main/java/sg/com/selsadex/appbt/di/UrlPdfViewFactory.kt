/*
 * Creates a new UrlPdfViewImpl for each Koin request with no dependencies, ignoring both the scope
 * and the parameters.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import sg.com.selsadex.app.views.urlPdf.UrlPdfViewImpl

internal object UrlPdfViewFactory : (Scope, ParametersHolder) -> UrlPdfViewImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UrlPdfViewImpl = UrlPdfViewImpl()
}
