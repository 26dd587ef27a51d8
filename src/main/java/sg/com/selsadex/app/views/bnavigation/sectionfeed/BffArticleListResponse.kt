package sg.com.selsadex.app.views.bnavigation.sectionfeed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import org.koin.java.KoinJavaComponent
import sg.com.selsadex.app.data.repository.ArticleRepository
import sg.com.selsadex.app.data.source.remote.ArticleListingResponse
import sg.com.selsadex.app.data.source.remote.Data
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.usecase.cards.SectionFeedResponseMasseuse

/**
 * One page of a BFF listing (a keyword's, a byline's or a section path's articles) as the section feed reads it,
 * made from the ArticleListingResponse that the BFF answers with.
 */
class BffArticleListResponse(val bffArticleListData: BffArticleListData?)

/**
 * The page's cards and, when the BFF gives them, its paging.
 */
class BffArticleListData(val articleList: List<Data>, val paginate: BffArticleListPaginate?)

/**
 * nextPage is the BFF's next-page parameter ("" on the last page), pageNumber the page answered, totalSize the
 * number of pages.
 */
class BffArticleListPaginate(val nextPage: String, val pageNumber: Int, val totalSize: Int)

fun ArticleListingResponse.toBffArticleListResponse() = BffArticleListResponse(
    BffArticleListData(data, pagination?.let { BffArticleListPaginate(it.nextPageParameter, it.current, it.total) })
)

fun SectionFeedResponseMasseuse.loadBffArticleListingByKeyword(keyword: String, nextPageParams: String) =
    bffArticleListing { getArticleListByKeyword(keyword, nextPageParams) }

fun SectionFeedResponseMasseuse.loadBffArticleListingByAuthorName(authorName: String, nextPageParams: String) =
    bffArticleListing { getArticleListByByline(authorName, nextPageParams) }

fun SectionFeedResponseMasseuse.loadNonHomePageWithBFF(path: String, nextPageParams: String) =
    bffArticleListing { getArticleListByPath(path, nextPageParams) }

/**
 * Each answered page as a BffArticleListResponse; a failed call is handed on as its Throwable, the other value that
 * the section feed's listing handler reads.
 */
@Suppress("UNCHECKED_CAST")
private fun bffArticleListing(
    listing: ArticleRepository.() -> Flow<Resource<ArticleListingResponse>>
): Flow<BffArticleListResponse> =
    KoinJavaComponent.get<ArticleRepository>(ArticleRepository::class.java).listing().mapNotNull { resource ->
        when (resource) {
            is Resource.Success -> resource.data?.toBffArticleListResponse()
            is Resource.Error -> resource.throwable ?: Exception(resource.message)
            is Resource.Loading -> null
        }
    } as Flow<BffArticleListResponse>
