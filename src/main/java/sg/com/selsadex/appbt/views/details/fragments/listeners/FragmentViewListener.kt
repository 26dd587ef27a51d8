/*
 * Routes user actions from the article details views. Author, follow, end-of-article and
 * related-content events are passed to ArticleDetailsFragmentViewModel, while email, Twitter and
 * feedback actions open external intents through the injected ActivityLauncher. Its collaborators
 * are resolved from Koin, so they must be registered before any handler that uses them runs.
 */
package sg.com.selsadex.appbt.views.details.fragments.listeners

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.push.PushDataManager
import sg.com.selsadex.appbt.model.Author
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewModel
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

class FragmentViewListener(private val context: Context,
                           private val viewModel: ArticleDetailsFragmentViewModel) :
        OnViewListener,
        KoinComponent {

    /**
     * Koin's inject is lazy, so each dependency is resolved on first access rather than at
     * construction.
     */
    private val activityLauncher by inject<ActivityLauncher>()
    /**
     * This dependency and the next two are used only by feedbackClicked, to fill the feedback
     * email body.
     */
    private val storageProvider by inject<StorageProvider>()
    private val loginManager by inject<LoginManager>()
    private val pushDataManager by inject<PushDataManager>()

    override fun authorClicked(author: Author) {
        viewModel.authorClicked(context, author)
    }

    override fun emailClicked(author: Author) {
        activityLauncher.launchEmailIntent(context, author.email)
    }

    override fun twitterClicked(author: Author) {
        // removePrefix strips one leading "@", so "@news" becomes "news", and a handle without it
        // is passed unchanged.
        activityLauncher.launchTwitterIntent(context, author.twitter.removePrefix("@"))
    }

    override fun followClicked(author: Author) {
        viewModel.followClicked(author)
    }

    override fun unfollowClicked(author: Author) {
        viewModel.unfollowClicked(author)
    }

    override fun endOfArticle() {
        viewModel.endOfArticle()
    }

    override fun outbrainLoad(articleUrl: String) {
        viewModel.loadOutbrainArticles(articleUrl)
    }

    override fun feedbackClicked() {
        // The body is built from the current login, push and storage state, so it reflects the
        // moment of the tap.
        val feedbackBody = Utils.getFeedbackEmailBodyTemplate(
            loginManager,
            pushDataManager,
            storageProvider
        )
        // The recipient list comes from string resources, and the subject is read from the same
        // resources.
        activityLauncher.launchEmailIntent(
            context = context,
            emailAddressList = context.getString(
                R.string.settings_email_feedback_recipients
            ),
            subject = context.resources.getString(R.string.cs_email_subject),
            body = feedbackBody
        )
    }
}
