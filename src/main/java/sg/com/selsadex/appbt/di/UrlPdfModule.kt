package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.app.views.urlPdf.UrlPdfActivityView

/** A PDF opened from a link. */
val urlPdfModule = module {
    factory<UrlPdfActivityView> { UrlPdfViewFactory(this, it) }
    viewModel { UrlPdfViewModelFactory(this, it) }
}
