/*
 * Shows a VotePollView and wires its events to caller lambdas: vote and vote-again clicks are
 * forwarded for tracking, and non-blank external-link or button URLs are passed to onLinkClick.
 * Every handler method logs through Timber and calls the interface's default implementation before
 * any forwarding. The view's scope key combines page type and refreshKey, so changing refreshKey
 * gives the view a new key. The view is also rebuilt when screen orientation changes.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import com.sg.brisarex.theme.TypographyScaleType
import com.sg.valdenia.data.beans.VoteAnswerItemInfo
import com.sg.valdenia.data.beans.VoteDataInfo
import com.sg.valdenia.data.extras.VoteExecResult
import com.sg.valdenia.view.VotePollView
import com.sg.valdenia.view.handler.VotePollViewEventHandler
import timber.log.Timber

@Composable
fun ZbVoteCard(
    pageType: String,
    modifier: Modifier = Modifier,
    refreshKey: Int = 0,
    onTrackVoteClick: (selectedOptionTitle: String?, voteDataInfo: VoteDataInfo?) -> Unit = { _, _ -> },
    onTrackVoteAgainClick: (voteDataInfo: VoteDataInfo?) -> Unit = {},
    onLinkClick: (url: String) -> Unit = {},
) {
    // The handler is rebuilt when any of the three callbacks changes, so it does not keep calling
    // old lambdas.
    val eventHandler = remember(onLinkClick, onTrackVoteClick, onTrackVoteAgainClick) {
        object : VotePollViewEventHandler {
            override fun onVoteOptionsLoaded(pageType: String?, data: VoteDataInfo?) {
                Timber.d(">>> ZbVoteCard onVoteOptionsLoaded pageType=$pageType data=$data")
                super.onVoteOptionsLoaded(pageType, data)
            }

            override fun onVoteOptionsLoadError(voteId: String?, pageType: String?) {
                Timber.d(">>> ZbVoteCard onVoteOptionsLoadError voteId=$voteId pageType=$pageType")
                super.onVoteOptionsLoadError(voteId, pageType)
            }

            override fun onExecVoteClick(
                it: Pair<String, List<VoteAnswerItemInfo>>,
                data: VoteDataInfo,
                callback: (result: VoteExecResult) -> Unit
            ) {
                // Vote execution is left entirely to the default implementation, which receives
                // the callback for the result.
                super.onExecVoteClick(it, data, callback)
            }

            override fun onTrackVoteAgainClick(pageType: String?, data: VoteDataInfo?) {
                Timber.d(">>> ZbVoteCard onTrackVoteAgainClick pageType=$pageType")
                super.onTrackVoteAgainClick(pageType, data)
                // Forwarded after the default handling; pageType is dropped because the caller
                // already supplied it.
                onTrackVoteAgainClick(data)
            }

            override fun onTrackVoteClick(
                pageType: String?,
                selectedOptionTitle: String?,
                data: VoteDataInfo?
            ) {
                Timber.d(">>> ZbVoteCard onTrackVoteClick pageType=$pageType selectedOptionTitle=$selectedOptionTitle")
                super.onTrackVoteClick(pageType, selectedOptionTitle, data)
                onTrackVoteClick(selectedOptionTitle, data)
            }

            /**
             * Title clicks are only logged and passed to the default; they never reach
             * onLinkClick.
             */
            override fun onVoteTitleClick(data: VoteDataInfo?, url: String?) {
                Timber.d(">>> ZbVoteCard onVoteTitleClick data=$data url=$url")
                super.onVoteTitleClick(data, url)
            }

            override fun onVoteExtLinkClick(data: VoteDataInfo?, url: String?) {
                Timber.d(">>> ZbVoteCard onVoteExtLinkClick data=$data url=$url")
                super.onVoteExtLinkClick(data, url)
                // Null or blank URLs are not forwarded, so onLinkClick only ever receives a
                // non-blank URL.
                if (!url.isNullOrBlank()) onLinkClick(url)
            }

            override fun onLinkButtonClick(data: VoteDataInfo?, url: String?) {
                Timber.d(">>> ZbVoteCard onLinkButtonClick data=$data url=$url")
                super.onLinkButtonClick(data, url)
                if (!url.isNullOrBlank()) onLinkClick(url)
            }

            override fun onVotePollSuccess(
                data: VoteDataInfo?,
                selectedItems: List<VoteAnswerItemInfo>?,
                voteCount: Int?
            ) {
                Timber.d(">>> ZbVoteCard onVotePollSuccess data=$data selectedItems=$selectedItems voteCount=$voteCount")
                super.onVotePollSuccess(data, selectedItems, voteCount)
            }

            override fun onVotePollFailed(message: String?) {
                Timber.d(">>> ZbVoteCard onVotePollFailed message=$message")
                super.onVotePollFailed(message)
            }
        }
    }

    // For pageType home and refreshKey 2 the key is home:2; raising refreshKey changes the
    // scopeKey handed to the view.
    val uniqueKey = remember(pageType, refreshKey) {
        "$pageType:$refreshKey"
    }

    Timber.d(">>> ZbVoteCard uniqueKey=$uniqueKey refreshKey=$refreshKey pageType=$pageType")
    // 屏幕方向变化时重新创建投票视图
    key(LocalConfiguration.current.orientation) {
        // No share listener is given, and typography is fixed to the standard scale whatever the
        // user setting.
        VotePollView(
            modifier = modifier,
            scopeKey = uniqueKey,
            isFollowScroll = true,
            typographyScale = TypographyScaleType.Standard,
            pageType = pageType,
            shareListener = null,
            eventHandler = eventHandler,
        )
    }
}
