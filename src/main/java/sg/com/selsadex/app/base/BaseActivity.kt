/*
 * Base activity that registers itself with the delegated BaseFunctions on create, unregisters on
 * destroy and styles the system bars. On each resume, when the logout toast preference says so, it
 * shows a logout toast on the root view and sends a quota-exceeded-on-logout event. Its
 * dependencies are injected lazily through Koin.
 */
package sg.com.selsadex.app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.core.BaseFunctions
import sg.com.selsadex.app.base.core.BaseFunctionsImpl
import sg.com.selsadex.app.domains.DeviceIdStore
import sg.com.selsadex.app.domains.customiseSystemBars
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.usecase.loginmanager.impl.LogoutToastPreferenceUseCase
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.GALoginData

abstract class BaseActivity : AppCompatActivity(), KoinComponent, BaseFunctions by BaseFunctionsImpl() {

    private val logoutToastPreferenceUseCase: LogoutToastPreferenceUseCase by inject()
    private val deviceIdStore by inject<DeviceIdStore>()
    private val loginManager by inject<LoginManager>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerActivity(this, this)
        customiseSystemBars()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, mirroring the registration made after
        // super.onCreate.
        unregisterActivity()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Built on every resume from the current visitor id and service flags, even when no toast
        // follows.
        val data = GALoginData(
            deviceIdStore.visitorId,
            deviceIdStore.serviceFlags,
        )
        if (logoutToastPreferenceUseCase.showLogoutToast()) {
            val rootView = window.decorView.rootView
            showToast(rootView, rootView.context.resources.getString(R.string.logout_toast))
            loginManager.sendQuotaExceededOnLogoutEvent(data)
        }
    }
}
