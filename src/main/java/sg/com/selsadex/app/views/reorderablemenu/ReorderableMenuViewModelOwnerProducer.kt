/*
 * Returns the wrapped fragment itself as the owner on every invoke.
 */
package sg.com.selsadex.app.views.reorderablemenu

import androidx.fragment.app.Fragment

internal class ReorderableMenuViewModelOwnerProducer(private val thisViewModel: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModel
}
