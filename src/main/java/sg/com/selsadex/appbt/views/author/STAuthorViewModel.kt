/*
 * Author view model that, after the inherited followed-authors load, also asks the repository to
 * reload followed-author data if needed.
 */
package sg.com.selsadex.appbt.views.author

import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.domains.listeners.OnAnalyticClickedListener
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.SectionFeedAnalyticManager
import sg.com.selsadex.appbt.views.bookmarks.BookmarksUseCase
import sg.com.selsadex.appbt.views.bookmarks.model.BookmarkDataStore
import sg.com.selsadex.appbt.views.feed.FeedDataLoader

class STAuthorViewModel(
    feedDataLoader: FeedDataLoader,
    keywordRepo: KeywordRepo,
    bookmarksUseCase: BookmarksUseCase,
    bookmarkDataStore: BookmarkDataStore,
    analyticManager: SectionFeedAnalyticManager,
    feedType: FeedType,
    sectionFeed: String,
    sectionName: String,
    onAnalyticClickedListener: OnAnalyticClickedListener,
    authorId: Long,
    authorName: String,
) : AuthorViewModel(
    feedDataLoader,
    keywordRepo,
    bookmarksUseCase,
    bookmarkDataStore,
    analyticManager,
    feedType,
    sectionFeed,
    sectionName,
    onAnalyticClickedListener,
    authorId,
    authorName,
) {

    /**
     * The parent keeps its keywordRepo private, so this class holds its own reference to the same
     * repository it was given.
     */
    private val keywordRepo: KeywordRepo = keywordRepo

    override fun loadUserFollowedAuthors() {
        // The base load runs first, and the conditional reload follows it.
        super.loadUserFollowedAuthors()
        keywordRepo.reloadFollowedAuthorsDataIfNeeded()
    }

}
