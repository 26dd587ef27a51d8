package sg.com.selsadex.appbt.di

import org.koin.core.scope.Scope
import sg.com.selsadex.app.views.bnavigation.home.viewpagerhome.BaseViewPagerHomeFragment
import sg.com.selsadex.appbt.views.bnavigation.home.ViewPagerHomeFragment

/** The home tab's pager screen. */
@Suppress("UnusedReceiverParameter")
internal fun Scope.BaseViewPagerHomeFragmentDefinition(): BaseViewPagerHomeFragment = ViewPagerHomeFragment()
