package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.model.GalleryMedia
import sg.com.selsadex.appbt.views.gallery.GalleryActivityView
import sg.com.selsadex.appbt.views.gallery.GalleryActivityViewImpl
import sg.com.selsadex.appbt.views.gallery.GalleryActivityViewModel

/** The photo gallery screen. */
val galleryActivityModule = module {
    factory<GalleryActivityView> { GalleryActivityViewImpl() }
    viewModel { (list: List<GalleryMedia>) -> GalleryActivityViewModel(list) }
}
