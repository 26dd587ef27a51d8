/*
 * Keyword save progress: loading, idle, success with an optional operation type and followed
 * items, or error.
 */
package sg.com.selsadex.appbt.views.keywords

import sg.com.selsadex.appbt.model.TagDetailItem

sealed class KeywordSaveState {
    object Loading : KeywordSaveState()
    object Idle : KeywordSaveState()
    data class Success(val type: SaveType? = null, val followedItems: List<TagDetailItem>) : KeywordSaveState()
    data class Error(val throwable: Throwable) : KeywordSaveState()
}
