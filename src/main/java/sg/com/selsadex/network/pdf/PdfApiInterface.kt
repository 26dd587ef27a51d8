/*
 * Contract for loading a publication's cover, its PDF issue data for a date, and a master zip for
 * a date, each returned as an RxJava Single.
 */
package sg.com.selsadex.network.pdf

import io.reactivex.Single
import sg.com.selsadex.network.model.CoverResponse
import sg.com.selsadex.network.model.MasterZipResponse
import sg.com.selsadex.network.model.PdfResponse
import sg.com.selsadex.platformdata.enums.Publication

interface PdfApiInterface {

    fun getMasterZipByDate(publication: Publication, date: String): Single<MasterZipResponse>

    fun getPdfIssueResponse(publication: Publication, date: String): Single<PdfResponse>

    fun getCoverResponse(publication: Publication): Single<CoverResponse>

}
