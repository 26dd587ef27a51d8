/*
 * Callbacks for keyword taps: opening a keyword or toggling whether it is followed.
 */
package sg.com.selsadex.appbt.views.details.listeners

import sg.com.selsadex.appbt.model.Keyword

interface KeywordClickListener {
    fun onClick(keyword: Keyword)
    fun onToggleKeywordFollowState(keyword: Keyword)
}
