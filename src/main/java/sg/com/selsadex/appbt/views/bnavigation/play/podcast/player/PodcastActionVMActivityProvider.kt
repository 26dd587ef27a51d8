/*
 * Returns the fragment's host activity when invoked; calling it before attach or after detach
 * makes requireActivity throw.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PodcastActionVMActivityProvider(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
