package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sg.com.selsadex.app.views.bnavigation.home.viewpagerhome.BaseViewPagerHomeFragment
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeView
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeViewModel
import sg.com.selsadex.appbt.domains.dataStore
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases.SectionFeedTrackerUseCase
import sg.com.selsadex.appbt.views.reorderablemenu.ReorderableMenuRepo
import sg.com.selsadex.appbt.views.reorderablemenu.ReorderableMenuRepoImpl
import sg.com.selsadex.appbt.views.reorderablemenu.ReorderableMenuUseCase
import sg.com.selsadex.appbt.views.reorderablemenu.ReorderableMenuViewModel
import sg.com.selsadex.appbt.views.reorderablemenu.SimplifiedChineseConverter
import sg.com.selsadex.appbt.views.reorderablemenu.SimplifiedChineseConverterImpl

val viewpagerHomeModule = module {
    // Each factory builds a new instance on every request, so no state is shared between
    // injections.
    factory<BaseViewPagerHomeFragment> {
        BaseViewPagerHomeFragmentDefinition()
    }
    // Callers must ask with named("primary"); an unqualified lookup of ViewPagerHomeView will not
    // match this binding.
    factory<ViewPagerHomeView>(named("primary")) {
        ViewPagerHomeViewDefinition()
    }
    factory<ViewPagerHomeViewModel> {
        ViewPagerHomeViewModelDefinition()
    }
    // The home's tabs follow the reader's order from the reorderable menu, which edits it.
    single { SectionFeedTrackerUseCase() }
    single<SimplifiedChineseConverter> { SimplifiedChineseConverterImpl(androidContext()) }
    single<ReorderableMenuRepo> { ReorderableMenuRepoImpl(androidContext().dataStore, get(), get()) }
    factory { ReorderableMenuUseCase(get(), get(), get()) }
    viewModel { ReorderableMenuViewModel(get(), get(), get()) }
}
