/*
 * Builds a UrlPdfViewModel for Koin from the scope's PageDownloader and a base path supplied by
 * the caller.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import sg.com.selsadex.app.views.urlPdf.UrlPdfViewModel
import sg.com.selsadex.dalvovik.downloader.page.PageDownloader

internal object UrlPdfViewModelFactory : (Scope, ParametersHolder) -> UrlPdfViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UrlPdfViewModel {
        // The first injected parameter is read as a String, so the caller has to pass the base
        // path first.
        val (basePath: String) = parameters
        return UrlPdfViewModel(
            scope.get<PageDownloader>(),
            basePath
        )
    }
}
