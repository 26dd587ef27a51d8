/*
 * Receives visible item positions, where RecyclerView reports NO_POSITION (-1) when no such item
 * exists.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners

interface SectionFeedViewOnScrollListener {

    fun updateItemVisiblePositions(firstVisiblePosition:Int, completelyVisiblePosition: Int, lastVisiblePosition: Int)

}
