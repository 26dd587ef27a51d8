package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.app.views.search.searchresult.SearchResultsViewImpl
import sg.com.selsadex.app.views.search.searchresult.SearchResultsViewTabletImpl
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.feed.adapters.FeedAdapter
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultView
import sg.com.selsadex.appbt.views.search.searchresult.SearchResultViewModel

/** Search results. */
val searchResultModule = module {
    viewModel { params ->
        SearchResultViewModel(get(), get(), get(), params.get(), get())
    }
    // The app family's results screen: its view model, its list (phone or tablet) and the list's adapter.
    viewModel { params ->
        sg.com.selsadex.app.views.search.searchresult.SearchResultViewModel(get(), get(), get(), params.get(), get())
    }
    factory<SearchResultView> { if (Utils.isTablet()) SearchResultsViewTabletImpl(get()) else SearchResultsViewImpl(get()) }
    factory { FeedAdapter() }
}
