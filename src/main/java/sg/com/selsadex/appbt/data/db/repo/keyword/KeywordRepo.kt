/*
 * Declares the contract for following tags and authors. Network calls that fetch, search, save and
 * delete follows return RxJava Observable or Single streams, and content calls load paged feeds.
 * An in-memory layer exposes follow state through coroutine StateFlow and Flow, alongside plain
 * getters and mutators. Callers subscribe to Rx results for server work and collect flows to react
 * to local follow changes.
 */
package sg.com.selsadex.appbt.data.db.repo.keyword

import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import sg.com.selsadex.appbt.model.Author
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.model.TagDetailItem
import sg.com.selsadex.appbt.views.feed.models.ArticleInfo
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.platformdata.models.network.DeleteKeywordResponse
import sg.com.selsadex.platformdata.models.network.KeywordAuthorResponse
import sg.com.selsadex.platformdata.models.network.KeywordResponse
import sg.com.selsadex.platformdata.models.network.KeywordSearchResponse
import sg.com.selsadex.platformdata.models.network.PostKeywordResponse
import sg.com.selsadex.platformdata.models.network.PutKeywordResponse

interface KeywordRepo {
    // Network APIs - Keyword functionalities
    fun getFollowedTags(includeDefaultTags: Boolean, canUseCache: Boolean = true): Observable<KeywordResponse>
    fun getFollowedAuthors(includeDefaultAuthors: Boolean): Single<KeywordAuthorResponse>
    fun getTagsBySearchTerm(searchTerm: String): Observable<KeywordSearchResponse>
    fun saveFollowedTag(tag: TagDetailItem): Observable<PostKeywordResponse>
    fun saveFollowedTags(tags: List<TagDetailItem>): Observable<PutKeywordResponse>
    fun deleteFollowedTag(tag: TagDetailItem): Observable<DeleteKeywordResponse>
    fun saveFollowedAuthors(userFollowedAuthors: List<Author>): Single<KeywordAuthorResponse>
    fun addFollowedAuthor(author: Author): Single<KeywordAuthorResponse>
    fun deleteFollowedAuthor(author: Author): Single<KeywordAuthorResponse>

    // Content APIs
    fun getAuthorsFeed(page: String = "1"): Observable<FeedComponentData>
    fun getKeywordsFeed(page: String = "1"): Observable<FeedComponentData>
    fun getSpecialKeywordsFeed(): Observable<FeedComponentData>
    fun getMoreFeedByPath(path: String, page: String = "1"): Observable<FeedComponentData>

    // In-memory data store
    val temporaryFollowedList: StateFlow<List<TagDetailItem>>
    fun getOrCreateKeywordItem(keyword: Keyword): TagDetailItem
    fun reloadFollowedTagsDataIfNeeded(isForceFetch: Boolean = false)
    fun getAuthorsFollowedFromState(): StateFlow<Map<Long, Author>>
    /**
     * Author follow state is keyed by Long id; this narrows it to a single author as a Boolean
     * flow.
     */
    fun getAuthorFollowedState(authorId: Long): Flow<Boolean>
    fun isFollowedAuthorsEmpty(): Flow<Boolean>
    fun reloadFollowedAuthorsDataIfNeeded(isForceFetch: Boolean = false)
    /**
     * Returned as MutableList, so callers can alter whatever list comes back.
     */
    fun getKeywordItems(): MutableList<TagDetailItem>
    fun getArticleInfoList(): MutableList<ArticleInfo>
    fun getItemFollowStatus(id: Long): Boolean
    fun updateItemFollowStatus(item: TagDetailItem, isFollow: Boolean)
    /**
     * Nullable results mean callers must handle a missing feed or card at the given positions.
     */
    fun getFeedData(parentPosition: Int): FeedData?
    fun getCardItem(parentPosition: Int, childPosition: Int): CardItem?
    fun update(feedComponentData: FeedComponentData)
    fun clearData()
    fun isFollowAuthorLimitReached(): Boolean
    fun isFollowLimitReached(): Boolean
    fun getKeywordLimit(): Int
    fun getAuthorLimit(): Int
}
