/*
 * Reads sections from the repository and converts each emitted entity's section list into menu
 * items, doing the work on an IO thread and delivering results on the main thread.
 */
package sg.com.selsadex.appbt.domains.usecases

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.appbt.data.db.repo.section.SectionRepo
import sg.com.selsadex.appbt.domains.toListOfSectionData
import sg.com.selsadex.appbt.model.SectionItem

class GetMenuSectionsUseCase constructor(private val sectionRepo: SectionRepo) {
    /**
     * Nothing is returned; the observer receives the subscription handle, every result and any
     * repository error.
     */
    operator fun invoke(observer: Observer<ArrayList<SectionItem>>) {
        val sections = sectionRepo.getSections()
        sections.map { sectionEntity ->
            sectionEntity.listSection.toListOfSectionData()
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(observer)
    }
}
