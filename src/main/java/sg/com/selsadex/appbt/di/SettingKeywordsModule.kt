package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.views.keywords.SettingKeywordViewModel

/** The followed-keywords settings screen. */
val settingKeywordsModule = module {
    viewModel { SettingKeywordViewModel(get(), get(), get()) }
}
