/*
 * Groups the article, bookmark, share, text-to-speech and subscribe-button use cases behind one
 * interface.
 */
package sg.com.selsadex.appbt.views.details.usecases

interface ArticleManagementUseCase : BaseArticleUseCase, BookmarkArticleUseCase,
    ShareArticleUseCase, TextToSpeechUseCase, SubscribeButtonCTAUseCase {
    fun getSectionTitle(articleId: String): String
}
