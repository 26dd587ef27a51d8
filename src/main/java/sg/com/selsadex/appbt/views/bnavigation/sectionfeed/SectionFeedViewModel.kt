package sg.com.selsadex.appbt.views.bnavigation.sectionfeed

import org.koin.java.KoinJavaComponent
import sg.com.selsadex.app.analytic.TaggingParam
import sg.com.selsadex.app.views.author.AuthorParam
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.domains.listeners.OnAnalyticClickedListener
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.bookmarks.BookmarksUseCase
import sg.com.selsadex.appbt.views.bookmarks.model.BookmarkDataStore
import sg.com.selsadex.appbt.views.feed.FeedDataLoader
import sg.com.selsadex.platformdata.models.network.Section

/**
 * The section feed of the appbt family's author screens: the app family's SectionFeedViewModel for the feed
 * sectionFeed, tagged sectionName, of the author authorId. That view model loads, bookmarks and tracks through the
 * app family's feed loader, bookmarks, analytics and repositories, which Koin holds; the appbt forms handed in serve
 * the appbt screens beside it.
 */
open class SectionFeedViewModel(
    feedDataLoader: FeedDataLoader,
    private val keywordRepo: KeywordRepo,
    bookmarksUseCase: BookmarksUseCase,
    bookmarkDataStore: BookmarkDataStore,
    analyticManager: SectionFeedAnalyticManager,
    feedType: FeedType,
    sectionFeed: String,
    sectionName: String,
    onAnalyticClickedListener: OnAnalyticClickedListener,
    authorId: Long,
    authorName: String,
) : sg.com.selsadex.app.views.bnavigation.sectionfeed.SectionFeedViewModel(
    section = Section(name = sectionName, feed = sectionFeed),
    isTablet = Utils.isTablet(),
    feedDataLoader = KoinJavaComponent.get(sg.com.selsadex.app.views.feed.FeedDataLoader::class.java),
    bookmarksUseCase = KoinJavaComponent.get(sg.com.selsadex.app.views.bookmarks.BookmarksUseCase::class.java),
    bookmarkDataStore = KoinJavaComponent.get(sg.com.selsadex.platformdata.models.bookmark.BookmarkDataStore::class.java),
    analyticManager = KoinJavaComponent.get(sg.com.selsadex.app.analytic.SectionFeedAnalyticManager::class.java),
    feedType = feedType,
    sectionFeed = sectionFeed,
    taggingParam = TaggingParam(name = sectionName),
    onAnalyticClickedListener = KoinJavaComponent.get(sg.com.selsadex.platformdata.analytics.OnAnalyticClickedListener::class.java),
    authorParam = AuthorParam(authorId, authorName),
    articleRepository = KoinJavaComponent.get(sg.com.selsadex.app.data.repository.ArticleRepository::class.java),
    zaobaoApiRepository = KoinJavaComponent.get(sg.com.selsadex.app.data.repository.ZaobaoApiRepository::class.java)
) {

    /**
     * The keywords the reader follows, as the keyword repository last loaded them.
     */
    val userFollowedKeywords: List<Keyword>
        get() = keywordRepo.getKeywordItems().filter { it.isFollowed }.map { Keyword(it.id, it.name) }
}
