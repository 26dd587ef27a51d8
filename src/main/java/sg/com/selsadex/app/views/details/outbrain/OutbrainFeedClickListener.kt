/*
 * Handles a tap on a recommendation in the feed. It looks up the recommendation by list position
 * through the view model and builds an ArticleDetail from its author, content, publish time and
 * paid flag. It then opens the recommendation's Outbrain URL: paid items go to the browser, and
 * free items go through a deep link.
 */
package sg.com.selsadex.app.views.details.outbrain

import android.content.Context
import com.outbrain.OBSDK.Outbrain
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.utils.DeepLinkUtils
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.ArticleDetailsAnalyticManager
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewModel
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.platformdata.models.network.ArticleDetail
import sg.com.selsadex.platformdata.models.network.Author
import java.util.concurrent.TimeUnit

class OutbrainFeedClickListener(
    private val context: Context,
    private val viewModel: ArticleDetailsFragmentViewModel
): OutbrainClickListener, KoinComponent {
    private val activityLauncher: ActivityLauncher by inject()
    private val deepLinkUtils: DeepLinkUtils by inject()
    private val analyticManager: ArticleDetailsAnalyticManager by inject()

    override fun onOutbrainFeedClick(position: Int) {
        val recommended = viewModel.getOBRecommended(position)
        // A position with no recommendation, such as a header row or an index out of range, ends
        // the click here without any navigation.
        if (recommended == null) return
        // The publish date is converted from milliseconds to whole seconds, so 1,700,000,001,500
        // ms becomes 1,700,000,001 s; a missing date gives 0.
        val dateTimeSeconds = recommended.publishDate?.let { TimeUnit.MILLISECONDS.toSeconds(it.time) } ?: 0L
        
        val data = ArticleDetail(
            authors = listOf(Author(fullName = recommended.author)),
            body = recommended.content!!,
            dateTime = dateTimeSeconds,
            isPremium = recommended.isPaid
        )
        // Only the deep link path receives the prebuilt ArticleDetail and the
        // content-recommendation source value; the browser path gets only the URL.
        if (recommended.isPaid) {
            activityLauncher.launchBrowser(context, Outbrain.getUrl(recommended))
        } else {
            deepLinkUtils.launchDeepLink(context, Outbrain.getUrl(recommended), From.CONTENT_RECOMMENDATION.value, data)
        }
    }
}
