/*
 * Hands back the host activity of the fragment at call time; requireActivity throws
 * IllegalStateException when the fragment has no activity.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PodcastPlayerFragmentActivityProvider(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
