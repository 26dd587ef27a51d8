/*
 * Callback for a subscribe tap, given the fragment where it happened.
 */
package sg.com.selsadex.app.views.details.fragments.listeners

import androidx.fragment.app.Fragment

interface SubscribeClickListener {

    fun onSubscribeClicked(fragment: Fragment)
}
