/*
 * Extends WebViewCallback so that login and subscribe requests from a web view reach the host
 * screen. The activity and fragment are held only through weak references, so each action quietly
 * does nothing once its host has been collected. Login goes through the inherited loginManager,
 * with a Koin-injected response handler and mailing data built from string resources. Subscribe is
 * passed to a Koin listener chosen by name.
 */
package sg.com.selsadex.app.views.details.listeners

import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewModel
import sg.com.selsadex.app.views.details.fragments.listeners.SubscribeClickListener
import sg.com.selsadex.app.views.login.DetailsLoginWebLoginResponseHandler
import sg.com.selsadex.app.views.webView.WebViewCallback
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.MailingData

class ArticleDetailsWebViewCallback(
    componentActivity: ComponentActivity,
    baseFragment: BaseFragment,
    val viewModel: ArticleDetailsActivityViewModel
) : WebViewCallback(baseFragment), KoinComponent {

    private val activityRef = WeakReference<ComponentActivity>(componentActivity)
    private val fragmentRef = WeakReference<BaseFragment>(baseFragment)
    /**
     * Both injected collaborators get this callback as a Koin parameter and are created lazily, on
     * first use.
     */
    private val loginResponseHandler: DetailsLoginWebLoginResponseHandler by inject(parameters = { parametersOf(this) })
    private val subscribeClickListener: SubscribeClickListener by inject(
        named("ArticleWebViewSubscribeClickListener"),
        parameters = { parametersOf(this) }
    )

    /**
     * Skipped once the activity reference has cleared; otherwise the three strings are read at
     * click time.
     */
    override fun openLoginView(showSignup: Boolean) {
        activityRef.get()?.let { activity ->
            loginManager.handleLoginClick(
                activity,
                loginResponseHandler,
                showSignup,
                MailingData(
                    activity.baseContext.resources.getString(R.string.cs_email_recipients),
                    activity.baseContext.resources.getString(R.string.cs_email_subject),
                    activity.baseContext.resources.getString(R.string.comscore_app_name),
                )
            )
        }
    }

    override fun openSubscribePage() {
        fragmentRef.get()?.let { subscribeClickListener.onSubscribeClicked(it) }
    }
}
