package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.views.search.SearchViewModel

/** The search screen (the app family's SearchActivity: its view, view model and analytics). */
val searchModule = module {
    viewModel { params -> SearchViewModel(get(), get(), params.getOrNull(), get()) }
    factory<sg.com.selsadex.app.views.search.SearchView> { sg.com.selsadex.app.views.search.SearchViewImpl() }
    viewModel { params -> sg.com.selsadex.app.views.search.SearchViewModel(get(), get(), params.getOrNull(), get()) }
    factory { sg.com.selsadex.app.views.search.SearchAnalyticManager(get(), get()) }
}
