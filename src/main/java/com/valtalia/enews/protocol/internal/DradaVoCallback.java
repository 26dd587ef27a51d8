/*
 * Declares the callback used for issue downloads and opening issues, gathering initialization,
 * failure and progress notifications into one interface. Every inherited notification gets an
 * empty default here, so an implementer must supply only downloadCompleted and openIssue.
 */
package com.valtalia.enews.protocol.internal;

import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.events.notification.DownloadProgressListener;
import com.valtalia.enews.model.Issue;

public interface DradaVoCallback extends DradaVoInitializationCallback, DradaVoFailingCallback, DradaVoInitializationFailedCallback, DownloadProgressListener {

    @Override
    default void downloadInitializationFailed(String identifier) {}

    @Override
    @Deprecated
    default void dradaVoProgress(String identifier, double progress) {}

    @Override
    default void downloadInitializationFailed(String identifier, CCIeNewsErrorInformation errorInformation) {}

    /**
     * Byte-count progress overload, also a no-op unless overridden; it is declared here rather
     * than inherited.
     */
    default void dradaVoProgress(String identifier, long downloadedBytes, long totalBytes) {}

    void downloadCompleted(Issue issue);

    @Override
    default void downloadInitialized(Issue issue) {}

    @Override
    default void downloadRequested(String identifier) {}

    void openIssue(Issue issue);
}
