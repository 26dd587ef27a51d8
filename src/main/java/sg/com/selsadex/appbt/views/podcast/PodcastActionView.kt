/*
 * Receives each podcast action state that PodcastActionObserver forwards.
 */
package sg.com.selsadex.appbt.views.podcast

interface PodcastActionView {

    fun onChange(state: PodcastActionState)

}
