/*
 * Static publish-subscribe hub for issue download and reading events, where each event kind has
 * its own synchronized listener list that the add and remove methods maintain. A dispatch method
 * copies its list while holding that list's lock, then calls every listener in the copy outside
 * the lock, so a listener can register or unregister during a callback without breaking the loop.
 * Article, page, section and download history events go first to their specific listeners and are
 * then forwarded to readingEventOccurred for the general listeners. downloadCompleted and
 * fileDownloaded can also pass a progress value on to the progress listeners.
 */
package com.valtalia.enews.events.notification;

import com.valtalia.enews.events.CCIArticleEvent;
import com.valtalia.enews.events.CCIDownloadEvent;
import com.valtalia.enews.events.CCIEventModel;
import com.valtalia.enews.events.CCIPageEvent;
import com.valtalia.enews.events.CCISectionEvent;
import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.events.api.CCIReadingEventListener;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * All state is static, so every caller in the process shares the same lists, and a registration
 * lasts until it is removed.
 */
@Instrumented
public class Notifier {

    /**
     * Collections.synchronizedList makes a single add, remove or contains atomic, but iterating or
     * combining calls needs a block synchronized on the list itself, as the dispatch methods and
     * addPageDownloadedListenerIfNotExists do. The lists are raw and public, so each must hold
     * only the listener type its dispatch method casts to, or that dispatch throws
     * ClassCastException.
     */
    public static final List pageDownloadedListeners = Collections.synchronizedList(new ArrayList<>());
    public static final List articleDownloadedListeners = Collections.synchronizedList(new ArrayList<>());
    public static final List downloadFailedListeners = Collections.synchronizedList(new ArrayList<>());
    public static final List downloadReadyListeners = Collections.synchronizedList(new ArrayList<>());
    public static final List downloadCompletedListeners = Collections.synchronizedList(new ArrayList<>());
    public static final List downloadRequestedListeners = Collections.synchronizedList(new ArrayList<>());
    public static final List downloadStartedListeners = Collections.synchronizedList(new ArrayList<>());
    public static final List fileDownloadedListeners = Collections.synchronizedList(new ArrayList<>());
    /**
     * The page, section, article and download history lists get their specific event first, and
     * readingHistoryListeners then gets the same event as a CCIEventModel.
     */
    public static final List pageReadingHistoryListeners = Collections.synchronizedList(new ArrayList<>());
    // Section navigation
    public static final List sectionNavigationHistoryListeners = Collections.synchronizedList(new ArrayList<>());
    // Reading articles
    public static final List articleReadingHistoryListeners = Collections.synchronizedList(new ArrayList<>());
    // Issue download events
    public static final List downloadHistoryListeners = Collections.synchronizedList(new ArrayList<>());
    // General event listener
    public static final List readingHistoryListeners = Collections.synchronizedList(new ArrayList<>());

    /**
     * Fed by direct onDownloadProgress calls, and by downloadCompleted and fileDownloaded when
     * their progress argument is not -1.0.
     */
    public static final List downloadProgressListeners = Collections.synchronizedList(new ArrayList<>());

    /**
     * No duplicate check here or in the other plain add methods: adding the same listener twice
     * makes it receive each event twice, and one remove call drops only one of the two entries.
     */
    public static void addArticleDownloadedListener(final ArticleDownloadedListener listener) {
        articleDownloadedListeners.add(listener);
    }

    public static void addArticleReadingHistoryListener(final ArticleReadingHistoryListener listener) {
        articleReadingHistoryListeners.add(listener);
    }

    public static void addDownloadCompletedListener(final DownloadCompletedListener listener) {
        downloadCompletedListeners.add(listener);
    }

    public static void addDownloadFailedListener(final DownloadFailedListener listener) {
        downloadFailedListeners.add(listener);
    }

    public static void addDownloadHistoryListener(final DownloadHistoryListener listener) {
        downloadHistoryListeners.add(listener);
    }

    public static void addDownloadProgressListener(final DownloadProgressListener listener) {
        downloadProgressListeners.add(listener);
    }

    public static void addDownloadReadyListener(final DownloadReadyListener listener) {
        downloadReadyListeners.add(listener);
    }

    public static void addDownloadRequestedListener(final DownloadRequestedListener listener) {
        downloadRequestedListeners.add(listener);
    }

    public static void addDownloadStartedListener(final DownloadStartedListener listener) {
        downloadStartedListeners.add(listener);
    }

    public static void addFileDownloadListener(final FileDownloadedListener listener) {
        fileDownloadedListeners.add(listener);
    }

    public static void addPageDownloadedListener(final PageDownloadedListener listener) {
        pageDownloadedListeners.add(listener);
    }

    /**
     * Holds the list's lock across contains and add, so two threads cannot both find the listener
     * missing and both add it; the match uses the listener's equals method.
     */
    public static void addPageDownloadedListenerIfNotExists(final PageDownloadedListener listener) {
        synchronized (pageDownloadedListeners) {
            if (!pageDownloadedListeners.contains(listener)) {
                pageDownloadedListeners.add(listener);
            }
        }
    }

    public static void addPageReadingHistoryListener(final PageReadingHistoryListener listener) {
        pageReadingHistoryListeners.add(listener);
    }

    public static void addReadingHistoryListener(final CCIReadingEventListener listener) {
        readingHistoryListeners.add(listener);
    }

    /**
     * Logs, then tells every ArticleDownloadedListener that the article has finished; neither the
     * history lists nor the progress listeners are involved.
     */
    public static void articleDownloaded(final String issueId, final int articleId) {
        LogInstrumentation.i("Notifier", "Article " + articleId + " of issue '" + issueId + "' fully downloaded");
        final ArrayList listeners;
        synchronized (articleDownloadedListeners) {
            // The copy is taken under the list's lock, and the callbacks run on the copy. A
            // listener removed during dispatch still gets this event, and one added during
            // dispatch waits for the next event.
            listeners = new ArrayList(articleDownloadedListeners);
        }

        Iterator iterator = listeners.iterator();

        // Runs on the caller's thread. A listener that throws ends the loop, so the remaining
        // listeners miss the event and the exception reaches the caller.
        while (iterator.hasNext()) {
            ((ArticleDownloadedListener) iterator.next()).articleDownloaded(issueId, articleId);
        }

    }

    /**
     * Calls articleViewed on each article history listener, then forwards the same event. A
     * listener registered in both lists therefore sees the event twice, through two different
     * methods.
     */
    public static void articleEventOccurred(CCIArticleEvent articleEvent) {
        final ArrayList listeners;
        synchronized (articleReadingHistoryListeners) {
            listeners = new ArrayList(articleReadingHistoryListeners);
        }

        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ((ArticleReadingHistoryListener) iterator.next()).articleViewed(articleEvent);
        }
        // Forward the event to the general reading event listeners
        readingEventOccurred(articleEvent);
    }

    /**
     * Completion listeners run before any progress update. For example, downloadCompleted(id, 1.0)
     * notifies completion listeners and then progress listeners with 1.0, while
     * downloadCompleted(id, -1.0) stops after the completion listeners.
     */
    public static void downloadCompleted(final String issueId, double progress) {
        LogInstrumentation.i("Notifier", "Download finished for issue '" + issueId + "'");
        final ArrayList listeners;
        synchronized (downloadCompletedListeners) {
            listeners = new ArrayList(downloadCompletedListeners);
        }

        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ((DownloadCompletedListener) iterator.next()).downloadCompleted(issueId);
        }

        // The comparison is exact, so -1.0 alone suppresses the progress call, and any other
        // value, other negatives included, is forwarded.
        if (progress != -1.0) {
            Notifier.onDownloadProgress(issueId, progress);
        }

    }

    /**
     * errorInformation goes unchanged to each listener, with no null check in this method.
     */
    public static void downloadFailed(final String issueId, CCIeNewsErrorInformation errorInformation) {
        LogInstrumentation.i("Notifier", "Download failed for issue '" + issueId + "'");
        final ArrayList listeners;
        synchronized (downloadFailedListeners) {
            listeners = new ArrayList(downloadFailedListeners);
        }

        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ((DownloadFailedListener) iterator.next()).downloadFailed(issueId, errorInformation);
        }

    }

    /**
     * Logs, then notifies each DownloadReadyListener with the issue id.
     */
    public static void downloadReady(final String issueId) {
        LogInstrumentation.i("Notifier", "Download ready for issue '" + issueId + "'");
        final ArrayList listeners;
        synchronized (downloadReadyListeners) {
            listeners = new ArrayList(downloadReadyListeners);
        }

        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ((DownloadReadyListener) iterator.next()).downloadReady(issueId);
        }

    }

    /**
     * Unlike the other download events, this one gives listeners the URL string it was called with
     * rather than an issue id.
     */
    public static void downloadRequested(final String cciobjectsjsonUrl) {
        LogInstrumentation.i("Notifier", "Downloaded requested for issue with cciobjectsjsonUrl : " +cciobjectsjsonUrl);
        final ArrayList listeners;
        synchronized (downloadRequestedListeners) {
            listeners = new ArrayList(downloadRequestedListeners);
        }

        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((DownloadRequestedListener) iterator.next()).downloadRequested(cciobjectsjsonUrl);
        }

    }

    /**
     * Logs, then notifies each DownloadStartedListener with the issue id.
     */
    public static void downloadStarted(final String issueId) {
        LogInstrumentation.i("Notifier", "Downloaded requested for issue : " + issueId);
        final ArrayList listeners;
        synchronized (downloadStartedListeners) {
            listeners = new ArrayList(downloadStartedListeners);
        }

        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ((DownloadStartedListener) iterator.next()).downloadStarted(issueId);
        }

    }

    /**
     * Per-file listeners run first and receive only the issue id and file name; the progress value
     * goes to the progress listeners afterwards, unless it is -1.0.
     */
    public static void fileDownloaded(final String issueId, final String fileName, double progress) {
        final ArrayList listeners;
        synchronized (fileDownloadedListeners) {
            listeners = new ArrayList(fileDownloadedListeners);
        }

        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ((FileDownloadedListener) iterator.next()).fileDownloaded(issueId, fileName);
        }

        if (progress != -1.0) {
            Notifier.onDownloadProgress(issueId, progress);
        }

    }

    /**
     * History listeners receive the event through dradaVoEvent, and only after all of them return
     * does readingEventOccurred pass it to the general listeners.
     */
    public static void newDownloadEvent(CCIDownloadEvent downloadEvent) {
        final ArrayList listeners;
        synchronized (downloadHistoryListeners) {
            listeners = new ArrayList(downloadHistoryListeners);
        }

        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ((DownloadHistoryListener) iterator.next()).dradaVoEvent(downloadEvent);
        }
        // Forward the event to the general reading event listeners
        readingEventOccurred(downloadEvent);
    }

    /**
     * Passes progress on untouched. The -1.0 filter is applied only by downloadCompleted and
     * fileDownloaded, so a direct call here forwards -1.0 as well.
     */
    public static void onDownloadProgress(final String issueId, double progress) {
        final ArrayList listeners;
        synchronized (downloadProgressListeners) {
            listeners = new ArrayList(downloadProgressListeners);
        }

        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            DownloadProgressListener listener = (DownloadProgressListener) iterator.next();
            listener.dradaVoProgress(issueId, progress);
        }

    }

    /**
     * Logs, then notifies each PageDownloadedListener with the issue and page ids.
     */
    public static void pageDownloaded(final String issueId, final int pageId, double progress) {
        LogInstrumentation.i("Notifier", "Page " + pageId + " of issue '" + issueId + "' fully downloaded");
        final ArrayList listeners;
        synchronized (pageDownloadedListeners) {
            listeners = new ArrayList(pageDownloadedListeners);
        }

        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ((PageDownloadedListener) iterator.next()).pageDownloaded(issueId, pageId);
        }

    }

    /**
     * Page history listeners receive the event through pageViewed, then the general listeners
     * receive it.
     */
    public static void pageViewed(CCIPageEvent pageEvent) {
        final ArrayList listeners;
        synchronized (pageReadingHistoryListeners) {
            listeners = new ArrayList(pageReadingHistoryListeners);
        }

        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ((PageReadingHistoryListener) iterator.next()).pageViewed(pageEvent);
        }
        // Forward the event to the general reading event listeners
        readingEventOccurred(pageEvent);
    }

    /**
     * Common sink for the article, page, section and download history dispatchers, which call it
     * after their own listeners. It calls trackEvent on each general listener with the event as
     * given.
     */
    public static void readingEventOccurred(CCIEventModel eventModel) {
        final ArrayList listeners;
        synchronized (readingHistoryListeners) {
            listeners = new ArrayList(readingHistoryListeners);
        }

        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ((CCIReadingEventListener) iterator.next()).trackEvent(eventModel);
        }

    }

    /**
     * List.remove drops the first entry equal to the listener. Removing a listener that was never
     * added leaves the list unchanged, and this pattern holds for every remove method below.
     */
    public static void removeArticleDownloadedListener(final ArticleDownloadedListener listener) {
        articleDownloadedListeners.remove(listener);
    }

    public static void removeArticleReadingHistoryListener(final ArticleReadingHistoryListener listener) {
        articleReadingHistoryListeners.remove(listener);
    }

    public static void removeDownloadCompletedListener(final DownloadCompletedListener listener) {
        downloadCompletedListeners.remove(listener);
    }

    public static void removeDownloadFailedListener(final DownloadFailedListener listener) {
        downloadFailedListeners.remove(listener);
    }

    public static void removeDownloadHistoryListener(final DownloadHistoryListener listener) {
        downloadHistoryListeners.remove(listener);
    }

    public static void removeDownloadProgressListener(final DownloadProgressListener listener) {
        downloadProgressListeners.remove(listener);
    }

    public static void removeDownloadReadyListener(final DownloadReadyListener listener) {
        downloadReadyListeners.remove(listener);
    }

    public static void removeDownloadRequestedListener(final DownloadRequestedListener listener) {
        downloadRequestedListeners.remove(listener);
    }

    public static void removeDownloadStartedListener(final DownloadStartedListener listener) {
        downloadStartedListeners.remove(listener);
    }

    public static void removeFileDownloadListener(final FileDownloadedListener listener) {
        fileDownloadedListeners.remove(listener);
    }

    /**
     * Accepts any object and removes the first entry that equals it.
     */
    public static void removePageDownloadedListener(final Object remove) {
        pageDownloadedListeners.remove(remove);
    }

    public static void removePageReadingHistoryListener(final PageReadingHistoryListener listener) {
        pageReadingHistoryListeners.remove(listener);
    }

    public static void removeReadingHistoryListener(final CCIReadingEventListener listener) {
        readingHistoryListeners.remove(listener);
    }

    /**
     * Reads the listeners from sectionNavigationHistoryListeners, calls sectionNavigated on each,
     * then forwards the event to the general listeners.
     */
    public static void sectionNavigated(CCISectionEvent navigationEvent) {
        ArrayList listeners;
        synchronized (sectionNavigationHistoryListeners) {
            listeners = new ArrayList(sectionNavigationHistoryListeners);
        }

        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ((SectionNavigationHistoryListener) iterator.next()).sectionNavigated(navigationEvent);
        }
        // Forward the event to the general reading event listeners
        readingEventOccurred(navigationEvent);
    }
}
