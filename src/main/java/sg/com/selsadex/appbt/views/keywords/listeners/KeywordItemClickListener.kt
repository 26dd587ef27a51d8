/*
 * Single callback that hands a clicked Keyword to its handler.
 */
package sg.com.selsadex.appbt.views.keywords.listeners

import sg.com.selsadex.appbt.model.Keyword

interface KeywordItemClickListener {
    fun keywordItemClicked(keyword: Keyword)
}
