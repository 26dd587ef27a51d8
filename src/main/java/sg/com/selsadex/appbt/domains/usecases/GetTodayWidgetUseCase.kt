/*
 * Converts each list the feed repository emits for the today widget into widget items, leaving
 * threading to the caller and repository.
 */
package sg.com.selsadex.appbt.domains.usecases

import io.reactivex.Observable
import sg.com.selsadex.appbt.data.db.repo.feed.BaseFeedRepoImpl
import sg.com.selsadex.appbt.model.TodayWidgetItem
import sg.com.selsadex.appbt.model.toTodayWidgetItem

class GetTodayWidgetUseCase(private val feedRepo: BaseFeedRepoImpl) {

    fun execute(): Observable<List<TodayWidgetItem>> {
        return feedRepo.getTodayWidget()
            .map { list -> list.map { it.toTodayWidgetItem() } }
    }
}
