package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.views.bnavigation.account.aboutapp.AboutAppItemGenerator
import sg.com.selsadex.appbt.views.bnavigation.account.aboutapp.AboutAppViewModel

/** About the app. */
val aboutAppModule = module {
    factory { AboutAppItemGenerator(get()) }
    viewModel { AboutAppViewModel() }
}
