/*
 * Concrete home view that takes all its behaviour from BaseHomeViewImpl, passing its four
 * constructor arguments straight through. refreshTimeRepo and bookmarkErrorHandler are also kept
 * as private properties.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import sg.com.selsadex.appbt.data.db.repo.refresh.RefreshTimeRepo
import sg.com.selsadex.appbt.domains.usecases.ErrorBeautifier
import sg.com.selsadex.appbt.views.bookmarks.dialog.BookmarkErrorHandler

class HomeViewImpl(
    analyticManager: BaseHomeAnalyticManager, errorBeautifier: ErrorBeautifier, private val refreshTimeRepo: RefreshTimeRepo,
    private val bookmarkErrorHandler: BookmarkErrorHandler
) : BaseHomeViewImpl(analyticManager, errorBeautifier, refreshTimeRepo, bookmarkErrorHandler)
