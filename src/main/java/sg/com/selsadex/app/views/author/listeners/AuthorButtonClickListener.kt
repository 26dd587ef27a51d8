/*
 * Turns author card clicks into app actions. Email and Twitter clicks open intents through the
 * injected ActivityLauncher. Only email clicks also send an analytics event carrying the author's
 * id and name. Tooltip requests run the creator's callback, which does nothing by default.
 */
package sg.com.selsadex.app.views.author.listeners

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.AuthorAnalyticManager
import sg.com.selsadex.appbt.views.author.AuthorViewModel
import sg.com.selsadex.appbt.views.author.OnAuthorClickListener
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.platformdata.models.cards.AuthorData

class AuthorButtonClickListener(
    private val context: Context,
    viewModel: AuthorViewModel,
    private val showFollowedAuthorTooltipCallback: () -> Unit = {}
) : OnAuthorClickListener, KoinComponent {
    private val activityLauncher: ActivityLauncher by inject()
    private val authorAnalyticManager: AuthorAnalyticManager by inject()

    override fun emailClicked(author: AuthorData) {
        activityLauncher.launchEmailIntent(context, author.email)
        authorAnalyticManager.sendEmailClickEvent(author.id, author.name)
    }

    override fun showFollowedAuthorTooltip() {
        showFollowedAuthorTooltipCallback()
    }

    override fun twitterClicked(author: AuthorData) {
        // Only one leading "@" is removed, so "@abc" becomes "abc", and "abc" stays unchanged.
        activityLauncher.launchTwitterIntent(context, author.twitter.removePrefix("@"))
    }
}
