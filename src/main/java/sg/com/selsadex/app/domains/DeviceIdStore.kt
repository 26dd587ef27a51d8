/*
 * Gathers device, user, ad and Lotame identifiers from the login manager's session, the Lotame
 * instance and the ads id use case. Every property is a getter, so each read returns the current
 * value instead of one cached at construction.
 */
package sg.com.selsadex.app.domains

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.aaid.RetrieveAdsIdUseCase
import sg.com.selsadex.bigbrother.core.data.VisitorCategory
import sg.com.selsadex.bigbrother.lotame.Lotame
import sg.com.selsadex.loginmodule.LoginManager

class DeviceIdStore(
    private val context: Context,
    private val loginManager: LoginManager
) : KoinComponent {

    /**
     * These two are injected lazily from Koin on first access instead of being passed to the
     * constructor.
     */
    private val lotame: Lotame by inject()
    private val retrieveAdsIdUseCase: RetrieveAdsIdUseCase by inject()

    val deviceId: String get() = loginManager.getDeviceId(context)

    val linkedUserId: String get() = loginManager.userSession.linkedUserId

    val lotameId: String get() = lotame.lotameId

    val SUID: String get() = retrieveAdsIdUseCase.getAdsIdValue()

    val serviceFlags: String get() = loginManager.userSession.serviceFlags

    val userHashId: String get() = loginManager.userSession.username

    /**
     * A logged-out user is always anonymous. For a logged-in user, a blank stored category such as
     * "  " also maps to anonymous, and any other text is wrapped in a VisitorCategory.
     */
    val visitorCategory: VisitorCategory get() = loginManager.userSession.run {
        if (isUserLogout) {
            VisitorCategory.ANONYMOUS
        } else {
            visitorCategory.let { if (it.isBlank()) VisitorCategory.ANONYMOUS else VisitorCategory(it) }
        }
    }

    val visitorId: String get() = loginManager.userSession.visitorId
}
