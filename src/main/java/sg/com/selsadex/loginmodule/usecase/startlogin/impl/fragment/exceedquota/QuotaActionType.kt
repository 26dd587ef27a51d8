package sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota

import sg.com.selsadex.loginmodule.callbacks.QuotaExceededListener
import sg.com.selsadex.network.model.login.ConnectedSession

/**
 * What the quota-exceeded screen asks of its listener.
 */
internal sealed class QuotaActionType {
    /** The user confirmed signing these sessions out. */
    class ActionConfirm(val sessions: List<ConnectedSession>) : QuotaActionType()

    /** The user chose to go on and pick the sessions to sign out. */
    object ActionContinue : QuotaActionType()

    /** The user gave up signing in. */
    object ActionLogOut : QuotaActionType()
}

/**
 * Hands the screen's action to the listener's callback for it.
 */
internal fun QuotaExceededListener.performAction(action: QuotaActionType) {
    when (action) {
        is QuotaActionType.ActionConfirm -> {
            onConfirmation(true, action.sessions.joinToString { it.deviceName })
            onLogout(action.sessions)
        }
        QuotaActionType.ActionContinue -> onContinue("")
        QuotaActionType.ActionLogOut -> onCancel()
    }
}
