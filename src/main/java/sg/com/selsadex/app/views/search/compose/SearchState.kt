/*
 * Three fixed, stateless cases for the search screen: default, error and results.
 */
package sg.com.selsadex.app.views.search.compose

sealed class SearchState {
    object Default : SearchState()
    object Error : SearchState()
    object Results : SearchState()
}
