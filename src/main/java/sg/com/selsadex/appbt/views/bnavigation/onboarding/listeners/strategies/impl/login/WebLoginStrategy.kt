/*
 * Starts login from a fragment's host activity. It hands the injected LoginManager the activity,
 * an injected response handler, a remote-config flag and mailing data built from string resources.
 * Koin supplies the collaborators lazily on first use.
 */
package sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners.strategies.impl.login

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners.strategies.LoginStrategy
import sg.com.selsadex.appbt.views.login.WebLoginResponseHandler
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.MailingData

class WebLoginStrategy : LoginStrategy, KoinComponent {
    private val loginManager: LoginManager by inject()
    private val webLoginResponseHandler: WebLoginResponseHandler by inject()
    private val remoteConfigProvider: RemoteConfigProvider by inject()

    override fun execute(fragment: Fragment) {
        // When the fragment has no attached activity the whole call is a no-op, so no login
        // starts.
        fragment.activity?.takeIf { it is ComponentActivity }?.let { activity ->
            val enableQuotaExceeded = remoteConfigProvider.getBooleanValue("enable_quota_exceeded_screen")

            // All three strings come from the base context's resources and go in this order into
            // MailingData.
            val recipients = activity.baseContext.resources.getString(R.string.cs_email_recipients)
            val subject = activity.baseContext.resources.getString(R.string.cs_email_subject)
            val appName = activity.baseContext.resources.getString(R.string.comscore_app_name)
            val mailingData = MailingData(recipients, subject, appName)

            // The flag read above is passed as enableQuotaExceededScreen, so remote config decides
            // it on every call.
            loginManager.handleLoginClick(activity, webLoginResponseHandler, enableQuotaExceededScreen = enableQuotaExceeded, mailingData = mailingData)
        }
    }
}
