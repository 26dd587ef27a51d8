/*
 * Observer of feed component data that callers can cancel through dispose.
 */
package sg.com.selsadex.appbt.views.keywords.observers

import io.reactivex.Observer
import sg.com.selsadex.platformdata.models.feed.FeedComponentData

interface SpecialKeywordsObserver : Observer<FeedComponentData> {
    fun dispose()
}
