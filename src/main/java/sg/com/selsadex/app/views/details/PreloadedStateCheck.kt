/*
 * Acts as a suspend predicate over ArticleDetailsUiState for a single article id, so it can be
 * passed to code that waits until that article's loading has settled.
 */
package sg.com.selsadex.app.views.details

import sg.com.selsadex.app.views.details.compose.ArticleDetailsUiState

// True once the article has been loaded, has failed, or has fallen back to the web view.
class PreloadedStateCheck(
    private val currentId: String
) : suspend (ArticleDetailsUiState) -> Boolean {

    /**
     * Any one of the three collections is enough. An id found in none of them gives false.
     */
    override suspend fun invoke(state: ArticleDetailsUiState): Boolean =
        state.loadedDetails.containsKey(currentId) ||
            state.loadErrors.contains(currentId) ||
            currentId in state.webFallbackIds
}
