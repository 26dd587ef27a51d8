/*
 * Opens the view model's article URL in a browser through a Koin-injected ActivityLauncher when
 * the view is clicked.
 */
package sg.com.selsadex.app.views.details.listeners

import android.content.Context
import android.view.View
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewModel

class DetailsOpenInBrowserClickListener(private val context: Context, private val viewModel: ArticleDetailsFragmentViewModel) : View.OnClickListener,
        KoinComponent {

    private val activityLauncher: ActivityLauncher by inject()

    override fun onClick(v: View?) {
       // The URL is read at click time, so a URL set after the listener is attached is used; a
       // null URL makes the click do nothing.
       val articleUrl = viewModel.articleUrl
       if (articleUrl != null){
           activityLauncher.launchBrowser(context, articleUrl)
       }
    }
}
