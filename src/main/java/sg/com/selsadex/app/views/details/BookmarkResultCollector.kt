/*
 * Turns each stage of an add-bookmark request into UI changes on the article details view model:
 * the bookmark button state in uiStateFlow, the local bookmark list, and one-off toast events on
 * eventChannel. When this collector collects a Resource flow, every emission passes through emit
 * into a single when over Loading, Success and Error. The button is disabled while loading and is
 * enabled again on any failure.
 */
package sg.com.selsadex.app.views.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import sg.com.selsadex.app.R
import sg.com.selsadex.app.data.source.remote.AddBookmarkResponse
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.app.views.details.compose.ArticleDetailsEvent
import sg.com.selsadex.app.views.details.compose.ButtonState

class BookmarkResultCollector(
    private val viewModel: ArticleDetailsViewModel2,
    private val articleId: String
) : FlowCollector<Resource<AddBookmarkResponse>> {

    override suspend fun emit(value: Resource<AddBookmarkResponse>) {
        handleBookmarkResult(value)
    }

    private suspend fun handleBookmarkResult(resource: Resource<AddBookmarkResponse>) {
        when (resource) {
            is Resource.Loading -> viewModel.uiStateFlow.update { it.copy(buttonState = ButtonState.Disabled) }
            is Resource.Success -> {
                val response = resource.data
                // Either signal is enough, so a reply with success=false and code=200 still counts
                // as added. A null body makes both checks false.
                val isAdded = response?.success == true || response?.code == 200

                if (isAdded) {
                    viewModel.uiStateFlow.update { it.copy(buttonState = ButtonState.Checked) }
                    // The local list is updated only after an add is confirmed, so a failed
                    // request leaves it unchanged.
                    viewModel.getUpdateLocalBookmarksFullListUseCase().onBookmarkAdded(articleId)
                    viewModel.eventChannel.send(
                        ArticleDetailsEvent.ShowSimpleToast(resId = R.string.bookmark_save_success)
                    )
                } else {
                    viewModel.uiStateFlow.update { it.copy(buttonState = ButtonState.Enabled) }
                    viewModel.eventChannel.send(
                        ArticleDetailsEvent.ShowSimpleToast(text = response?.message?.takeIf { it.isNotBlank() } ?: "Bookmark failed")
                    )
                }
            }
            is Resource.Error -> {
                viewModel.uiStateFlow.update { it.copy(buttonState = ButtonState.Enabled) }
                // The message is trimmed first, so text made only of whitespace also gets the
                // fixed fallback.
                val message = viewModel.getErrorMessage(resource).trim()
                viewModel.eventChannel.send(
                    ArticleDetailsEvent.ShowSimpleToast(text = message.ifBlank { "Bookmark failed" })
                )
            }
        }
    }
}
