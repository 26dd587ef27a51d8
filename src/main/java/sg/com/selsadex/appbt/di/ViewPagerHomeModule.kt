package sg.com.selsadex.appbt.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import sg.com.selsadex.app.views.bnavigation.home.viewpagerhome.BaseViewPagerHomeFragment
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeView
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeViewModel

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
}
