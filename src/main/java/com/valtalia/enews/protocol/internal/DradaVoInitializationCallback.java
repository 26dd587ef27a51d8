package com.valtalia.enews.protocol.internal;

import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.model.Issue;

/**
 * Told how the set-up of an issue download goes, before its files are fetched.
 */
public interface DradaVoInitializationCallback {
    void downloadRequested(String issueId);

    void downloadStarted(String issueId);

    void downloadInitialized(Issue issue);

    void downloadInitializationFailed(String description);

    void downloadInitializationFailed(String description, CCIeNewsErrorInformation errorInformation);
}
