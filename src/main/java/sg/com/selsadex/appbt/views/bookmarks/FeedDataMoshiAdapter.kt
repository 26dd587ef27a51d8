/*
 * Lets Moshi read and write ArrayList<CardItem> by converting to and from List<CardItem>, copying
 * into a new ArrayList when reading.
 */
package sg.com.selsadex.appbt.views.bookmarks

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import sg.com.selsadex.platformdata.models.network.CardItem

class FeedDataMoshiAdapter {

    @FromJson
    fun cardItemToArrayList(list: List<CardItem>): ArrayList<CardItem> {
        return ArrayList(list)
    }

    @ToJson
    fun cardItemToList(list: ArrayList<CardItem>): List<CardItem> {
        return list
    }
}
