/*
 * Declares show, which takes a FragmentManager, and dispose for implementers.
 */
package sg.com.selsadex.app.domains.listeners

import androidx.fragment.app.FragmentManager

interface ShowNudgesUseCase {
    fun dispose()

    fun show(fragmentManager: FragmentManager)
}
