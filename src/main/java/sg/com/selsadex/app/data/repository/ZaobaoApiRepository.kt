/*
 * Declares the mobile banner, news ticker and article bottom banner sources, each returned as a
 * flow of Resource states wrapping its own response type.
 */
package sg.com.selsadex.app.data.repository

import kotlinx.coroutines.flow.Flow
import sg.com.selsadex.app.data.source.remote.ArticlePageBottomBannerResponse
import sg.com.selsadex.app.data.source.remote.MobileBannerResponse
import sg.com.selsadex.app.data.source.remote.NewsTickerResponse
import sg.com.selsadex.app.data.source.remote.Resource

interface ZaobaoApiRepository {
    fun getMobileBanners(): Flow<Resource<MobileBannerResponse>>
    fun getNewsTickers(): Flow<Resource<NewsTickerResponse>>
    fun getArticleBottomBanner(): Flow<Resource<ArticlePageBottomBannerResponse>>
}
