package com.valtalia.enews.protocol.internal;

import com.valtalia.enews.events.CCIeNewsErrorInformation;

/**
 * Told when the download of an issue's files fails.
 */
public interface DradaVoFailingCallback {
    void downloadFailed(String issueId, CCIeNewsErrorInformation errorInformation);
}
