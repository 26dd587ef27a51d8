/*
 * States for loading an e-paper publication: loading, a loaded PublicationPaper with a
 * searchResults flag that defaults to false, and separate general and search errors.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail

import sg.com.selsadex.dalvovik.models.PublicationPaper

sealed class DetailState {
  object LoadingPaper : DetailState()
  data class LoadedPaper(val publicationPaper: PublicationPaper, val searchResults: Boolean = false) : DetailState()
  data class Error(val ex: Throwable) : DetailState()
  data class SearchError(val ex: Throwable) : DetailState()
}
