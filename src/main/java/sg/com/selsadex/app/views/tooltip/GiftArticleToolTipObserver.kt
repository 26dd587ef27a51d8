/*
 * Shows the gift article tooltip once, on the first Enabled button state, and uses a stored
 * preference to remember that it has been shown.
 */
package sg.com.selsadex.app.views.tooltip

import androidx.lifecycle.Observer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.domains.usecases.GiftArticlePreferenceUseCase
import sg.com.selsadex.app.views.details.ArticleDetailsActivityView
import sg.com.selsadex.app.views.details.ButtonActionStates

class GiftArticleToolTipObserver(
    private val rootView: ArticleDetailsActivityView
): Observer<ButtonActionStates>, KoinComponent {

    private val preferenceUseCase: GiftArticlePreferenceUseCase by inject()

    override fun onChanged(state: ButtonActionStates) {
        // The shown flag is written before the tooltip is shown, so a repeated Enabled emission
        // does not show it a second time.
        if (state is ButtonActionStates.Enabled && !preferenceUseCase.getToolTipShownStatus()) {
            preferenceUseCase.setToolTipShownStatus(true)
            rootView.showGiftArticleTooltip()
        }
    }


}
