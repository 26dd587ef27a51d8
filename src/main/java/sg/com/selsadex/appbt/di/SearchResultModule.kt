package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultViewModel

/** Search results. */
val searchResultModule = module {
    viewModel { params ->
        SearchResultViewModel(get(), get(), get(), params.get(), get())
    }
}
