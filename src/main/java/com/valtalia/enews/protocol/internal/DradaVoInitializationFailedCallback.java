package com.valtalia.enews.protocol.internal;

import com.valtalia.enews.events.CCIeNewsErrorInformation;

/**
 * Told when an issue download cannot be set up.
 */
public interface DradaVoInitializationFailedCallback {
    void downloadInitializationFailed(String description);

    void downloadInitializationFailed(String description, CCIeNewsErrorInformation errorInformation);
}
