/*
 * Receives load-more and pull-to-refresh events forwarded from the section feed view.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners

interface OnSectionFeedViewListener {

    fun loadMore()
    fun refreshed()

}
