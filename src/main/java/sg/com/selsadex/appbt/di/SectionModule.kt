package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.views.bnavigation.sections.SectionsViewModel

/** The sections tab. */
val sectionModule = module {
    viewModel { SectionsViewModel(get(), get()) }
}
