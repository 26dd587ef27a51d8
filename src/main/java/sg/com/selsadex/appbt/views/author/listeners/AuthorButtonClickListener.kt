/*
 * Routes author contact and follow actions from the author UI. Email and Twitter clicks open
 * external intents through the injected ActivityLauncher, while follow, unfollow and LinkedIn
 * clicks are handed to AuthorViewModel. The position-based overloads first look up the card item
 * at that index from the view model, and do nothing when the item or its author data is null. Only
 * the AuthorData email click also reports an analytics event, sending the author's id and name.
 */
package sg.com.selsadex.appbt.views.author.listeners

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.views.AuthorAnalyticManager
import sg.com.selsadex.appbt.views.author.AuthorViewModel
import sg.com.selsadex.appbt.views.author.OnAuthorClickListener
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.platformdata.models.cards.AuthorData

/**
 * author button click listener which will handle the contact options clicks
 */
class AuthorButtonClickListener(
    private val context: Context,
    private val viewModel: AuthorViewModel,
    private val followedAuthorTooltipCallback: () -> Unit = {}
) : OnAuthorClickListener, KoinComponent {
    // Both dependencies are resolved lazily from Koin on first use, so the Koin graph must provide
    // ActivityLauncher and AuthorAnalyticManager by the time of the first click.
    private val activityLauncher: ActivityLauncher by inject()
    private val authorAnalyticManager: AuthorAnalyticManager by inject()

    override fun emailClicked(author: AuthorData) {
        activityLauncher.launchEmailIntent(context, author.email)
        authorAnalyticManager.sendEmailClickEvent(
            authorId = author.id,
            authorName = author.name
        )
    }

    override fun onFollowClicked(authorData: AuthorData) {
        viewModel.followClicked(authorData)
    }

    override fun onUnfollowClicked(authorData: AuthorData) {
        viewModel.unfollowClicked(authorData)
    }

    // removePrefix strips a single leading @, so "@abc" becomes "abc" while "abc" is left
    // unchanged.
    override fun twitterClicked(author: AuthorData) {
        activityLauncher.launchTwitterIntent(
            context,
            author.twitter.removePrefix("@")
        )
    }

    override fun twitterClicked(position: Int) {
        viewModel.getCardItem(position)?.authorData?.let {
            activityLauncher.launchTwitterIntent(
                context,
                it.twitter.removePrefix("@")
            )
        }
    }

    override fun emailClicked(position: Int) {
        viewModel.getCardItem(position)?.authorData?.let {
            activityLauncher.launchEmailIntent(
                context,
                it.email
            )
        }
    }

    override fun linkedInClicked(position: Int) {
        viewModel.linkedIn(context, position)
    }

    override fun showFollowedAuthorTooltip() {
        // Runs a no-op lambda when the constructor argument was omitted.
        followedAuthorTooltipCallback()
    }
}
