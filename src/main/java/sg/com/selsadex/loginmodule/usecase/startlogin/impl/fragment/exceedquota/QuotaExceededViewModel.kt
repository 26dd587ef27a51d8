/*
 * Drives the quota-exceeded screen, where the user ends connected sessions through the
 * extend-with-purge API or opens an email composer from the mailing data. logoutConnectedSessions
 * raises the loading flag and sends the request on the IO dispatcher. The request is built from
 * the login manager's OAuth request plus the stored refresh and JWT tokens. Back on the main
 * thread, it clears loading and posts a Success or Error event. The screen reads loading from the
 * state StateFlow and one-off results from the event LiveData. The login manager is resolved
 * lazily through Koin, so Koin must be started before the first purge.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.R
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.GALoginData
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.QuotaExceededData
import sg.com.selsadex.loginmodule.utils.Util
import sg.com.selsadex.network.model.login.ConnectedSession
import sg.com.selsadex.network.model.login.ExtendWithPurgeRequest
import sg.com.selsadex.network.model.login.PurgeSession

/**
 * quotaExceededData supplies the tokens, mailing data and GALoginData; ioDispatcher defaults to
 * Dispatchers.IO and carries only the network work.
 */
class QuotaExceededViewModel constructor(
    val quotaExceededData: QuotaExceededData,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), KoinComponent {

    // MARK : DI
    private val loginManager: LoginManager by inject()

    /**
     * Holds the latest result, and an observer that subscribes later still receives it, since
     * LiveData replays its current value.
     */
    private val _event: MutableLiveData<QuotaExceededEvent?> = MutableLiveData()
    val event: LiveData<QuotaExceededEvent?>
        get() = _event

    /**
     * Starts with both flags false, and in this class only setLoadingState writes it.
     */
    private val _state: MutableStateFlow<QuotaExceededState> = MutableStateFlow(QuotaExceededState())
    val state: StateFlow<QuotaExceededState>
        get() = _state

    /**
     * Falls back to a new default GALoginData when none was passed, so readers never get null.
     */
    val gALoginData: GALoginData
        get() = quotaExceededData.gaLoginData ?: GALoginData()

    /**
     * Any loading change also clears errorState, e.g. setLoadingState(true) on {loading=false,
     * error=true} gives {loading=true, error=false}.
     */
    fun setLoadingState(loading: Boolean) {
        _state.value = _state.value.copy(
            loadingState = loading,
            errorState = false
        )
    }

    fun logoutConnectedSessions(connectedSessions: List<ConnectedSession>) {

        // Set before launching, so the loading flag is up before any network work starts.
        setLoadingState(true)

        viewModelScope.launch {
            try {
                // The request is built and sent on ioDispatcher, and the result returns to
                // viewModelScope's main-thread context, where LiveData's value setter may be
                // called.
                val response = withContext(ioDispatcher) {
                    val request = loginManager.oAuthLoginRequest

                    // Maps each selected session to its device and session ids, one PurgeSession
                    // per entry in list order; an empty list yields an empty sessions list.
                    val purgeSession = connectedSessions.map { connectedSession ->
                        PurgeSession(
                            connectedSession.deviceId,
                            connectedSession.sessionId
                        )
                    }

                    val extendWithPurgeRequest = ExtendWithPurgeRequest(
                        request.appName,
                        request.appVersion,
                        request.deviceCode,
                        request.deviceName,
                        request.osName,
                        request.osVersion,
                        refreshToken = quotaExceededData.refreshToken,
                        sessions = purgeSession
                    )

                    // The JWT is sent as a Bearer token, and any exception from building or
                    // sending the request lands in the catch below.
                    loginManager.loginAPIService.extendWithPurge(
                        "Bearer ${quotaExceededData.jwtToken}",
                        extendWithPurgeRequest
                    )
                }

                // Only a code of 200 in the response body counts as success; any other code posts
                // the response message as an Error.
                if (response.code == 200) {
                    setLoadingState(false)
                    _event.value = QuotaExceededEvent.Success(response)
                } else {
                    setLoadingState(false)
                    _event.value = QuotaExceededEvent.Error(response.message)
                }
            } catch (error: Exception) {
                setLoadingState(false)
                // An exception without a message posts null, so observers receive null instead of
                // an Error.
                _event.value =
                    error.message?.let { QuotaExceededEvent.Error(it) }
            }
        }
    }

    /**
     * Does nothing when quotaExceededData has no mailing data.
     */
    fun sendEmail(context: Context) {
        quotaExceededData.mailingData?.let { data ->
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps, and
                // EXTRA_EMAIL takes the recipient as an array.
                this.data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_TEXT, Util.getEmailBodyTemplate(context, data.appName))
                putExtra(Intent.EXTRA_SUBJECT, data.subject)
                putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(data.recipient)
                )
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            // When no app can handle the intent, startActivity throws and a short toast is shown
            // instead.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    context, context.resources.getString(
                        R.string.email_no_apps_available
                    ), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
