/*
 * Holds a mutable list of feed rows plus optional pagination, which is null by default.
 */
package sg.com.selsadex.platformdata.models.feed

import sg.com.selsadex.platformdata.models.network.Pagination

data class FeedComponentData(
    var feedList: MutableList<FeedData> = mutableListOf(),
    var pagination: Pagination? = null
)
