/*
 * Declares the backend endpoints as Retrofit suspend calls; each one runs in a coroutine and
 * returns its decoded response or throws. The keyword, byline, path and short-video listings take
 * a query map, so the caller picks the paging or filter parameters through the map's entries.
 */
package sg.com.selsadex.app.data.source.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface BffApiService {

    /**
     * Passing null for version drops that query parameter, because Retrofit omits null query
     * values.
     */
    @GET("app/v1/menu")
    suspend fun getSectionMenu(
        @Query("version") version: String? = "2.0"
    ): SectionMenuResponse

    @GET("app/v1/appConfig")
    suspend fun getAppConfig(
        @Query("version") version: String? = "1.0"
    ): AppConfigResponse

    /**
     * With encoded set, slashes in path are sent unescaped, so path can hold a whole multi-segment
     * relative route.
     */
    @GET("{path}")
    suspend fun getArticleListByPath(
        @Path(value = "path", encoded = true) path: String,
        @Query("version") version: String? = "2.0",
        @QueryMap nextPageParameter: MutableMap<String, String>,
    ): ArticleListingResponse

    @GET("app/v1/keywords/{keyword}")
    suspend fun getArticleListByKeyword(
        @Path(value = "keyword", encoded = true) keyword: String,
        @QueryMap nextPageParameter: MutableMap<String, String>,
    ): ArticleListingResponse

    @GET("app/v1/byline/{byline}")
    suspend fun getArticleListByByline(
        @Path(value = "byline", encoded = true) byline: String,
        @QueryMap nextPageParameter: MutableMap<String, String>,
    ): ArticleListingResponse

    @GET("app/v1/site-search/autocomplete")
    suspend fun getSearchAutoComplete(
        @Query("searchTerm") searchTerm: String?
    ): SearchAutoCompleteResponse

    @GET("app/v1/site-search/hot-keywords")
    suspend fun getSearchHotKeywords(): SearchHotKeywordResponse

    /**
     * The search filters go in the request body.
     */
    @POST("app/v1/site-search")
    suspend fun getSearchListing(
        @Body searchRequest: SearchRequestBody
    ): ArticleListingResponse

    @GET("app/v1/shortvideo")
    suspend fun getShortVideoList(
        @Query("pinId") pinId: String?,
        @QueryMap queries: MutableMap<String, String>,
    ): ArticleListingResponse
}
