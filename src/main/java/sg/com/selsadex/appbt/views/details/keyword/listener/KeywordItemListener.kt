/*
 * Callbacks for taps on a keyword row's icon and title, each passing that row's item.
 */
package sg.com.selsadex.appbt.views.details.keyword.listener

import sg.com.selsadex.appbt.views.details.keyword.KeywordItem

interface KeywordItemListener {

    fun onClickIcon(item: KeywordItem)

    fun onClickTitle(item: KeywordItem)
}
