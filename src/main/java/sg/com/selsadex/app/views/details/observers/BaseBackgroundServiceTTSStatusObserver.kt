/*
 * Starts the background service notification when text-to-speech playback begins. It looks up the
 * article by the status tag and derives a title, a plain-text body and an image URL for it. Every
 * other status is ignored.
 */
package sg.com.selsadex.app.views.details.observers

import android.content.Context
import androidx.lifecycle.Observer
import org.jsoup.Jsoup
import sg.com.selsadex.app.utils.service.OnClearFromRecentService
import sg.com.selsadex.app.utils.service.ServiceBindManager
import sg.com.selsadex.app.views.details.usecases.ArticleManagementUseCase
import sg.com.selsadex.texttospeech.external.TTSStatus

internal abstract class BaseBackgroundServiceTTSStatusObserver(
    private val context: Context,
    private val articleManagementUseCase: ArticleManagementUseCase,
    private val serviceBindManager: ServiceBindManager<OnClearFromRecentService>
) : Observer<TTSStatus> {
    override fun onChanged(status: TTSStatus) {
        when (status) {
            is TTSStatus.Start -> {
                val articleId = status.tag
                // If no article is found for the tag, the service still starts, with an empty
                // title, body and image URL.
                val articleDetail = articleManagementUseCase.getArticleDetail(articleId = articleId)
                val storyTitle = articleDetail?.headline ?: ""
                val storyBody = articleDetail?.let {
                    // Jsoup parses the HTML body and keeps only its text, which becomes the
                    // notification subtitle.
                    Jsoup.parse(articleDetail.body).text()
                } ?: ""
                val storyImageUrl =
                    articleDetail?.let {
                        // Only the first image is used: medium if not blank, otherwise thumbnail
                        // if not blank, otherwise url as it is, even when that is blank.
                        if (articleDetail.images.isNotEmpty()) {
                            val image = articleDetail.images[0]
                            if (image.medium.isNotBlank()) {
                                image.medium
                            } else if (image.thumbnail.isNotBlank()) {
                                image.thumbnail
                            } else {
                                image.url
                            }
                        } else {
                            ""
                        }
                    } ?: ""
                OnClearFromRecentService.startService(
                    context = context,
                    title = storyTitle,
                    subtitle = storyBody,
                    imageUrl = storyImageUrl,
                    serviceBindManager = serviceBindManager
                )
            }
            else -> Unit
        }
    }
}
