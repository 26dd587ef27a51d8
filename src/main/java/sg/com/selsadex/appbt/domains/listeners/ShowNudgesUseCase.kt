/*
 * Shows nudges through a given FragmentManager, with a separate dispose call.
 */
package sg.com.selsadex.appbt.domains.listeners

import androidx.fragment.app.FragmentManager

interface ShowNudgesUseCase {
    fun show(fragmentManager: FragmentManager)
    fun dispose()
}
