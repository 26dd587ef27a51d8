/*
 * Builds the spoken text for an article and drives a TextToSpeech engine with it. The text is the
 * headline, an optional author line and the body's plain text. startTTS looks the article up in
 * detailMap, applies the saved speed from account settings, then echoes the text under the
 * article's document id. Playback status is exposed as the engine's own LiveData.
 */
package sg.com.selsadex.app.views.details.usecases

import androidx.lifecycle.MutableLiveData
import org.jsoup.Jsoup
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.platformdata.models.network.ArticleDetail
import sg.com.selsadex.texttospeech.TextToSpeech
import sg.com.selsadex.texttospeech.external.TTSStatus

open class TextToSpeechUseCaseImpl(
    private val loginManager: LoginManager,
    private val accountSettingsUseCase: AccountSettingsUseCase,
    private val textToSpeech: TextToSpeech
) : BaseArticleUseCaseImpl(), TextToSpeechUseCase {

    companion object {}

    /**
     * Reads the stored speed setting. updateTTSSpeed only changes the engine and does not write
     * the setting back, so the next startTTS resets the engine to this stored value.
     */
    override fun getTTSSpeed(): Float {
        return accountSettingsUseCase.textToSpeechValue
    }

    override fun updateTTSSpeed(rate: Float) {
        textToSpeech.setSpeed(rate)
    }

    override fun getTextToSpeechContent(detail: ArticleDetail): String {
        val title = detail.headline
        // With authors named A and B this gives a line separator, " by A, B ", then another
        // separator. With no authors the part is empty, so the headline runs straight into the
        // body text.
        val author = if (detail.authors.isNotEmpty()) {
            val authors = detail.authors.map {
                it.name
            }
            "${System.getProperty("line.separator")} by ${authors.joinToString(", ")} ${System.getProperty("line.separator")}"
        } else {
            ""
        }

        // Logged-out readers of paid articles only get the preview read out
        val itemBody = if (detail.isPaid && loginManager.userSession.isUserLogout) {
            detail.contentPreview
        } else {
            detail.body
        }
        // Parses the chosen HTML and drops every div with class oembed so embedded content is not
        // read out. Only the remaining text is kept.
        val document = Jsoup.parse(itemBody)
        val oEmbedTag = document.select("div.oembed")
        oEmbedTag.remove()
        val content = document.text()
        return StringBuilder(title).append(author).append(content).toString()
    }

    override fun isTextToSpeechAllowed(articleDetail: ArticleDetail): Boolean {
        return true
    }

    override fun startTTS(articleId: String, index: Int) {
        val articleDocumentId = getArticleDocumentId(articleId)
        // If the id has no entry in detailMap, nothing is spoken and no error is raised.
        val articleDetail = detailMap[articleDocumentId]

        articleDetail?.let {
            // Speed is set before echoText so each playback starts at the saved rate.
            textToSpeech.setSpeed(accountSettingsUseCase.textToSpeechValue)
            textToSpeech.echoText(getTextToSpeechContent(it), articleDocumentId)
        }
    }

    override fun startTTS(articleDetail: ArticleDetail, index: Int) {
        // Only the detail's documentId is used here; the spoken text comes from whatever detailMap
        // holds for that id.
        startTTS(articleDetail.documentId, index)
    }

    override fun stopTTS() {
        textToSpeech.stop()
    }

    override fun getTTSStatus(): MutableLiveData<TTSStatus> {
        return textToSpeech.statusLiveData
    }
}
