package sg.com.selsadex.appbt.di

import org.koin.dsl.module
import sg.com.selsadex.appbt.views.bnavigation.account.epapersettings.EpaperSettingsItemGenerator
import sg.com.selsadex.appbt.views.bnavigation.account.epapersettings.EpaperSettingsView
import sg.com.selsadex.appbt.views.bnavigation.account.epapersettings.EpaperSettingsViewModel

/**
 * Every binding is a factory, so each injection gets a new instance and nothing is shared.
 */
val epaperSettingsModule = module {
  factory { EpaperSettingsViewModel(get()) }
  factory { EpaperSettingsView(get(), get(), get()) }
  factory { EpaperSettingsItemGenerator() }
}
