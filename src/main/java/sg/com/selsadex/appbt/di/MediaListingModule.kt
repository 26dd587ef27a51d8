package sg.com.selsadex.appbt.di

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sg.com.selsadex.app.views.bnavigation.play.playlist.PlaylistAnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.play.playlist.PlaylistViewModel
import sg.com.selsadex.appbt.views.bnavigation.home.viewpagerhome.ViewPagerHomeView
import sg.com.selsadex.appbt.views.bnavigation.play.PlaySectionSecondaryViewImpl
import sg.com.selsadex.appbt.views.bnavigation.play.PlaySectionSecondaryViewModel
import sg.com.selsadex.appbt.views.bnavigation.play.PlaySectionViewImpl
import sg.com.selsadex.appbt.views.bnavigation.play.PlaySectionViewModel

/** The play tab's listing of media sections, its playlist screen and the short-video player. */
val mediaListingModule = module {
    viewModel { PlaySectionViewModel(get(), get()) }
    // The play tab's views, each built for the fragment that asks (parametersOf(fragment)).
    factory<ViewPagerHomeView>(named("mediaPlaySection")) { params -> PlaySectionViewImpl(params.get<Fragment>()) }
    factory<ViewPagerHomeView>(named("mediaPlaySecondarySection")) { params ->
        PlaySectionSecondaryViewImpl(params.get<Fragment>())
    }
    viewModel { params -> PlaySectionSecondaryViewModel(params.get(), get()) }

    // The playlist screen (recently played, queued, downloaded) that the play tab and the player open.
    factory { PlaylistAnalyticManager(get(), get()) }
    viewModel { PlaylistViewModel(get(), get(), get(), get()) }

}
