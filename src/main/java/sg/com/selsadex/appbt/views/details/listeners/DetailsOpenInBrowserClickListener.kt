/*
 * Opens the current article in a browser when the view is clicked, reading the URL from the
 * details view model at click time.
 */
package sg.com.selsadex.appbt.views.details.listeners

import android.content.Context
import android.view.View
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewModel

class DetailsOpenInBrowserClickListener(
    private val context: Context,
    private val viewModel: ArticleDetailsFragmentViewModel,
) : View.OnClickListener, KoinComponent {
    private val activityLauncher: ActivityLauncher by inject()

    override fun onClick(v: View?) {
        // With no article URL the click does nothing; the elvis return only exits early.
        viewModel.articleUrl?.let { url ->
            activityLauncher.launchBrowser(context, url)
        } ?: return
    }
}
