/*
 * Models the detail screen's paper load as loading, loaded with an optional search-results flag,
 * or a general or search error.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail

import sg.com.selsadex.dalvovik.models.PublicationPaper

sealed class DetailState {
    object LoadingPaper : DetailState()
    data class LoadedPaper(
        val publicationPaper: PublicationPaper,
        val searchResults: Boolean = false
    ) : DetailState()

    data class Error(val ex: Throwable) : DetailState()
    data class SearchError(val ex: Throwable) : DetailState()
}
