package com.valtalia.enews.protocol.internal;

import com.valtalia.enews.api.CCIIssueDataState;
import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.model.Issue;

/**
 * Told of each issue whose background download is resumed, with its state, or with the error when
 * the resume failed, and of each issue whose download is still running.
 */
public interface ResumeBackgroundDownloadsCallback {
    void onDradaVoEvent(Issue issue, CCIIssueDataState downloadState, CCIeNewsErrorInformation errorInformation);

    void onIssueDownloaderAlreadyExists(Issue issue, CCIIssueDataState dataState);
}
