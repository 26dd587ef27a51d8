package sg.com.selsadex.app.data.db.repo.section

import io.reactivex.Observable
import sg.com.selsadex.app.model.SectionItem
import sg.com.selsadex.platformdata.models.network.SectionResponse

/**
 * Interface for repository implementations that allows retrieval of sections from the server
 */
interface SectionRepo {
    /**
     * Raw section config response, with no mapping or thread switching.
     */
    fun getSections(): Observable<SectionResponse>
    /**
     * Sections already mapped into view items.
     */
    fun getSectionListing(): Observable<ArrayList<SectionItem>>
}
