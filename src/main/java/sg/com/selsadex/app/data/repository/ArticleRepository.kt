/*
 * Declares the article listing sources, each returning a flow of Resource-wrapped listing
 * responses, paged by an opaque next-page string.
 */
package sg.com.selsadex.app.data.repository

import kotlinx.coroutines.flow.Flow
import sg.com.selsadex.app.data.source.remote.ArticleListingResponse
import sg.com.selsadex.app.data.source.remote.Resource

interface ArticleRepository {
    /**
     * The empty nextPageParams default asks for the first page; getShortVideoList has no default,
     * so its callers must pass one.
     */
    fun getArticleListByPath(path: String, nextPageParams: String = ""): Flow<Resource<ArticleListingResponse>>
    fun getArticleListByByline(byline: String, nextPageParams: String = ""): Flow<Resource<ArticleListingResponse>>
    fun getArticleListByKeyword(keyword: String, nextPageParams: String = ""): Flow<Resource<ArticleListingResponse>>
    fun getShortVideoList(pinId: String, nextPageParams: String): Flow<Resource<ArticleListingResponse>>
}
