/*
 * Loads the stored menu sections from the repository and converts their listSection into
 * SectionItem data on the IO scheduler. The result is delivered to the caller's observer on the
 * Android main thread.
 */
package sg.com.selsadex.app.domains.usecases

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.app.data.db.repo.section.SectionRepo
import sg.com.selsadex.app.domains.toListOfSectionData
import sg.com.selsadex.app.model.SectionItem

class GetMenuSectionsUseCase(
    private val sectionRepo: SectionRepo
) {

    operator fun invoke(observer: Observer<ArrayList<SectionItem>?>) {
        sectionRepo.getSections()
            .map {
                return@map it.listSection.toListOfSectionData()
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

}
