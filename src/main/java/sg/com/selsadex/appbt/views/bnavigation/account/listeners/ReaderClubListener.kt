/*
 * Handles a reader club click by sending an analytics event and then opening the club page in a
 * web view titled with the reader club label.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.listeners

import org.koin.core.component.KoinComponent
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.domains.analytics.ZBReaderClubAnalyticManager
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.loginmodule.LoginManager

class ReaderClubListener(
    private val baseFragment: BaseFragment,
    private val zbReaderClubAnalyticManager: ZBReaderClubAnalyticManager,
    private val loginManager: LoginManager,
    private val webViewUtil: WebViewUtil
) : OnReaderClubListener,
    KoinComponent {

    override fun readerClubEntryPointClicked() {
        // A null context means the fragment is detached, so the method returns before the
        // analytics event and no click is logged.
        val context = baseFragment.context ?: return
        zbReaderClubAnalyticManager.sendReaderClubBarClickEvent()
        Utils.launchWebView(
            context,
            loginManager,
            "https://www.publisher.example/club?platform=android",
            webViewUtil,
            context.getString(R.string.label_reader_club)
        )
    }
}
