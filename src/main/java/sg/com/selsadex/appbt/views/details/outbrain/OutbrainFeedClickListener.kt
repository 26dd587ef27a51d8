/*
 * Handles a tap on a recommendation card by looking the recommendation up in the view model and
 * opening it. Paid recommendations go straight to a browser at the provider's URL. Free ones go
 * through the deep-link handler, tagged as coming from content recommendations, together with a
 * minimal article detail built from the recommendation's author, content, paid flag and publish
 * time.
 */
package sg.com.selsadex.appbt.views.details.outbrain

import android.content.Context
import com.outbrain.OBSDK.Outbrain
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.model.ArticleDetail
import sg.com.selsadex.appbt.model.Author
import sg.com.selsadex.appbt.utils.DeepLinkUtils
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.details.ArticleDetailsAnalyticManager
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewModel

class OutbrainFeedClickListener(
    private val context: Context,
    private val viewModel: ArticleDetailsFragmentViewModel) : OutbrainClickListener, KoinComponent {
    val activityLauncher: ActivityLauncher by inject()
    val deepLinkUtils: DeepLinkUtils by inject()
    val analyticManager: ArticleDetailsAnalyticManager by inject()

    override fun onOutbrainFeedClick(position: Int) {
        // If the view model has no recommendation for this position, the tap does nothing.
        viewModel.getOBRecommended(position)?.let { obRecommended ->
            var createdAt = 0L
            // Without a publish date the creation time stays 0; otherwise, for example, 5000 ms
            // becomes 5 s.
            if (obRecommended.publishDate != null) {
                // Convert Milliseconds to Seconds.
                createdAt = TimeUnit.MILLISECONDS.toSeconds(obRecommended.publishDate.time)
            }

            // A single author entry that carries only the recommendation's author value, with the
            // other fields left null or 0.
            val list = listOf(
                Author(null,
                    null,
                    null,
                    0,
                    null,
                    obRecommended.author)
            )

            val articleDetail = ArticleDetail(
                metaAuthors = list,
                body_html = obRecommended.content,
                is_subscribe = obRecommended.isPaid,
                created_at = createdAt
            )

            // The article detail is built in both cases but is used only in the deep-link branch.
            if (obRecommended.isPaid)
                this.activityLauncher.launchBrowser(context, Outbrain.getUrl(obRecommended))
            else {
                deepLinkUtils.launchDeepLink(
                    this.context,
                    Outbrain.getUrl(obRecommended),
                    AnalyticManager.FROM.CONTENT_RECOMMENDATION.value,
                    articleDetail
                )
            }
        }
    }
}
