/*
 * Replaces direct speech playback with podcast playback. startTTS, by id or by detail, wraps the
 * article's speech text in a TTS-type PodcastData item and hands it to the PodcastPlayHandler. The
 * text still comes from the inherited getTextToSpeechContent, but the inherited TextToSpeech
 * engine and its speed setting are not used on this path.
 */
package sg.com.selsadex.app.views.details.usecases

import sg.com.selsadex.app.R
import sg.com.selsadex.app.utils.LocaleManager
import sg.com.selsadex.appbt.utils.ZBDateUtil
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayHandler
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.platformdata.models.cards.PodcastData
import sg.com.selsadex.platformdata.models.network.ArticleDetail
import sg.com.selsadex.podcast.data.model.PodcastType
import sg.com.selsadex.texttospeech.TextToSpeech

class ZbTextToSpeechUseCaseImpl(
    loginManager: LoginManager,
    accountSettingsUseCase: AccountSettingsUseCase,
    textToSpeech: TextToSpeech,
    private val podcastPlayHandler: PodcastPlayHandler
) : TextToSpeechUseCaseImpl(loginManager, accountSettingsUseCase, textToSpeech),
    TextToSpeechUseCase {

    private val accountSettings: AccountSettingsUseCase = accountSettingsUseCase

    override fun isTextToSpeechAllowed(articleDetail: ArticleDetail): Boolean {
        return true
    }

    override fun startTTS(articleId: String, index: Int) {
        val articleDocumentId = getArticleDocumentId(articleId)
        // An id missing from detailMap plays nothing.
        val articleDetail = detailMap[articleDocumentId]

        articleDetail?.let {
            playAsPodcast(it, index)
        }
    }

    // Plays the article's speech text through the podcast player
    fun playAsPodcast(articleDetail: ArticleDetail, index: Int) {
        // The category label comes from a localized string resource and is the same for every TTS
        // item.
        val podcastCategory = LocaleManager.getString(R.string.podcast_category_text_tts)

        // Only the first image is used; an article without images gets an empty image URL.
        val imageURL = if (articleDetail.images.isNotEmpty()) {
            val image = articleDetail.images.first()
            image.url
        } else {
            ""
        }
        // Episode numbers are one-based, so index 0 becomes episode 1. The content follows the
        // inherited paid-preview rule for logged-out users.
        val item = PodcastData(
            id = articleDetail.documentId,
            category = podcastCategory,
            title = articleDetail.headline,
            imageUrl = imageURL,
            audioUrl = articleDetail.audioUrl,
            url = articleDetail.url,
            publishedDate = ZBDateUtil.parseDateTime(articleDetail.publishedTime),
            podcastType = PodcastType.TTS.toValue(),
            content = getTextToSpeechContent(articleDetail),
            episode = index + 1
        )

        // Articles without full content get an empty url after construction, which relies on
        // PodcastData.url being mutable.
        if (!articleDetail.isFullContent) {
            item.url = ""
        }

        podcastPlayHandler.play(item)
    }

    override fun startTTS(articleDetail: ArticleDetail, index: Int) {
        // Unlike the id overload, this plays the given detail directly without looking it up in
        // detailMap.
        playAsPodcast(articleDetail, index)
    }
}
