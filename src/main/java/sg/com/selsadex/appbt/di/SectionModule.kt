package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.app.views.bnavigation.sections.listener.OnSectionListingClickListener
import sg.com.selsadex.app.views.bnavigation.sections.listener.SectionListingClickListener
import sg.com.selsadex.app.views.keywords.analytics.KeywordAnalyticManager
import sg.com.selsadex.app.views.keywords.analytics.KeywordAnalyticManagerImpl
import sg.com.selsadex.appbt.views.bnavigation.sections.SectionAnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.sections.SectionsViewModel

/** The sections tab. */
val sectionModule = module {
    viewModel { SectionsViewModel(get(), get()) }
    factory { SectionAnalyticManager(get(), get()) }
    // The app family's tab hands its view model in as the listener's parameter.
    factory<OnSectionListingClickListener> { SectionListingClickListener(it.get(), get()) }
    factory<KeywordAnalyticManager> { KeywordAnalyticManagerImpl(get(), get()) }
}
