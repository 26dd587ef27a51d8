/*
 * App bar callbacks; back defaults to a no-op, while delete and more must be overridden.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.listeners

interface CoverAppBarAction {
    fun onBackClicked() { }
    fun onClickDelete(viewPagerPosition: Int)
    fun onClickMore(viewPagerPosition: Int)
}
