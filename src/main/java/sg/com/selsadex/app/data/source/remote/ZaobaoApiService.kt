/*
 * Retrofit interface of three suspend GET endpoints, each returning its parsed response type.
 */
package sg.com.selsadex.app.data.source.remote

import retrofit2.http.GET

interface ZaobaoApiService {
    /**
     * Relative path, resolved against the Retrofit instance's base URL.
     */
    @GET("web2/homepage-newsticker")
    suspend fun getNewsTickers(): NewsTickerResponse

    @GET("web2/mobile-banner")
    suspend fun getMobileBanners(): MobileBannerResponse

    @GET("web2/article-bottom-banner")
    suspend fun getArticleBottomBanner(): ArticlePageBottomBannerResponse
}
