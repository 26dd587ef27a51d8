/*
 * Stand-in for the vote library's poll view. The vote service (the poll of a page type, casting a
 * vote) is not in this tree and no file gives its address, so the view has no vote to show: it
 * tells the handler that the options could not be loaded and composes nothing.
 */
package com.sg.valdenia.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.sg.brisarex.theme.TypographyScaleType
import com.sg.valdenia.data.beans.VoteDataInfo
import com.sg.valdenia.view.handler.VotePollViewEventHandler

@Composable
fun VotePollView(
    modifier: Modifier = Modifier,
    scopeKey: String,
    isFollowScroll: Boolean = false,
    typographyScale: TypographyScaleType = TypographyScaleType.Standard,
    pageType: String,
    shareListener: ((VoteDataInfo) -> Unit)? = null,
    eventHandler: VotePollViewEventHandler? = null,
) {
    LaunchedEffect(scopeKey) {
        eventHandler?.onVoteOptionsLoadError(null, pageType)
    }
}
