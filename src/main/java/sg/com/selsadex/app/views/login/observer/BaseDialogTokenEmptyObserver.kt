package sg.com.selsadex.app.views.login.observer

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.Observer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.usecases.DialogTokenEmptyUseCase
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.bnavigation.menu.WebLogoutResponseHandler
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.dialogs.biometric.WebLoginBiometricDialogFactory

abstract class BaseDialogTokenEmptyObserver(
    private val context: Context,
    private val dialogFactory: WebLoginBiometricDialogFactory,
    private val webViewUtil: WebViewUtil,
    private val activityLauncher: ActivityLauncher
) : Observer<Boolean>, KoinComponent {

    val loginManager: LoginManager by inject()
    val dialogTokenEmptyUseCase: DialogTokenEmptyUseCase by inject()

    /**
     * Built on first show and reused for every later prompt. Its click and cancel handlers do
     * nothing.
     */
    private val tokenExpiredDialog: Dialog by lazy {
        dialogFactory.makeTokenExpiredDialog {}
    }

    /**
     * Only true triggers work. The day count is initialised before any logout. A logged-in user is
     * logged out before the prompt check.
     */
    override fun onChanged(expired: Boolean) {
        if (expired) {
            dialogTokenEmptyUseCase.initDayCount()
            if (loginManager.isUserLoggedIn()) {
                loginManager.logoutOAuthUser(
                    Utils.getDeviceId(), WebLogoutResponseHandler(
                        null,
                    ))
            }
            checkPromptDialogTokenEmptyDaily()
        }
    }

    /**
     * Shows only when the refresh token is blank and the use case allows a prompt today. It is
     * marked before showing, so further emissions the same day stay silent.
     */
    fun checkPromptDialogTokenEmptyDaily() {
        val noRefreshToken = loginManager.refreshToken.isBlank()
        if (noRefreshToken && dialogTokenEmptyUseCase.shouldPromptDialogDaily()) {
            dialogTokenEmptyUseCase.markDialogPromptedToday()
            showTokenExpiredDialog()
        }
    }

    /**
     * Open so subclasses can change how the prompt is presented.
     */
    open fun showTokenExpiredDialog() {
        tokenExpiredDialog.show()
    }
}
