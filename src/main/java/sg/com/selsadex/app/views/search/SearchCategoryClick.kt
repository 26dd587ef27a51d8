/*
 * Declares a single callback that is run when a category is clicked.
 */
package sg.com.selsadex.app.views.search

interface SearchCategoryClick {
    fun categoryClick()
}
