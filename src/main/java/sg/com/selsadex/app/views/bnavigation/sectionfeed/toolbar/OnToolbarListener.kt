/*
 * Callbacks the toolbar variants invoke when their buttons are tapped.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar

interface OnToolbarListener {
    fun backPressed()
    fun keywordPressed()
    fun exitPressed()
    fun search()
}
