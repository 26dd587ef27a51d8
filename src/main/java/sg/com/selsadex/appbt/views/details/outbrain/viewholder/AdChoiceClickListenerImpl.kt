/*
 * Handles an ad-choices tap by asking the article view model for the click URL at that position
 * and opening it in a browser through the injected activity launcher.
 */
package sg.com.selsadex.appbt.views.details.outbrain.viewholder

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewModel

class AdChoiceClickListenerImpl(
    private val context: Context,
    private val viewModel: ArticleDetailsFragmentViewModel
) : AdChoiceClickListener, KoinComponent {
    /**
     * Resolved from Koin on first use, not when the listener is built.
     */
    private val activityLauncher by inject<ActivityLauncher>()
    override fun onAdChoiceClick(position: Int) {
        activityLauncher.launchBrowser(context, viewModel.getAdChoiceClickUrl(position))
    }
}
