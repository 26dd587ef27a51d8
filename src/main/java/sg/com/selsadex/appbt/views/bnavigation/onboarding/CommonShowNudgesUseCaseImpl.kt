/*
 * Implements ShowNudgesUseCase with show and dispose both doing nothing, so calling either has no
 * effect.
 */
package sg.com.selsadex.appbt.views.bnavigation.onboarding

import androidx.fragment.app.FragmentManager
import sg.com.selsadex.appbt.domains.listeners.ShowNudgesUseCase

class CommonShowNudgesUseCaseImpl : ShowNudgesUseCase {
    override fun dispose() {

    }

    override fun show(fragmentManager: FragmentManager) {

    }
}
