package sg.com.selsadex.appbt.views.details.usecases

import sg.com.selsadex.appbt.model.ArticleDetail

abstract class BaseArticleUseCaseImpl : BaseArticleUseCase {

    // Map to get Article Url by using article documentId
    val urlMap = HashMap<String, String>()

    // Map to get ArticleDetail object by using article documentId
    val detailMap = HashMap<String, ArticleDetail>()

    // Map to get article documentId by using article id
    private val mDocumentIdMap = HashMap<String, String>()

    /**
     * The id is first resolved to its document id, so callers can pass either a mapped article id
     * or the document id itself.
     */
    override fun getArticleDetail(articleId: String): ArticleDetail? {
        return detailMap[getArticleDocumentId(articleId)]
    }

    // Falls back to the given id when no document id was mapped for it
    fun getArticleDocumentId(articleId: String): String {
        return mDocumentIdMap[articleId] ?: articleId
    }

    /**
     * documentId is the key for both detail and URL. A later mapArticleUrl call under the same id
     * replaces this URL.
     */
    override fun mapArticle(articleId: String, articleDetail: ArticleDetail) {
        mDocumentIdMap[articleId] = articleDetail.documentId
        detailMap[articleDetail.documentId] = articleDetail
        urlMap[articleDetail.documentId] = articleDetail.url
    }

    override fun mapArticleUrl(articleId: String, articleUrl: String) {
        urlMap[articleId] = articleUrl
    }
}
