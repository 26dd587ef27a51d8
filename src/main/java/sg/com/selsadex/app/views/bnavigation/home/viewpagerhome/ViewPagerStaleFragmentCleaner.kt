/*
 * Removes every fragment whose tag is f followed only by digits, such as f0 or f12, in one
 * synchronous transaction.
 */
package sg.com.selsadex.app.views.bnavigation.home.viewpagerhome

import androidx.fragment.app.FragmentManager

private val staleFragmentTagRegex = Regex("^f\\d+$")

fun removeStaleViewPagerFragments(fragmentManager: FragmentManager) {
    // Committing after state is saved or on a destroyed manager would throw, so the function does
    // nothing then.
    if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) return

    val staleFragments = fragmentManager.fragments.filter { fragment ->
        fragment.tag?.matches(staleFragmentTagRegex) == true
    }

    if (staleFragments.isNotEmpty()) {
        fragmentManager.beginTransaction().apply {
            staleFragments.forEach { remove(it) }
        }.commitNow()
    }
}
