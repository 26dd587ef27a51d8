/*
 * Turns each emission of the repository's today-widget feed into a list of TodayWidgetItem, one
 * per record. Each item is tagged Widgets.TODAY and shares the feed's viewAllAction. A feed with
 * null or empty listData maps to an empty list rather than an error.
 */
package sg.com.selsadex.app.domains.usecases

import io.reactivex.Observable
import sg.com.selsadex.app.data.db.repo.feed.BaseFeedRepoImpl
import sg.com.selsadex.app.model.TodayWidgetItem

class GetTodayWidgetUseCase(
    private val feedRepo: BaseFeedRepoImpl
) {

    fun execute(): Observable<List<TodayWidgetItem>> {
        return feedRepo.getTodayWidget()
            .map {
                val item = mutableListOf<TodayWidgetItem>()
                if (!it.listData.isNullOrEmpty()) {
                    it.listData?.forEach { rc ->
                        item.add(
                            TodayWidgetItem(
                                Widgets.TODAY,
                                rc.id,
                                rc.title,
                                it.viewAllAction,
                                rc.publishDate,
                                rc.imageUrl?.getThumbnailUrl()
                            )
                        )
                    }
                }
                return@map item
            }
    }
}
