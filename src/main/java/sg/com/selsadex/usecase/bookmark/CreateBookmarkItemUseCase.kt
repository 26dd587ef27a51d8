/*
 * Builds a BookmarkItem keyed by the card's article id. It holds the whole card serialized to JSON
 * and the current time in milliseconds.
 */
package sg.com.selsadex.usecase.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.util.Calendar
import sg.com.selsadex.platformdata.models.bookmark.BookmarkItem
import sg.com.selsadex.platformdata.models.network.CardItem

class CreateBookmarkItemUseCase {

    private val cardItemAdapter: JsonAdapter<CardItem> =
        Moshi.Builder().add(FeedDataMoshiAdapter()).build().adapter(CardItem::class.java)


    /**
     * Yields null when articleData or its id is null, so no item is built.
     */
    fun execute(cardItem: CardItem) = cardItem.articleData
        ?.id
        ?.let { id ->
            id to cardItemAdapter.toJson(cardItem)
        }
        ?.let { (id, cardJson) ->
            BookmarkItem(id, cardJson, Calendar.getInstance().timeInMillis)
        }
}
