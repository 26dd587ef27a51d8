/*
 * Provides a ShowNudgesUseCase that does nothing: show never touches the fragment manager and
 * dispose has nothing to release.
 */
package sg.com.selsadex.app.views.bnavigation.onboarding

import androidx.fragment.app.FragmentManager
import sg.com.selsadex.app.domains.listeners.ShowNudgesUseCase

class CommonShowNudgesUseCaseImpl : ShowNudgesUseCase {
    override fun show(fragmentManager: FragmentManager) {
        //Intentionally Blank
    }

    override fun dispose() {
        //Intentionally Blank
    }
}
