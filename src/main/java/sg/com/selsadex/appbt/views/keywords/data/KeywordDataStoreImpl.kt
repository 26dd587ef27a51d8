/*
 * Keeps keyword settings and a keyword feed in memory. updateData loads the followed and default
 * tags and the follow limit, and seeds the temporary-followed flow with the followed tags.
 * updateItemFollowStatus then changes flags in both lists and adds the item to that flow or
 * removes it. Status lookups, the limit check and feed updates all read that flow. update appends
 * feed pages, copies each tag's follow status from the flow, and rebuilds the article info from
 * stack carousel cards. clearData resets every field.
 */
package sg.com.selsadex.appbt.views.keywords.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.domains.toListOfTagDetailItem
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.model.TagDetailItem
import sg.com.selsadex.appbt.views.feed.models.ArticleInfo
import sg.com.selsadex.appbt.views.feed.models.toArticleInfo
import sg.com.selsadex.composescreen.card.model.ArticleData
import sg.com.selsadex.platformdata.enums.PublicationConfig
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import sg.com.selsadex.platformdata.models.feed.FeedData
import sg.com.selsadex.platformdata.models.network.CardItem
import sg.com.selsadex.platformdata.models.network.KeywordResponse
import sg.com.selsadex.platformdata.models.network.Pagination

class KeywordDataStoreImpl : KeywordDataStore {
    private var syncedWithNetwork = false
    /**
     * Always empty. Feed pages are kept in feedList and reached through getFeedData and
     * getCardItem.
     */
    override val data: List<FeedData>
        get() = emptyList()

    private var feedList = arrayListOf<FeedData>()
    override var articleInfoList = emptyList<ArticleInfo>()
        private set

    private var followedTags = arrayListOf<TagDetailItem>()
    private var defaultTags = arrayListOf<TagDetailItem>()
    private var followTagsLimit: Int = 0

    private val temporaryFollowedFlow: MutableStateFlow<List<TagDetailItem>> = MutableStateFlow(emptyList())

    override val isDataSyncedWithNetwork: Boolean
        get() = syncedWithNetwork
    override val keywordItems: List<TagDetailItem>
        get() = followedTags + defaultTags

    override val keywordLimit: Int
        get() = followTagsLimit

    override val temporaryFollowedList: StateFlow<List<TagDetailItem>>
        get() = temporaryFollowedFlow.asStateFlow()

    override val isFollowLimitReached: Boolean
        get() {
            // Counts the temporary list rather than followedTags, so pending follows count toward
            // the limit. With the limit at 0 before a sync, this is always true.
            return temporaryFollowedFlow.value.size >= followTagsLimit
        }

    override fun clearData() {
        syncedWithNetwork = false
        feedList = arrayListOf()
        articleInfoList = emptyList()
        followedTags = arrayListOf()
        defaultTags = arrayListOf()
        followTagsLimit = 0
        temporaryFollowedFlow.value = emptyList()
    }

    override fun updateData(response: KeywordResponse) {
        syncedWithNetwork = true
        followedTags = response.tags.toListOfTagDetailItem(true)
        // The flow starts with the same list instance as followedTags. updateItemFollowStatus
        // later publishes a copy, so the two diverge after the first change.
        temporaryFollowedFlow.value = followedTags
        defaultTags = response.defaultTags.toListOfTagDetailItem(false)
        followTagsLimit = response.followTagsLimit
    }

    override fun updateItemFollowStatus(item: TagDetailItem, isFollow: Boolean) {
        followedTags.forEach {
            // Matching uses equals, and isFollowed is changed in place on the stored item, so
            // views that hold the same object see the new flag.
            if (it == item) {
                it.isFollowed = isFollow
            }
        }
        defaultTags.forEach {
            if (it == item) {
                it.isFollowed = isFollow
            }
        }
        val currentTemporaryFollow = temporaryFollowedFlow.value.toMutableList()
        if (isFollow) {
            // For BT a newly followed keyword goes to the front. Other publications append it.
            when(ProductConfig.publicationConfig) {
                PublicationConfig.BT ->   currentTemporaryFollow.add(0, item)
                else -> currentTemporaryFollow.add(item)
            }
        } else {
            currentTemporaryFollow.remove(item)
        }
        // distinct keeps the first copy of a repeated item. For BT, following B again in [A, B]
        // gives [B, A, B], then [B, A].
        temporaryFollowedFlow.value = currentTemporaryFollow.distinct()
    }

    override fun getItemFollowStatus(id: Long): Boolean {
        // Ids that are not in the temporary list read as not followed, even when they appear in
        // defaultTags.
        return temporaryFollowedFlow.value.firstOrNull { it.id == id }?.isFollowed
            ?: false
    }

    override fun getOrCreateKeywordItem(keyword: Keyword): TagDetailItem {
        val keywordItemFromSettingsStore = keywordItems.firstOrNull { it.id == keyword.id }
        val keywordItemFromTempStore = temporaryFollowedFlow.value.firstOrNull { it.id == keyword.id }
        val keywordItem = if (keywordItemFromSettingsStore == null && keywordItemFromTempStore == null) {
            TagDetailItem(
                id = keyword.id,
                name = keyword.name,
            )
        } else {
            // The settings-store item wins over the temporary one. The !! holds because the branch
            // above already handled both being null.
            keywordItemFromSettingsStore ?: keywordItemFromTempStore!!
        }
        return keywordItem
    }

    override fun getCardItem(parentPosition: Int, childPosition: Int): CardItem? {
        return feedList.getOrNull(parentPosition)?.listItems?.getOrNull(childPosition)
    }

    override fun getFeedData(parentPosition: Int): FeedData? {
        return feedList.getOrNull(parentPosition)
    }
    override fun getCardItem(article: ArticleData): CardItem? {
        return null
    }

    override fun insertRemoteWidgetCard(feedData: FeedData) {
    }

    override fun update(feedComponentData: FeedComponentData) {
        // Pages accumulate, and each call re-flags and re-scans every page so far, not only the
        // new ones.
        feedList.addAll(feedComponentData.feedList)
        feedList.forEach { feedData ->
            feedData.listData.forEach { data ->
                data.tagData.isFollow = getItemFollowStatus(data.tagData.id)
            }
        }
        val articles = mutableListOf<ArticleInfo>()
        val imageURLs = feedList.filter {
            (it.type == CardType.STACK_CAROUSEL && it.listItems.isNotEmpty())
        }.flatMap { feedData ->
                feedData.listItems.mapNotNull { cardItem ->
                    cardItem.keywordStackData?.articles?.map {  articleData ->
                        articles.add(articleData.toArticleInfo())
                    }
                }
            }
        articleInfoList = articles
    }
    override val pagination: Pagination?
        get() = null
}
