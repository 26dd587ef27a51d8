/*
 * Fetches PDF edition data through a Retrofit service built once from the given base URL and
 * OkHttp client. Each method passes the publication's code, plus a date where one is needed,
 * straight to the service. It returns the service's Single unchanged, adding no mapping or error
 * handling.
 */
package sg.com.selsadex.network.pdf

import io.reactivex.Single
import okhttp3.OkHttpClient
import sg.com.selsadex.network.api.PdfApiService
import sg.com.selsadex.network.model.CoverResponse
import sg.com.selsadex.network.model.MasterZipResponse
import sg.com.selsadex.network.model.PdfResponse
import sg.com.selsadex.network.util.NetworkUtil
import sg.com.selsadex.platformdata.enums.Publication

open class BasePdfApi(baseUrl: String, okHttpClient: OkHttpClient) : PdfApiInterface {

    private val pdfApiService: PdfApiService = NetworkUtil.getRetrofit(baseUrl, okHttpClient)
            .create(PdfApiService::class.java)

    /**
     * Hands out the same service instance, for endpoints that this class's interface methods do
     * not wrap.
     */
    fun getApiService(): PdfApiService = pdfApiService

    override fun getCoverResponse(publication: Publication): Single<CoverResponse> {
        return pdfApiService.getCoverData(publication.publicationCode)
    }

    override fun getMasterZipByDate(publication: Publication, date: String): Single<MasterZipResponse> {
        return pdfApiService.getMasterZipByDate(publication.publicationCode, date)
    }

    override fun getPdfIssueResponse(publication: Publication, date: String): Single<PdfResponse> {
        return pdfApiService.getPdfDataByDate(publication.publicationCode, date)
    }

}
