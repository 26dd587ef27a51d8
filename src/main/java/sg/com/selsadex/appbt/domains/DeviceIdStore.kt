/*
 * Gathers device and user identifiers from the login session, the Lotame helper and the ads-id use
 * case. Every property is a getter, so each read asks its source again and reflects the current
 * session. The Lotame and ads-id objects come from Koin and are resolved only on the first read of
 * lotameId or SUID, so Koin must have them registered by then.
 */
package sg.com.selsadex.appbt.domains

import android.content.Context

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.appbt.utils.Lotame
import sg.com.selsadex.appbt.views.aaid.RetrieveAdsIdUseCase
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.external.data.UserSession

class DeviceIdStore(private val context: Context,
                    private val loginManager: LoginManager): KoinComponent {

    private val lotameLazy = inject<Lotame>()
    private val adsIdUseCaseLazy = inject<RetrieveAdsIdUseCase>()

    val lotameId: String
        get() = lotameLazy.value.getLotameId()

    val SUID: String
        get() = adsIdUseCaseLazy.value.getAdsIdValue()

    /**
     * Any session not marked logged out counts as logged in. Its visitor category string is turned
     * into a number: "3" gives 3, and a non-numeric value gives 0.
     */
    val visitorCategory: VisitorCategory
        get() {
            return if (!loginManager.userSession.isUserLogout) {
                VisitorCategory.LoggedIn(loginManager.userSession.gaUserType)
            } else {
                VisitorCategory.Anonymous
            }
        }

    val deviceId: String get() {
        return loginManager.getDeviceId(context)
    }

    val linkedUserId: String get() {
        return loginManager.userSession.linkedUserId
    }

    val serviceFlags: String get() {
        return loginManager.userSession.serviceFlags

    }

    val userHashId: String get() {
        return loginManager.userSession.username
    }

    val visitorId: String get() {
        return loginManager.userSession.visitorId
    }
}

/**
 * The session's visitor category as the number the analytics send (0 when the login reply gave none).
 */
private val UserSession.gaUserType: Int
    get() = visitorCategory.toIntOrNull() ?: 0
