/*
 * Feeds the player activity's LiveData values into UI changes, with the integer code choosing how
 * the untyped value is cast and handled. Errors show a full-screen Compose error page only while
 * no article is loaded, and they always reach the common error handler. Article lists hide that
 * page and then build or extend the list. A true close value finishes the activity.
 */
package sg.com.selsadex.app.views.shortvideo

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.error.ShortVideoGenericErrorMessagePage
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.theme.AppTheme
import sg.com.selsadex.app.views.compose.data.ArticleListItem

/**
 * Observer callback of the player activity; [type] selects the handled stream:
 * 0 = errors, 1 = loaded articles, otherwise = close requests.
 */
class ShortVideoPlayerCallback(val activity: ShortVideoPlayerActivity, private val type: Int) : Function1<Any?,
        Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when (type) {
            0 -> handleErrorMessage(activity, it as Throwable)
            1 -> handleArticles(activity, it as List<ArticleListItem>?)
            else -> if (it as Boolean) activity.finish()
        }
    }

    private fun handleErrorMessage(activity: ShortVideoPlayerActivity, throwable: Throwable) {
        // Once articles exist, the list stays visible and only the common handler reacts, so a
        // failed page load does not replace videos already on screen.
        if (activity.viewModel.allArticles.isEmpty()) {
            val composeView = activity.findViewById<ComposeView>(R.id.activityLevelErrorPage)
            composeView.visibility = View.VISIBLE
            activity.findViewById<RecyclerView>(R.id.videoRecyclerView).visibility = View.GONE
            composeView.setContent {
                AppTheme(isDark = true) {
                    ShortVideoGenericErrorMessagePage(
                        onClickTechnicalSupport = {},
                        onClickTryAgain = { activity.handleActionsForeErrorPage() },
                        modifier = if (Utils.isTablet())
                            Modifier.fillMaxSize().background(Color.Black)
                        else Modifier.fillMaxSize(),
                        onClickBack = { activity.finish() },
                    )
                }
            }
        }
        activity.commonErrorHandler.value.handle(activity, throwable)
    }

    private fun handleArticles(activity: ShortVideoPlayerActivity, articles: List<ArticleListItem>?) {
        activity.findViewById<ComposeView>(R.id.activityLevelErrorPage).visibility = View.GONE
        activity.findViewById<RecyclerView>(R.id.videoRecyclerView).visibility = View.VISIBLE
        val adapter = activity.adapter
        // A null adapter marks the first batch, so the list is built and the current view holder
        // is set up; later batches, such as further pages, are appended.
        if (adapter == null) {
            activity.initUI(articles!!)
            activity.initCurrentPlayingViewHolder()
        } else {
            adapter.addArticles(articles!!)
        }
    }
}
