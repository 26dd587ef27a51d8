/*
 * Implements OnViewListener by sending each article-screen event either to
 * ArticleDetailsFragmentViewModel or to an external app through ActivityLauncher. Scroll-end,
 * banner and author-profile events go to the view model. Twitter, author email and feedback open
 * intents. The launcher, login, storage and push objects come lazily from Koin on first use, so
 * Koin must already be started when one of those events arrives.
 */
package sg.com.selsadex.app.views.details.fragments.listeners

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.R
import sg.com.selsadex.app.domains.push.PushDataManager
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewModel
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.platformdata.models.network.Author

class FragmentViewListener(private val context: Context, private val viewModel: ArticleDetailsFragmentViewModel) : OnViewListener, KoinComponent {

    private val activityLauncher: ActivityLauncher by inject()
    private val loginManager: LoginManager by inject()
    private val storageProvider: StorageProvider by inject()
    private val pushDataManager: PushDataManager by inject()

    override fun articlePageBottomBannerClicked(clickUrl: String) {
        viewModel.articlePageBottomBannerClicked(clickUrl)
    }

    override fun authorClicked(author: Author) {
        viewModel.authorClicked(context, author)
    }

    override fun twitterClicked(author: Author) {
        // Only a leading @ is stripped, so a handle such as @name is passed as name. A handle
        // without @ is passed unchanged.
        activityLauncher.launchTwitterIntent(context, author.twitter.removePrefix("@"))
    }

    override fun emailClicked(author: Author) {
        activityLauncher.launchEmailIntent(context, author.email)
    }

    override fun feedbackClicked() {
        // The body is built at click time from the current login, push and stored data.
        val feedbackEmailBody = Utils.getFeedbackEmailBodyTemplate(
            loginManager,
            pushDataManager,
            storageProvider
        )
        // The recipients and subject come from string resources, so they can change per build or
        // locale without code changes.
        activityLauncher.launchEmailIntent(
            context,
            context.getString(R.string.settings_email_feedback_recipients),
            context.resources.getString(R.string.cs_email_subject),
            feedbackEmailBody
        )
    }

    override fun endOfArticlePage() {
        viewModel.endOfArticlePage()
    }

    override fun endOfArticleNativeBody() {
        viewModel.endOfArticleNativeBody()
    }
}
