/*
 * Answers a tap on the reader club entry point by sending an analytics click event and then
 * opening a fixed reader club address through InAppNavigationRuleUseCase. loginManager is taken by
 * the constructor but kept in no field.
 */
package sg.com.selsadex.app.views.bnavigation.account.listeners

import org.koin.core.component.KoinComponent
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.domains.analytics.ZBReaderClubAnalyticManager
import sg.com.selsadex.app.views.webView.zbbrowser.InAppNavigationRuleUseCase
import sg.com.selsadex.loginmodule.LoginManager

class ReaderClubListener(
    private val baseFragment: BaseFragment,
    private val zbReaderClubAnalyticManager: ZBReaderClubAnalyticManager,
    loginManager: LoginManager,
    private val inAppNavigationRuleUseCase: InAppNavigationRuleUseCase
) : OnReaderClubListener, KoinComponent {

    override fun readerClubEntryPointClicked() {
        // When the fragment has no context, for example when it is not attached, nothing happens:
        // neither the event nor the navigation.
        baseFragment.context?.apply {
            zbReaderClubAnalyticManager.sendReaderClubBarClickEvent()
            // The context comes first and the fixed address second; what happens to that address
            // is left to the use case.
            inAppNavigationRuleUseCase.navigate(
                this,
                "https://reader-club.example/club?platform=android"
            )
        }
    }
}
