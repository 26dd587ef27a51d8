package sg.com.selsadex.appbt.views.keywords.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import sg.com.selsadex.appbt.model.Author
import sg.com.selsadex.platformdata.models.network.KeywordAuthorResponse

interface FollowAuthorsDataStore {
    /**
     * Followed authors keyed by author id, so an author appears at most once.
     */
    val followedAuthors:  StateFlow<Map<Long, Author>>
    /**
     * True only after a network response has been applied, until the data is cleared.
     */
    val isDataSyncedWithNetwork:  Boolean
    /// Function used to retrieve the limit of authors a user can follow.
    val authorLimit:  Int
    /// Function used to retrieve whether the user has reached the limit of authors they can follow.
    val isFollowAuthorLimitReached:  Boolean

    val isFollowedAuthorsEmpty: Flow<Boolean>

    /**
     * Replaces the whole followed set rather than merging into it.
     */
    fun updateFollowedAuthors(authors: List<Author>)
    /// Function used to clear data stored in memory
    fun clearData()
    /// Function used  to inflate the data of the repository
    fun updateData(response: KeywordAuthorResponse)
    /// Function used to return the followed state of an author
    fun getAuthorFollowedState(authorId: Long):Flow<Boolean>

    /**
     * Following an id that is already followed replaces the stored author.
     */
    fun followAuthor(author: Author)

    /**Function used to remove author when user clicks unfollow*/
    fun unfollowAuthor(author: Author)

}
