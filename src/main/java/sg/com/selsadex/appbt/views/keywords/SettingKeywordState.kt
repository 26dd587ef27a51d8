/*
 * Models keyword settings as loading, failed with a throwable, or loaded with tag details plus an
 * Int limit.
 */
package sg.com.selsadex.appbt.views.keywords

import sg.com.selsadex.appbt.model.TagDetailItem

sealed class SettingKeywordState {
    object Loading: SettingKeywordState()
    class Success(
        val keywords: List<TagDetailItem>,
        val limit: Int
    ) : SettingKeywordState()

    class Error(val throwable: Throwable) : SettingKeywordState()
}
