package sg.com.selsadex.appbt.domains

import android.content.Context

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.appbt.utils.Lotame
import sg.com.selsadex.appbt.views.aaid.RetrieveAdsIdUseCase
import sg.com.selsadex.loginmodule.LoginManager

class DeviceIdStore(private val context: Context,
                    private val loginManager: LoginManager): KoinComponent {

    /**
     * Both dependencies are resolved from Koin on first read, not when the store is created.
     */
    private val lotameLazy = inject<Lotame>()
    private val adsIdUseCaseLazy = inject<RetrieveAdsIdUseCase>()

    val lotameId: String
        get() = lotameLazy.value.lotameId

    /**
     * Read through the ads-id use case on every access, with nothing held here.
     */
    val SUID: String
        get() = adsIdUseCaseLazy.value.getAdsIdValue()

    val visitorCategory: VisitorCategory
        get() {
            // Logged-in users carry the session's gaUserType, and a logged-out session maps to
            // Anonymous.
            return if (!loginManager.getUserSession().isUserLogout) {
                VisitorCategory.LoggedIn(loginManager.getUserSession().gaUserType)
            } else {
                VisitorCategory.Anonymous
            }
        }

    fun getDeviceId(): String {
        return loginManager.getDeviceId(context)
    }

    fun getLinkedUserId(): String {
        return loginManager.getUserSession().linkedUserId
    }

    fun getServiceFlags(): String {
        return loginManager.getUserSession().serviceFlags

    }

    fun getUserHashId(): String {
        return loginManager.getUserSession().username
    }

    fun getVisitorId(): String {
        return loginManager.getUserSession().visitorId
    }
}
