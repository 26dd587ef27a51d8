package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.views.search.SearchViewModel

/** The search screen. */
val searchModule = module {
    viewModel { params -> SearchViewModel(get(), get(), params.getOrNull(), get()) }
}
