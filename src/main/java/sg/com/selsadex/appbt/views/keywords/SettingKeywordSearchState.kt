/*
 * Represents a keyword search as loading, not found, a list of matching tag details, or an error
 * holding its throwable.
 */
package sg.com.selsadex.appbt.views.keywords

import sg.com.selsadex.appbt.model.TagDetailItem

sealed class SettingKeywordSearchState {
    object Loading: SettingKeywordSearchState()
    object NotFound: SettingKeywordSearchState()
    class Success(val keywords: List<TagDetailItem>) : SettingKeywordSearchState()
    class Error(val throwable: Throwable) : SettingKeywordSearchState()
}
