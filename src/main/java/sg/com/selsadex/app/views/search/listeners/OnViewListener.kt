/*
 * Callbacks through which the search screen reports typed text and button presses.
 */
package sg.com.selsadex.app.views.search.listeners

interface OnViewListener {

    fun textSearched(keyword: String)

    fun cancelSearch()

    fun searchPressed()

    fun backPressed()

    fun clearAutoComplete()

}
