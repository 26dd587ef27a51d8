/*
 * Reports the page number the pager moved to after a swipe.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners

interface OnViewPagerChangeListener {

    fun viewPagerSwiped(pageNo: Int)

}
