/*
 * Receives a list's first visible position, or its first and last visible positions together.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.listeners

interface SectionFeedViewOnScrollListener {

    fun updateFirstVisiblePosition(visiblePosition: Int)

    fun updateFirstAndLastVisiblePositions(firstVisiblePosition: Int, lastVisiblePosition: Int)
}
