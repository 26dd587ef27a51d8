package sg.com.selsadex.appbt.di

import androidx.fragment.app.Fragment
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.utils.LocaleManager
import sg.com.selsadex.appbt.views.bnavigation.account.epapersettings.EpaperSettingsItemGenerator
import sg.com.selsadex.appbt.views.bnavigation.account.epapersettings.EpaperSettingsView
import sg.com.selsadex.appbt.views.bnavigation.account.epapersettings.EpaperSettingsViewImpl
import sg.com.selsadex.appbt.views.bnavigation.account.epapersettings.EpaperSettingsViewModel
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.CoverAnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.CoverParentView
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.CoverView
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.CoverErrorHandler
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.CoverViewModel
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.adapters.CoverViewPagerAdapter
import sg.com.selsadex.appbt.views.bnavigation.epaper.downloaded.DownloadedPdfView
import sg.com.selsadex.appbt.views.bnavigation.epaper.downloaded.DownloadedPdfViewImpl
import sg.com.selsadex.appbt.views.bnavigation.epaper.downloaded.model.ZipDownloadMapper
import sg.com.selsadex.appbt.views.bnavigation.epaper.downloaded.repo.DownloadedPdfDataStore
import sg.com.selsadex.appbt.views.bnavigation.epaper.downloaded.repo.DownloadedPdfDataStoreImpl
import sg.com.selsadex.appbt.views.bnavigation.epaper.downloaded.repo.DownloadedPdfRepo
import sg.com.selsadex.appbt.views.bnavigation.epaper.downloaded.repo.DownloadedPdfRepoImpl
import sg.com.selsadex.appbt.views.bnavigation.epaper.downloaded.viewmodel.DownloadedPdfViewModel
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloader
import sg.com.selsadex.dalvovik.main.DalvoVik
import sg.com.selsadex.platformdata.enums.Publication

val coverModule = module {
    factory {
        CoverAnalyticManager()
    }
    factory {
        CoverErrorHandler()
    }
    factory {
        CoverView()
    }
    factory {
        CoverParentView()
    }
    // Koin passes these parameters in order from parametersOf at the injection site, so callers
    // must give the fragment first and the list second. The list and its items may be null.
    factory { (fragment: Fragment, pdfDetail: List<CoverTab?>?) ->
        CoverViewPagerAdapter(
            fragment,
            pdfDetail
        )
    }
    // The publication comes from the caller, and the rest are resolved from loaded modules. The
    // view model is kept by its owner across configuration changes rather than rebuilt each time.
    viewModel { (publications: Publication) ->
        CoverViewModel(
            publications,
            get<DalvoVik>(),
            get<ZipDownloader>(),
            get<CoverAnalyticManager>(),
            get<LoginManager>()
        )
    }

}

val downloadedPdfModule = module {
    factory<DownloadedPdfView> {
        DownloadedPdfViewImpl()
    }
    factory {
        ZipDownloadMapper()
    }
    // Declared as single so the repository and any other consumer share one data store.
    single<DownloadedPdfDataStore> {
        DownloadedPdfDataStoreImpl()
    }
    single<DownloadedPdfRepo> {
        // Each get() is resolved by the constructor's parameter type.
        DownloadedPdfRepoImpl(get(), get(), get())
    }
    viewModel {
        DownloadedPdfViewModel(get(), get(), get())
    }
}

val epaperSettingsModule = module {
    viewModel {
        EpaperSettingsViewModel()
    }
    factory<EpaperSettingsView> {
        EpaperSettingsViewImpl()
    }
    factory {
        // As a factory, this calls applyLanguage on every injection. androidApplication() requires
        // androidContext to be set when Koin starts.
        EpaperSettingsItemGenerator(LocaleManager.applyLanguage(androidApplication()))
    }
}
