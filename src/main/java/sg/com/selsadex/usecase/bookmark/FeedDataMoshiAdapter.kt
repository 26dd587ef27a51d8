/*
 * Moshi adapter methods that read and write CardItem ArrayLists through Moshi's plain List
 * handling, copying into a new ArrayList on read.
 */
package sg.com.selsadex.usecase.bookmark

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import sg.com.selsadex.platformdata.models.network.CardItem

class FeedDataMoshiAdapter {

    @FromJson
    fun cardItemToArrayList(list: List<@JvmSuppressWildcards CardItem>): ArrayList<CardItem> = ArrayList(list)

    @ToJson
    fun cardItemToList(list: ArrayList<@JvmSuppressWildcards CardItem>): List<CardItem> = list

}
