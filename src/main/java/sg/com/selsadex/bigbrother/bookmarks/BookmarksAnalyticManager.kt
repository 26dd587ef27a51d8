/*
 * Declares a single bookmark event for an article, marked as add or remove by
 * shouldRemoveBookmark; card type, position and variant default to null.
 */
package sg.com.selsadex.bigbrother.bookmarks

import sg.com.selsadex.bigbrother.core.data.ContentType
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.network.ArticleData

interface BookmarksAnalyticManager {
    fun sendBookmark(
        articleData: ArticleData,
        shouldRemoveBookmark: Boolean,
        contentType: ContentType,
        cardType: CardType? = null,
        position: Int? = null,
        variant: String? = null,
    )
}
