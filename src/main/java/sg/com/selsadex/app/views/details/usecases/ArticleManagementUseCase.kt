/*
 * Joins article mapping, bookmarking, sharing, speech and subscribe-button checks into one
 * contract, plus a section title lookup.
 */
package sg.com.selsadex.app.views.details.usecases

interface ArticleManagementUseCase : BaseArticleUseCase, BookmarkArticleUseCase, ShareArticleUseCase, TextToSpeechUseCase, SubscribeButtonCTAUseCase {
    fun getSectionTitle(articleId: String): String
}
