package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.views.bnavigation.play.PlaySectionViewModel

/** The play tab's listing of media sections. */
val mediaListingModule = module {
    viewModel { PlaySectionViewModel(get(), get()) }
}
