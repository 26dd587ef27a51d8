/*
 * Koin module for the e-paper settings screen. It registers a view model, a view bound to its
 * interface, and an item generator for both the appbt and app packages. Each generator is built
 * from the application passed through LocaleManager.applyLanguage.
 */
package sg.com.selsadex.appbt.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.utils.LocaleManager
import sg.com.selsadex.appbt.views.bnavigation.account.epapersettings.EpaperSettingsItemGenerator
import sg.com.selsadex.appbt.views.bnavigation.account.epapersettings.EpaperSettingsView
import sg.com.selsadex.appbt.views.bnavigation.account.epapersettings.EpaperSettingsViewImpl
import sg.com.selsadex.appbt.views.bnavigation.account.epapersettings.EpaperSettingsViewModel

val epaperSettingsModule = module {
    viewModel {
        EpaperSettingsViewModel()
    }
    // Bound to the EpaperSettingsView interface, so injection sites must request that type, not
    // EpaperSettingsViewImpl.
    factory<EpaperSettingsView> {
        EpaperSettingsViewImpl()
    }
    factory {
        // Factory scope makes a fresh generator per injection, with the language applied each
        // time.
        EpaperSettingsItemGenerator(LocaleManager.applyLanguage(androidApplication()))
    }
    // The app family's e-paper settings screen (the account tab's e-paper row opens it).
    viewModel { sg.com.selsadex.app.views.bnavigation.account.epapersettings.EpaperSettingsViewModel() }
    // Bound to the base generator type, so consumers of the app package request
    // BaseEpaperSettingsItemGenerator.
    factory<sg.com.selsadex.app.views.bnavigation.account.epapersettings.BaseEpaperSettingsItemGenerator> {
        sg.com.selsadex.app.views.bnavigation.account.epapersettings.EpaperSettingsItemGenerator(LocaleManager.applyLanguage(androidApplication()))
    }
}
