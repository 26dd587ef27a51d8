/*
 * Supplies the host activity of the fragment when invoked; requireActivity throws
 * IllegalStateException if the fragment is not attached at that moment.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.podcast.player

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class CastingVMActivityProvider(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
