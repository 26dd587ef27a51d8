package sg.com.selsadex.app.views.details.usecases

import sg.com.selsadex.platformdata.models.network.ArticleDetail

/**
 * Keeps two lookups: article id to document id, and document id to detail. Details are stored only
 * by document id, so reads by article id go through getArticleDocumentId.
 */
abstract class BaseArticleUseCaseImpl : BaseArticleUseCase {
    /**
     * Article urls, keyed by article id or by document id.
     */
    val urlMap: HashMap<String, String> = HashMap()

    /**
     * Map containing details of articles
     */
    val detailMap: HashMap<String, ArticleDetail> = HashMap()

    /**
     * Maps article ids to the document ids of their article details.
     */
    private val documentIds = HashMap<String, String>()

    override fun mapArticle(articleId: String, articleDetail: ArticleDetail) {
        val documentId = articleDetail.documentId
        documentIds[articleId] = documentId
        detailMap[documentId] = articleDetail
        // urlMap mixes key kinds: document ids here, article ids in mapArticleUrl.
        urlMap[documentId] = articleDetail.url
    }

    override fun mapArticleUrl(articleId: String, articleUrl: String) {
        urlMap[articleId] = articleUrl
    }

    override fun getArticleDetail(articleId: String): ArticleDetail? {
        return detailMap[getArticleDocumentId(articleId)]
    }

    /**
     * Get documentId from articleId.
     * Returns articleId itself when no documentId is mapped to it.
     */
    fun getArticleDocumentId(articleId: String): String {
        // The fallback lets callers pass a document id directly.
        return documentIds[articleId] ?: articleId
    }
}
