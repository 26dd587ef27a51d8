package sg.com.selsadex.app.datastore

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sg.com.selsadex.app.views.bnavigation.account.usecases.interfaces.SettingsAppearanceUseCase

/**
 * The reader's settings: the article font size, as an index into FontSizeUtil.fontSizeOffsets (1, the unchanged
 * size, until one is chosen). It is kept where the account settings keep it (SettingsAppearanceUseCase's
 * `font_size_selected_index`), which the in-app browser's pages read (ZBBrowserJavascriptInterface.appFontSize).
 */
class SettingsDatastore(private val settingsAppearanceUseCase: SettingsAppearanceUseCase) {

    private val fontSizeIndex = MutableStateFlow(settingsAppearanceUseCase.getFontSizeSelectedIndex())

    val fontSizeIndexFlow: StateFlow<Int> = fontSizeIndex

    suspend fun saveFontSizeIndex(index: Int) {
        settingsAppearanceUseCase.setFontSizeSelectedIndex(index)
        fontSizeIndex.value = index
    }
}
