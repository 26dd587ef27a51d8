package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.views.search.SearchViewModel
import sg.com.selsadex.app.model.SearchKeyword

/** The search screen. */
val searchModule = module {
    viewModel { (searchKeyword: SearchKeyword?) -> SearchViewModel(get(), get(), searchKeyword, get()) }
}
