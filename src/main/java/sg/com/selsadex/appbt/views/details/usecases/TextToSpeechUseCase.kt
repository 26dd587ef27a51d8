/*
 * Contract for reading articles aloud: building the spoken text, starting by id or by detail,
 * stopping, adjusting speed and exposing playback status as LiveData.
 */
package sg.com.selsadex.appbt.views.details.usecases

import androidx.lifecycle.LiveData
import sg.com.selsadex.appbt.model.ArticleDetail
import sg.com.selsadex.texttospeech.external.TTSStatus

interface TextToSpeechUseCase: BaseArticleUseCase {
    fun getTTSStatus(): LiveData<TTSStatus>
    fun getTextToSpeechContent(detail: ArticleDetail): String
    fun startTTS(articleId: String, index: Int = 0)
    fun startTTS(articleDetail: ArticleDetail, index: Int = 0)
    fun stopTTS()
    fun updateTTSSpeed(rate: Float)
    fun getTTSSpeed(): Float
    fun isTextToSpeechAllowed(articleDetail: ArticleDetail): Boolean
}
