package sg.com.selsadex.app.views.bnavigation.onboarding

import android.app.Activity

/**
 * A no-argument action of a screen; [kind] selects it: 24 is the web view screen's back button,
 * which closes [target].
 */
class ActionDispatcher(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            24 -> (target as Activity).finish()
        }
    }
}
