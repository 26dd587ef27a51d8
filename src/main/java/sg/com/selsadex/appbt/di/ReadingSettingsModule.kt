package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.app.datastore.SettingsDatastore
import sg.com.selsadex.appbt.views.bnavigation.account.readingsettings.ReadingSettingsAnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.account.readingsettings.ReadingSettingsItemGenerator
import sg.com.selsadex.appbt.views.bnavigation.account.readingsettings.ReadingSettingsViewModel

/** The reading settings screen. */
val readingSettingsModule = module {
    factory { ReadingSettingsItemGenerator(get()) }
    viewModel { ReadingSettingsViewModel() }
    factory { ReadingSettingsAnalyticManager(get(), get()) }
    // The app family's reading settings screen and the store its view model writes to.
    factory { sg.com.selsadex.app.views.bnavigation.account.readingsettings.ReadingSettingsItemGenerator(get()) }
    factory { sg.com.selsadex.app.views.bnavigation.account.readingsettings.ReadingSettingsAnalyticManager(get()) }
    viewModel { sg.com.selsadex.app.views.bnavigation.account.readingsettings.ReadingSettingsViewModel() }
    single { SettingsDatastore(get()) }
}
