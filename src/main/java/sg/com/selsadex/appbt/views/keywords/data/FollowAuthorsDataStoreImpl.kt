/*
 * Holds the followed authors in memory as one StateFlow map keyed by author id, which every
 * derived flow reads. updateData fills it from a network response together with the follow limit
 * and marks the store as synced. followAuthor and unfollowAuthor then add or drop single entries,
 * and clearData resets the map, limit and sync flag. The follow-state and emptiness flows are
 * built from the same map, so they react to all of these calls.
 */
package sg.com.selsadex.appbt.views.keywords.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import sg.com.selsadex.appbt.model.ArticleDetailMapper
import sg.com.selsadex.appbt.model.Author
import sg.com.selsadex.platformdata.models.network.KeywordAuthorResponse

class FollowAuthorsDataStoreImpl : FollowAuthorsDataStore {
    private var syncedWithNetwork = false
    private var followAuthorLimit = 0

    private val _followedAuthors = MutableStateFlow<Map<Long, Author>>(emptyMap())
    override val followedAuthors: StateFlow<Map<Long, Author>> = _followedAuthors.asStateFlow()

    override val isDataSyncedWithNetwork: Boolean
        get() = syncedWithNetwork

    override val authorLimit: Int
        get() = followAuthorLimit
    override val isFollowAuthorLimitReached: Boolean
        get() {
            // The limit comes from the last updateData. Before any sync, or after clearData, it is
            // 0, so this reports true even when the map is empty.
            return _followedAuthors.value.size >= followAuthorLimit
        }
    override val isFollowedAuthorsEmpty: Flow<Boolean>
        get() = _followedAuthors.mapLatest { it.isEmpty() }


    override fun updateFollowedAuthors(authors: List<Author>) {
        // associateBy keeps the later author when two share an id, so ids 5, 5 and 7 leave two
        // keys.
        _followedAuthors.tryEmit(authors.associateBy { it.id })
    }

    override fun clearData() {
        syncedWithNetwork = false
        followAuthorLimit = 0
        _followedAuthors.update { emptyMap() }
    }

    override fun updateData(response: KeywordAuthorResponse) {
        followAuthorLimit = response.followAuthorsLimit
        val mapper = ArticleDetailMapper()
        val followedAuthors =
            response.authors.map { apiAuthor ->
                val author = mapper.fromJson(apiAuthor)
                // isFollowed is a live flow over the whole store, so it turns false after
                // unfollowAuthor and true again after followAuthor.
                author.copy(isFollowed = getAuthorFollowedState(author.id))
            }.associateBy { it.id }
        _followedAuthors.tryEmit(followedAuthors)
        syncedWithNetwork = true
    }

    override fun getAuthorFollowedState(authorId: Long): Flow<Boolean> {
        // Each call builds a new flow that re-checks the key on every map change, so it also emits
        // when other authors are added or removed.
        return _followedAuthors.map { map -> map.containsKey(authorId) }
    }

    override fun followAuthor(author: Author) {
        // Following an id that is already present replaces the stored author instead of adding a
        // second entry.
        _followedAuthors.update { it + (author.id to author) }
    }

    override fun unfollowAuthor(author: Author) {
        _followedAuthors.update { it - author.id }
    }

}
