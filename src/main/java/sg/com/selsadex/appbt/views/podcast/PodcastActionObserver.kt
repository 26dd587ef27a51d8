/*
 * Forwards each LiveData podcast action state, unchanged, to the wrapped view's onChange.
 */
package sg.com.selsadex.appbt.views.podcast

import androidx.lifecycle.Observer

open class PodcastActionObserver(private val view: PodcastActionView) :
    Observer<PodcastActionState> {

    override fun onChanged(action: PodcastActionState) {
        view.onChange(action)
    }

}
