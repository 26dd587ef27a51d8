/*
 * Declares text-to-speech control for article details. Reading can start from a detail or an
 * article id at an index, which defaults to 0. The interface also covers stopping, the speech
 * rate, status observed through LiveData, and whether an article is eligible.
 */
package sg.com.selsadex.app.views.details.usecases

import androidx.lifecycle.LiveData
import sg.com.selsadex.platformdata.models.network.ArticleDetail
import sg.com.selsadex.texttospeech.external.TTSStatus

interface TextToSpeechUseCase : BaseArticleUseCase {
    fun startTTS(articleDetail: ArticleDetail, index: Int = 0)

    fun stopTTS()

    fun getTTSSpeed(): Float

    fun updateTTSSpeed(rate: Float)

    fun getTTSStatus(): LiveData<TTSStatus>

    fun getTextToSpeechContent(detail: ArticleDetail): String

    fun startTTS(articleId: String, index: Int = 0)

    fun isTextToSpeechAllowed(articleDetail: ArticleDetail): Boolean
}
