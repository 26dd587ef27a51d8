package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.views.search.searchhistory.SearchHistoryView
import sg.com.selsadex.appbt.views.search.searchhistory.SearchHistoryViewImpl
import sg.com.selsadex.appbt.views.search.searchhistory.SearchHistoryViewModel

/** Past searches. */
val searchHistoryModule = module {
    factory<SearchHistoryView> { SearchHistoryViewImpl() }
    viewModel { SearchHistoryViewModel(get()) }
    factory<sg.com.selsadex.app.views.search.searchhistory.SearchHistoryView> {
        sg.com.selsadex.app.views.search.searchhistory.SearchHistoryViewImpl()
    }
    viewModel { sg.com.selsadex.app.views.search.searchhistory.SearchHistoryViewModel(get()) }
}
