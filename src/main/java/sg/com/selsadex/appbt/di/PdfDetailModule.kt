package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.app.utils.PermissionManager
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailActivityViewErrorHandler
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailAnalyticManager
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailFragmentView
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailFragmentViewErrorHandler
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailShareManager
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailViewModel
import sg.com.selsadex.app.views.bnavigation.epaper.detail.InteractiveAdsUseCase
import sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases.DetailShareUseCase
import sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases.DetailShareUseCaseImpl
import sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases.EpaperUseCase
import sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases.EpaperUseCaseImpl
import sg.com.selsadex.app.views.bnavigation.epaper.detail.views.DetailActivityViewImpl
import sg.com.selsadex.app.views.bnavigation.epaper.detail.views.DetailFragmentViewImpl
import sg.com.selsadex.appbt.views.bnavigation.epaper.detail.DetailActivityView
import sg.com.selsadex.commonutil.pdf.GetPdfDecryptKey
import sg.com.selsadex.commonutil.pdf.GetPdfDecryptKeyImpl

/**
 * An e-paper issue's pages: DetailActivity resolves its view and view model (with the publication and
 * date it was started with), each page's DetailFragment its view, and the share dialog and downloads
 * list their use cases.
 */
val pdfDetailModule = module {
    factory<DetailActivityView> { DetailActivityViewImpl(DetailActivityViewErrorHandler()) }
    factory<DetailFragmentView> { DetailFragmentViewImpl(DetailFragmentViewErrorHandler()) }
    factory<DetailShareUseCase> { DetailShareUseCaseImpl(androidContext()) }
    factory<sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases.DetailShareUseCase> {
        sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases.DetailShareUseCaseImpl(androidContext())
    }
    factory<EpaperUseCase> { EpaperUseCaseImpl() }
    factory<sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases.EpaperUseCase> {
        sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases.EpaperUseCaseImpl()
    }
    // Calling a number from a classified needs the phone permission.
    factory { DetailShareManager(PermissionManager.Builder().callPhone().build()) }
    factory { DetailAnalyticManager(get(), get(), get()) }
    factory { InteractiveAdsUseCase(get(), get()) }
    // The key each page fragment's listener decrypts its page with.
    factory<GetPdfDecryptKey> { GetPdfDecryptKeyImpl() }
    viewModel { (publication: String?, date: String?) ->
        DetailViewModel(get(), get(), get(), get(), publication ?: "", date ?: "")
    }
}
