package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.views.search.SearchViewModel

/** The search screens (the app family's SearchActivity: its view, view model and analytics; SearchActivity2's view model). */
val searchModule = module {
    viewModel { params -> SearchViewModel(get(), get(), params.getOrNull(), get()) }
    factory<sg.com.selsadex.app.views.search.SearchView> { sg.com.selsadex.app.views.search.SearchViewImpl() }
    viewModel { params -> sg.com.selsadex.app.views.search.SearchViewModel(get(), get(), params.getOrNull(), get()) }
    factory { sg.com.selsadex.app.views.search.SearchAnalyticManager(get(), get()) }
    // The Compose search screen (SearchActivity2) hands in the keyword it was opened with.
    viewModel { params -> sg.com.selsadex.app.views.search.SearchViewModel2(get(), get(), params.getOrNull()) }
}
