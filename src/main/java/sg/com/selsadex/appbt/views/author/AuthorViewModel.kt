/*
 * Runs follow and unfollow for the author whose feed this view model shows, on top of the
 * inherited section-feed behaviour. Each click checks the login session first, and a follow also
 * checks the repository's author limit. A failed check emits a one-shot AuthorActionState on
 * authorActionState and stops there. Otherwise the click sends an analytics event, runs the
 * repository add or delete on the IO scheduler, and reports success or failure on the main thread.
 * The subscriptions live in a composite disposable that onCleared disposes.
 */
package sg.com.selsadex.appbt.views.author

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.domains.listeners.OnAnalyticClickedListener
import sg.com.selsadex.appbt.model.Author
import sg.com.selsadex.appbt.model.toAuthorInArticleDetail
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.SectionFeedAnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.SectionFeedViewModel
import sg.com.selsadex.appbt.views.bookmarks.BookmarksUseCase
import sg.com.selsadex.appbt.views.bookmarks.model.BookmarkDataStore
import sg.com.selsadex.appbt.views.feed.FeedDataLoader
import sg.com.selsadex.appbt.views.keywords.AuthorActionState
import sg.com.selsadex.appbt.views.keywords.LimitReachedType
import sg.com.selsadex.commonutil.addTo
import sg.com.selsadex.platformdata.models.cards.AuthorData

open class AuthorViewModel(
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
) : SectionFeedViewModel(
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

    private val disposables = CompositeDisposable()
    /**
     * There is no replay and there is one extra buffer slot, so tryEmit never suspends. Events
     * emitted while nobody collects are lost, and an event is dropped when a slow collector leaves
     * the slot full.
     */
    private val actionState = MutableSharedFlow<AuthorActionState>(extraBufferCapacity = 1)
    /**
     * For example, an authorId of 42 and an authorName of X give "Author_42_X".
     */
    private val analyticsKey = "Author_${authorId}_${authorName}"

    /**
     * Collectors get a read-only view, so only this class can emit states.
     */
    val authorActionState: Flow<AuthorActionState>
        get() = actionState

    fun followClicked(authorData: AuthorData) {
        // Without a session the click only asks the UI to handle the missing login, and nothing is
        // logged or written.
        if (!loginManager.isUserLoggedIn()) {
            actionState.tryEmit(AuthorActionState.NoUserSession())
            return
        }
        // The limit is checked before analytics, so a follow that is refused is never logged as a
        // follow.
        if (keywordRepo.isFollowAuthorLimitReached()) {
            // The state carries the subscriber flag and the current author limit, which lets the
            // UI word its message for each kind of user.
            actionState.tryEmit(
                AuthorActionState.LimitReached(
                    loginManager.isSubscriber(),
                    keywordRepo.getAuthorLimit(),
                    LimitReachedType.Article
                )
            )
            return
        }
        // The event is sent before the write, so it is logged even if the write fails, and
        // followedAuthors shows the list as it was before this follow.
        keywordAnalyticManager.sendClickEvent(
            analyticsKey,
            clickAction = AnalyticManager.ClickAction.FOLLOW,
            clickTitle = authorData.name,
            userKeywords = userFollowedKeywords,
            followedAuthors = getFollowedAuthors()
        )

        // The write runs on the IO thread and its result is observed on the main thread, so both
        // outcome states are emitted from the main thread.
        keywordRepo.addFollowedAuthor(authorData.toAuthorInArticleDetail())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { actionState.tryEmit(AuthorActionState.FollowSuccess) },
                { actionState.tryEmit(AuthorActionState.FollowFail(it)) }
            ).addTo(disposables)
    }

    fun unfollowClicked(authorData: AuthorData) {
        // Unfollow checks only the session and has no limit check.
        if (!loginManager.isUserLoggedIn()) {
            actionState.tryEmit(AuthorActionState.NoUserSession())
            return
        }
        // As with follow, the event is sent before the delete and shows the list as it was before
        // the change.
        keywordAnalyticManager.sendClickEvent(
            analyticsKey,
            clickAction = AnalyticManager.ClickAction.UNFOLLOW,
            clickTitle = authorData.name,
            userKeywords = userFollowedKeywords,
            followedAuthors = getFollowedAuthors()
        )
        keywordRepo.deleteFollowedAuthor(authorData.toAuthorInArticleDetail())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    actionState.tryEmit(AuthorActionState.UnfollowSuccess)
                },
                { actionState.tryEmit(AuthorActionState.UnfollowFail(it)) }
            ).addTo(disposables)
    }

    fun email(context: Context, position: Int){
        getSectionFeedData().getCardItem(position)?.authorData?.let {
            //to implement
        }
    }

    fun linkedIn(context: Context, position: Int) {
        getSectionFeedData().getCardItem(position)?.authorData?.let {
            //to implement
        }
    }

    fun twitter(context: Context, position: Int) {
        getSectionFeedData().getCardItem(position)?.authorData?.let {
            //to implement
        }
    }

    /**
     * Takes a snapshot of the values currently held in the repository's followed-author state map,
     * in the map's iteration order.
     */
    fun getFollowedAuthors(): List<Author> =
        keywordRepo.getAuthorsFollowedFromState().value.values.toList()


    override fun onCleared() {
        // Disposing before super.onCleared stops any pending add or delete callback from emitting
        // once clearing has begun.
        disposables.dispose()
        super.onCleared()
    }
}
