package sg.com.selsadex.app.views.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import sg.com.selsadex.app.R
import sg.com.selsadex.app.data.source.remote.BookmarkBulkDeleteResponse
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.app.views.details.compose.ArticleDetailsEvent
import sg.com.selsadex.app.views.details.compose.ButtonState

/**
 * Collects the result of removing a bookmark, updating the toolbar state and showing a toast.
 */
class ArticleDetailsViewModel2BookmarkDeleteCollector(
    private val model: ArticleDetailsViewModel2,
    private val articleId: String,
) : FlowCollector<Resource<BookmarkBulkDeleteResponse>> {
    /**
     * The flow hands each emission to emitResource.
     */
    override suspend fun emit(value: Resource<BookmarkBulkDeleteResponse>) = emitResource(value)

    suspend fun emitResource(resource: Resource<BookmarkBulkDeleteResponse>) {
        when (resource) {
            is Resource.Loading -> {
                // The early return keeps the loading stage from sending the closing toast.
                setToolbarState(ButtonState.Disabled)
                return
            }
            is Resource.Error -> {
                // Checked means the bookmark still appears as saved after a failed removal. A
                // blank error message falls back to "error".
                setToolbarState(ButtonState.Checked)
                val msg = model.getErrorMessage(resource).trim().ifBlank { "error" }
                model.eventChannel.send(ArticleDetailsEvent.ShowSimpleToast(message = msg))
                return
            }
            is Resource.Success -> {
                val response = resource.data
                // A success whose body is missing, or whose code is anything other than 200, is
                // treated as a failure. For example, code 500 shows the server message, or "Remove
                // bookmark error" if that message is blank.
                if (response == null || response.code != 200) {
                    setToolbarState(ButtonState.Checked)
                    model.eventChannel.send(
                        ArticleDetailsEvent.ShowSimpleToast(
                            message = response?.message?.takeIf { it.isNotBlank() }
                                ?: "Remove bookmark error",
                        ),
                    )
                    return
                }
                setToolbarState(ButtonState.Enabled)
                // The local bookmark list changes only after the server has confirmed the removal.
                model.getUpdateLocalBookmarksFullListUseCase()
                    .onBookmarkDeleted(articleId = articleId)
            }
        }
        // This point is reached only from the Success branch, because the other branches return
        // first.
        model.eventChannel.send(
            ArticleDetailsEvent.ShowSimpleToast(messageResId = R.string.bookmark_cancel_save),
        )
    }

    private fun setToolbarState(state: ButtonState) {
        model.uiState.update { it.copy(toolbarState = state) }
    }
}
