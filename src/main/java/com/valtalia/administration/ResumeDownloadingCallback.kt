package com.valtalia.administration

import com.valtalia.enews.events.CCIeNewsErrorInformation
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.DradaVoCallback

/**
 * Meets DradaVoCallback while ignoring every event, for callers that need a callback but no
 * reaction.
 */
class ResumeDownloadingCallback : DradaVoCallback {
    override fun downloadCompleted(issue: Issue?) {
        /* do nothing */
    }

    override fun downloadFailed(issueId: String?, errorInformation: CCIeNewsErrorInformation?) {
        /* do nothing */
    }

    override fun openIssue(issue: Issue?) {
        /* do nothing */
    }

    override fun downloadStarted(issueId: String) {
        /* do nothing  */
    }
}
