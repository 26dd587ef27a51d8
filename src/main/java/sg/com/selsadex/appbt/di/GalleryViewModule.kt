package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.views.gallery.fragments.GalleryFragmentView
import sg.com.selsadex.appbt.views.gallery.fragments.GalleryFragmentViewImpl
import sg.com.selsadex.appbt.views.gallery.fragments.GalleryFragmentViewModel

/** A photo page of the gallery. */
val galleryViewModule = module {
    factory<GalleryFragmentView> { GalleryFragmentViewImpl() }
    viewModel { GalleryFragmentViewModel() }
}
