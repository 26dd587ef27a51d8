/*
 * Plays articles through PodcastPlayHandler instead of the speech engine: both startTTS overloads
 * build a PodcastData of TTS type, carrying text from the inherited getTextToSpeechContent, and
 * pass it to play. The id overload looks the detail up in detailMap and does nothing when it is
 * absent; the detail overload uses the given detail directly.
 */
package sg.com.selsadex.appbt.views.details.usecases

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.ArticleDetail
import sg.com.selsadex.appbt.utils.LocaleManager
import sg.com.selsadex.appbt.utils.ZBDateUtil
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.podcast.data.model.PodcastType
import sg.com.selsadex.texttospeech.TextToSpeech

class ZbTextToSpeechUseCaseImpl(
    loginManager: LoginManager,
    accountSettingsUseCase: AccountSettingsUseCase,
    textToSpeech: TextToSpeech,
    private val podcastPlayHandler: PodcastPlayHandler,
) : TextToSpeechUseCaseImpl(loginManager, accountSettingsUseCase, textToSpeech) {

    private fun playAsPodcast(detail: ArticleDetail, index: Int) {
        // imageUrl falls back to an empty string when there are no images, and index is shifted by
        // one, so the default 0 is sent as 1.
        val data = PodcastData(
            id = detail.documentId,
            category = LocaleManager.getString(R.string.podcast_category_text_tts),
            title = detail.headline,
            imageUrl = if (detail.images.isNotEmpty()) detail.images.first().url else "",
            audioUrl = detail.audioUrl,
            articleUrl = detail.url,
            publishTime = ZBDateUtil.parseDateTime(detail.publishedTime),
            type = PodcastType.TTS.toValue(),
            article = getTextToSpeechContent(detail),
            index = index + 1
        )

        // Articles without full content have their url cleared before playback.
        if (!detail.isFullContent)
            data.url = ""

        podcastPlayHandler.play(data)
    }

    override fun startTTS(articleDetail: ArticleDetail, index: Int) {
        playAsPodcast(articleDetail, index)
    }

    override fun startTTS(articleId: String, index: Int) {
        val documentId = getArticleDocumentId(articleId)
        detailMap[documentId]?.let {
            playAsPodcast(it, index)
        }
    }

    /**
     * Every article is allowed, as in the parent.
     */
    override fun isTextToSpeechAllowed(articleDetail: ArticleDetail) = true
}
