package sg.com.selsadex.appbt.di

import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeViewModel
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ZBViewPagerHomeViewModel

/** The home pager's sections, in the reader's menu order. */
internal fun Scope.ViewPagerHomeViewModelDefinition(): ViewPagerHomeViewModel = ZBViewPagerHomeViewModel(get(), get(), get())
