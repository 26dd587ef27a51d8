package sg.com.selsadex.appbt.di

import androidx.fragment.app.Fragment
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.bnavigation.home.ViewPagerHomeViewImpl
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeView

/** The home pager's view; the host fragment is the parameter its lookup passes. */
internal fun Scope.ViewPagerHomeViewDefinition(): ViewPagerHomeView = ViewPagerHomeViewImpl(get<Fragment>())
