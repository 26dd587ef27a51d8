/*
 * Gives the fragment's host activity when invoked, throwing from requireActivity if the fragment
 * is not attached.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PodcastVMActivityProvider(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
