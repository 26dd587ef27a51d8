package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultViewModel
import sg.com.selsadex.app.model.SearchKeyword

/** Search results. */
val searchResultModule = module {
    viewModel { (searchKeyword: SearchKeyword) ->
        SearchResultViewModel(get(), get(), get(), searchKeyword, get())
    }
}
