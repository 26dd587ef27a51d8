/*
 * Contract for section data: a mapped list stream and the raw SectionResponse stream.
 */
package sg.com.selsadex.appbt.data.db.repo.section

import io.reactivex.Observable
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.platformdata.models.network.SectionResponse

interface SectionRepo {
    fun getSection(): Observable<java.util.ArrayList<SectionItem>>
    fun getSections(): Observable<SectionResponse>
}
