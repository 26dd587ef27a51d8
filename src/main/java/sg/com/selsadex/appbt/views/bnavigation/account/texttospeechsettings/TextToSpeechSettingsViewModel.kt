/*
 * Holds the settings list as LiveData, filled once when the instance is created and refilled
 * whenever load is called again. Koin injects the dependencies lazily, on first use. A new speech
 * rate goes first to the podcast player's playback speed and then into the stored account setting,
 * which load reads back into the rate item.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.texttospeechsettings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler

class TextToSpeechSettingsViewModel : ViewModel(), KoinComponent {
    private val itemGenerator by inject<TextToSpeechSettingsItemGenerator>()
    private val accountSettingsUseCase by inject<AccountSettingsUseCase>()
    private val podcastPlayHandler by inject<PodcastPlayHandler>()
    private val items: MutableLiveData<List<SettingItem>> = MutableLiveData()
    /**
     * Loading in init gives observers a list as soon as they subscribe.
     */
    init {
        load()
    }

    /**
     * A position outside the list throws an index exception rather than returning null.
     */
    fun getItem(position: Int) = items.value?.get(position)

    fun load() {
        // apply returns the generated list itself, already changed, and if no item has that id the
        // list is published unchanged.
        items.value = itemGenerator.generate().apply {
            // 16 is the id of the text-to-speech rate item
            find { it.id == 16 }?.progress = accountSettingsUseCase.textToSpeechValue
        }
    }

    fun observeSettingItem(lifecycle: LifecycleOwner, observer: Observer<List<SettingItem>>) {
        items.observe(lifecycle, observer)
    }

    /**
     * The value is passed on without any range check.
     */
    fun onTextToSpeechRateChanged(value: Float) {
        podcastPlayHandler.setPlaybackSpeed(value)
        accountSettingsUseCase.textToSpeechValue = value
    }
}
