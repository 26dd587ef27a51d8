/*
 * Describes one list entry's card and item types, text, links, time and optional ad data.
 */
package sg.com.selsadex.app.views.compose.data

import sg.com.selsadex.app.views.compose.ComposeCardType
import sg.com.selsadex.app.views.compose.ComposeItemType

data class ArticleListItem(
    val id: String = "",
    val cardType: ComposeCardType,
    val itemType: ComposeItemType,
    val title: String = "",
    val url:String = "",
    val readMoreUrl: String = "",
    val sectionName: String = "",
    val tags: String = "",
    val publishedTime: Long = 0L,
    val externalUrl: String = "",
    val imageUrl: String = "",
    val videoId: String = "",
    val adsData: AdsData? = null,
    val highlightKeywords: List<String> = emptyList()

){
    companion object {
        /**
         * cardType and itemType have no defaults, so this sets UNKNOWN and DEFAULT; all other
         * fields stay empty, zero or null.
         */
        fun default() = ArticleListItem(
            cardType = ComposeCardType.UNKNOWN,
            itemType = ComposeItemType.DEFAULT
        )
    }
}
