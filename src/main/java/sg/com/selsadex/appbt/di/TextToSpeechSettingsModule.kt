package sg.com.selsadex.appbt.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import sg.com.selsadex.appbt.views.bnavigation.account.texttospeechsettings.TextToSpeechSettingsItemGenerator
import sg.com.selsadex.appbt.views.bnavigation.account.texttospeechsettings.TextToSpeechSettingsView
import sg.com.selsadex.appbt.views.bnavigation.account.texttospeechsettings.TextToSpeechSettingsViewImpl
import sg.com.selsadex.appbt.views.bnavigation.account.texttospeechsettings.TextToSpeechSettingsViewModel

/** The text-to-speech settings screen. */
val textToSpeechSettingsModule = module {
    factory { TextToSpeechSettingsItemGenerator(get()) }
    factory<TextToSpeechSettingsView> { TextToSpeechSettingsViewImpl() }
    factory<sg.com.selsadex.app.views.bnavigation.account.texttospeechsettings.TextToSpeechSettingsView> {
        TextToSpeechSettingsViewImpl()
    }
    viewModel { TextToSpeechSettingsViewModel() }
}
