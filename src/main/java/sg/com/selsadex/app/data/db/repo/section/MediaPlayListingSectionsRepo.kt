/*
 * Contract for fetching multimedia sections as an Observable of SectionItem lists.
 */
package sg.com.selsadex.app.data.db.repo.section

import io.reactivex.Observable
import sg.com.selsadex.app.model.SectionItem

interface MediaPlayListingSectionsRepo {
    fun getMediaPlaySections(): Observable<ArrayList<SectionItem>>
}
