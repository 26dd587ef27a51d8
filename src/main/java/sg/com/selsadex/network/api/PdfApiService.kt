/*
 * Declares Retrofit endpoints for the epaper: covers looked up by a pubs query, and detail and zip
 * data by publication and date path. The date string is percent-encoded into the path, so its
 * format is up to the caller.
 */
package sg.com.selsadex.network.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import sg.com.selsadex.network.model.CoverResponse
import sg.com.selsadex.network.model.MasterZipResponse
import sg.com.selsadex.network.model.PdfResponse

interface PdfApiService {

    @GET("epaper/cover")
    fun getCoverData(
        @Query("pubs") publication: String
    ): Single<CoverResponse>

    @GET("epaper/detail/{publication}/{date}")
    fun getPdfDataByDate(
        @Path("publication") publication: String,
        @Path("date") date: String
    ): Single<PdfResponse>

    @GET("epaper/zip/{publication}/{date}")
    fun getMasterZipByDate(
        @Path("publication") publication: String,
        @Path("date") date: String
    ): Single<MasterZipResponse>
}
