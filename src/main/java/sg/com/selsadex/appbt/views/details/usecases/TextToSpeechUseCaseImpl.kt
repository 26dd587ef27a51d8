/*
 * Reads articles aloud through the TextToSpeech engine; startTTS by id looks the detail up in the
 * inherited detailMap, applies the saved speed, then passes the spoken text and document id to
 * echoText.
 */
package sg.com.selsadex.appbt.views.details.usecases

import org.jsoup.Jsoup
import sg.com.selsadex.appbt.model.ArticleDetail
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.texttospeech.TextToSpeech

open class TextToSpeechUseCaseImpl(
    private val loginManager: LoginManager,
    private val accountSettingsUseCase: AccountSettingsUseCase,
    private val textToSpeech: TextToSpeech
) : BaseArticleUseCaseImpl(),
    TextToSpeechUseCase {

    override fun getTextToSpeechContent(detail: ArticleDetail): String {
        val title = detail.headline
        val authors = detail.authors
        // Example: authors A and B add a line separator, " by A, B ", and another separator
        // between title and body; no authors adds nothing.
        val authorName = if (authors.isEmpty()) {
            ""
        } else {
            val authorNames = authors.map { it.name }
            System.getProperty("line.separator") + " by " + authorNames.joinToString(", ") + " " + System.getProperty("line.separator")
        }

        // Logged-out readers of paid articles only hear the preview
        val contentPreview =
            if (detail.isPaid && loginManager.userSession.isUserLogout) detail.contentPreview else detail.body
        val body = Jsoup.parse(contentPreview)
        // Embedded oembed blocks are removed before text() flattens the HTML, so their content is
        // not spoken.
        body.select("div.oembed").remove()

        return title + authorName + body.text()
    }

    override fun startTTS(articleId: String, index: Int) {
        val documentId = getArticleDocumentId(articleId)
        detailMap[documentId]?.let { it ->
            textToSpeech.setSpeed(accountSettingsUseCase.textToSpeechValue)
            textToSpeech.echoText(getTextToSpeechContent(it), documentId)
        }
    }

    override fun getTTSStatus() = textToSpeech.statusLiveData

    /**
     * The detail's documentId goes through the id overload, so the text comes from detailMap
     * rather than from the given detail.
     */
    override fun startTTS(articleDetail: ArticleDetail, index: Int) {
        startTTS(articleDetail.documentId, index)
    }

    override fun getTTSSpeed(): Float = accountSettingsUseCase.textToSpeechValue

    override fun isTextToSpeechAllowed(articleDetail: ArticleDetail) = true

    override fun stopTTS() {
        textToSpeech.stop()
    }

    /**
     * Changes only the engine speed, not the saved setting that getTTSSpeed returns and the next
     * startTTS reapplies.
     */
    override fun updateTTSSpeed(rate: Float) {
        textToSpeech.setSpeed(rate)
    }

    companion object
}
