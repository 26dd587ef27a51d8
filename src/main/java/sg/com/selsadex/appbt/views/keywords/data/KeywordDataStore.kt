package sg.com.selsadex.appbt.views.keywords.data

import kotlinx.coroutines.flow.StateFlow
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.model.TagDetailItem
import sg.com.selsadex.appbt.views.feed.models.FeedDataStore
import sg.com.selsadex.platformdata.models.network.KeywordResponse

/**
 * Holds keyword follow state: followed and default tags from the network, plus a temporary list
 * that follow and unfollow actions edit.
 */
interface KeywordDataStore : FeedDataStore {
    /**
     * Replaces all tags and the limit, and resets the temporary list to the followed tags.
     */
    fun updateData(response: KeywordResponse)
    /// Function used to update a keyword's follow status
    fun updateItemFollowStatus(item: TagDetailItem, isFollow: Boolean)
    /// Function used to retrieve the keywords stored in state.
    val keywordItems: List<TagDetailItem>
    /// Function used to retrieve the follow/unfollow status of a keyword
    fun getItemFollowStatus(id: Long): Boolean
    /// Function used to retrieve the keyword data using the id of keyword or create a new keyword item if neither the new nor the old keywords data has it.
    fun getOrCreateKeywordItem(keyword: Keyword): TagDetailItem
    /// Function used to retrieve the limit of keywords a user can follow.
    val keywordLimit: Int
    /// Function used to retrieve the list of keywords that the user temporarily follows. This can be unfollowed.
    val temporaryFollowedList: StateFlow<List<TagDetailItem>>
    /// Function used to retrieve whether the user has reached the limit of keywords they can follow.
    val isFollowLimitReached: Boolean
    /**
     * False until updateData runs, and false again after clearData.
     */
    val isDataSyncedWithNetwork: Boolean
}
