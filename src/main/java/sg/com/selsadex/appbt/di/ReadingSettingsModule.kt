package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.views.bnavigation.account.readingsettings.ReadingSettingsItemGenerator
import sg.com.selsadex.appbt.views.bnavigation.account.readingsettings.ReadingSettingsViewModel

/** The reading settings screen. */
val readingSettingsModule = module {
    factory { ReadingSettingsItemGenerator(get()) }
    viewModel { ReadingSettingsViewModel() }
}
