package com.sg.valdenia.view.handler

import com.sg.valdenia.data.beans.VoteAnswerItemInfo
import com.sg.valdenia.data.beans.VoteDataInfo
import com.sg.valdenia.data.extras.VoteExecResult

/**
 * What a VotePollView tells its host. Every member has a default, so a host overrides only what
 * it tracks or forwards.
 */
interface VotePollViewEventHandler {
    fun onVoteOptionsLoaded(pageType: String?, data: VoteDataInfo?) {}

    fun onVoteOptionsLoadError(voteId: String?, pageType: String?) {}

    /**
     * Casts the vote: `it` pairs the question id with the picked answers. The vote service is not
     * in this tree, so the vote is not counted.
     */
    fun onExecVoteClick(
        it: Pair<String, List<VoteAnswerItemInfo>>,
        data: VoteDataInfo,
        callback: (result: VoteExecResult) -> Unit
    ) {
        callback(VoteExecResult(success = false))
    }

    fun onTrackVoteAgainClick(pageType: String?, data: VoteDataInfo?) {}

    fun onTrackVoteClick(pageType: String?, selectedOptionTitle: String?, data: VoteDataInfo?) {}

    fun onVoteTitleClick(data: VoteDataInfo?, url: String?) {}

    fun onVoteExtLinkClick(data: VoteDataInfo?, url: String?) {}

    fun onLinkButtonClick(data: VoteDataInfo?, url: String?) {}

    fun onVotePollSuccess(data: VoteDataInfo?, selectedItems: List<VoteAnswerItemInfo>?, voteCount: Int?) {}

    fun onVotePollFailed(message: String?) {}
}
