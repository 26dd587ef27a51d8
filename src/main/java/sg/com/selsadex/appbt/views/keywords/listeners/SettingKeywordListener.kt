/*
 * Callbacks a keyword settings screen raises for session, search, selection, save and subscription
 * actions, and for bottom bar visibility.
 */
package sg.com.selsadex.appbt.views.keywords.listeners

import sg.com.selsadex.appbt.model.TagDetailItem

interface SettingKeywordListener {
    fun loginClicked()
    fun closeSetupClicked()
    fun onSearchKeyword(searchTerm: String)
    fun itemClicked(tagDetailItem: TagDetailItem)
    fun saveClicked(buttonTitle: String)
    fun subscribeLinkClicked(buttonTitle: String)
    fun updateBottomBarVisibility(show: Boolean)
}
