/*
 * Receives the feed's two user actions, loading more items and a pull refresh.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners

interface OnSectionFeedViewListener {

    fun loadMore()

    fun refreshed()
}
