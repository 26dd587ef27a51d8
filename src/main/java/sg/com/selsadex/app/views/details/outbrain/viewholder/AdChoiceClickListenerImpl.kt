/*
 * Opens a tapped row's disclosure link in a browser, and gets that link from the view model by
 * position.
 */
package sg.com.selsadex.app.views.details.outbrain.viewholder

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewModel

class AdChoiceClickListenerImpl(
  val context: Context,
  val viewModel: ArticleDetailsFragmentViewModel
) : KoinComponent, AdChoiceClickListener {
  /**
   * Koin injects this lazily, so it is resolved on the first click.
   */
  val launcher: ActivityLauncher by inject()

  override fun onAdChoiceClick(position: Int) {
    val url = viewModel.getAdChoiceClickUrl(position)
    launcher.launchBrowser(context, url)
  }

}
