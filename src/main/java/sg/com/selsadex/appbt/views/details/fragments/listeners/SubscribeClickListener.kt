/*
 * Callback for subscribe taps, which receives the hosting fragment.
 */
package sg.com.selsadex.appbt.views.details.fragments.listeners

import androidx.fragment.app.Fragment

interface SubscribeClickListener {
    fun onSubscribeClicked(fragment: Fragment)
}
