/*
 * Turns an integer action code into a call on ShortVideoViewImpl, so one Function0 class can back
 * several error-page buttons; a close or retry callback that is unset is skipped without effect.
 */
package sg.com.selsadex.app.views.shortvideo

import sg.com.selsadex.appbt.utils.Utils

/**
 * Error page action of [ShortVideoViewImpl]; [type] 0 closes, 1 retries, otherwise opens the feedback e-mail.
 */
class ShortVideoActionHandler(val view: ShortVideoViewImpl, private val type: Int) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> {
                view.onClose?.invoke()
            }

            1 -> {
                view.onRetry?.invoke()
            }

            else -> {
                // The feedback e-mail takes its context from the bound root view.
                val context = view.binding.root.context
                Utils.launchFeedbackEmail(
                    context,
                    view.loginManager,
                    view.pushDataManager,
                    view.storageProvider,
                    view.activityLauncher
                )
            }
        }
    }
}
