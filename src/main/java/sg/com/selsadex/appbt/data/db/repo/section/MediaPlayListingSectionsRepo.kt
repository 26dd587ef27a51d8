/*
 * Contract for an Observable of multimedia section lists.
 */
package sg.com.selsadex.appbt.data.db.repo.section

import io.reactivex.Observable
import sg.com.selsadex.appbt.model.SectionItem

interface MediaPlayListingSectionsRepo {
    fun getMediaPlaySections(): Observable<java.util.ArrayList<SectionItem>>
}
