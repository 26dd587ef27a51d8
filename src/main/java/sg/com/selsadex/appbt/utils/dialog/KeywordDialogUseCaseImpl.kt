package sg.com.selsadex.appbt.utils.dialog

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.keywords.listeners.KeywordItemClickListener

/**
 * Shows the keyword limit and keyword subscribe dialogs of a screen that follows keywords (the
 * listener), in a compose view added once to the activity's content.
 */
class KeywordDialogUseCaseImpl(
    private val activity: FragmentActivity,
    private val keywordItemClickListener: KeywordItemClickListener
) : KeywordDialogUseCase, KoinComponent {

    private val activityLauncher: ActivityLauncher by inject()
    private val dialogController by lazy {
        AppCustomDialogController().also {
            val composeView = ComposeView(activity)
            activity.findViewById<ViewGroup>(android.R.id.content).addView(composeView)
            it.setupAppDialog(composeView)
        }
    }

    override fun showKeywordLimitDialog(keywordLimit: Int, pageName: String) {
        dialogController.showAppDialog(
            CustomDialogType.KeywordLimit(keywordLimit, onEditKeywords = {}, onClose = {}),
            activity.supportFragmentManager
        )
    }

    override fun showKeywordSubscribeDialog(keywordLimit: Int, pageName: String) {
        dialogController.showAppDialog(
            CustomDialogType.KeywordSubscribe(
                keywordLimit,
                onSubscribe = { activityLauncher.launchInAppPurchaseProductList(activity, KEYWORD_SUBSCRIBE_SOURCE) },
                onClose = {}
            ),
            activity.supportFragmentManager
        )
    }

    private companion object {
        /** The product list's source code for keyword subscriptions, as the keyword settings send it. */
        const val KEYWORD_SUBSCRIBE_SOURCE = 212
    }
}
