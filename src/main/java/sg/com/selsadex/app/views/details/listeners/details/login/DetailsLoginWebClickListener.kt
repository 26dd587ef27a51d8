/*
 * Starts the login flow through an injected LoginManager when the details login button is clicked.
 * It passes a response handler built with the view model, plus mailing details read from string
 * resources.
 */
package sg.com.selsadex.app.views.details.listeners.details.login

import androidx.fragment.app.FragmentActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewModel
import sg.com.selsadex.app.views.login.DetailsLoginWebLoginResponseHandler
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.MailingData

internal class DetailsLoginWebClickListener(
    fragment: BaseFragment,
    private val viewModel: ArticleDetailsActivityViewModel
) : BaseDetailsLoginClickListener(fragment), KoinComponent {

    /**
     * Resolved from Koin only on first access, inside the click handler, not at construction.
     */
    private val loginManagerLazy: Lazy<LoginManager> = inject()

    /**
     * The view model is handed to the handler's Koin definition as a parameter when the handler is
     * first resolved.
     */
    private val loginResponseHandlerLazy: Lazy<DetailsLoginWebLoginResponseHandler> =
        inject { parametersOf(viewModel) }

    override fun handleLoginClick(fragmentActivity: FragmentActivity) {
        val loginManager = loginManagerLazy.value
        val loginResponseHandler = loginResponseHandlerLazy.value
        // The recipient, subject and app name strings are read from the activity's base context
        // resources again on every click.
        loginManager.handleLoginClick(
            componentActivity = fragmentActivity,
            callback = loginResponseHandler,
            mailingData = MailingData(
                recipient = fragmentActivity.baseContext.resources.getString(R.string.cs_email_recipients),
                subject = fragmentActivity.baseContext.resources.getString(R.string.cs_email_subject),
                appName = fragmentActivity.baseContext.resources.getString(R.string.comscore_app_name)
            )
        )
    }
}
