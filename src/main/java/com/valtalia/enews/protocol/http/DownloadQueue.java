/*
 * Decides which file of an issue to download next and reports when a page or article has all its
 * files on disk. Names come first from resourceFiles, then from the pending page and article
 * queues, whose entries are positions in the downloadable-page list and in the issue's article
 * list. requestedFiles lets each name be handed out at most once across all sources. An index
 * whose files have all been handed out moves to a downloaded queue, and each nextFileName() call
 * first checks those queues and sends a notification for an index whose files now exist. The
 * prioritize methods choose which queue is served first and reorder the pending queues around the
 * position being viewed.
 */
package com.valtalia.enews.protocol.http;

import androidx.annotation.NonNull;

import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.manager.CCIPageManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Orders the files of an issue for download, giving priority to the files around the current page or article.
 */
public class DownloadQueue {
    public final Issue issue;
    public final List downloadablePages;
    /**
     * Served before any page or article: the files of the current page, then either two fixed
     * script and style files or the issue's own resource files.
     */
    public final ArrayDeque resourceFiles = new ArrayDeque();

    public final ArrayDeque pendingPageIndices = new ArrayDeque();
    /**
     * Indices whose files have all been handed out but may not yet exist on disk; markCompleted
     * removes each one once they do.
     */
    public final ArrayDeque downloadedPageIndices = new ArrayDeque();
    public final ArrayDeque pendingArticleIndices = new ArrayDeque();
    public final ArrayDeque downloadedArticleIndices = new ArrayDeque();
    /**
     * Every name handed out so far, plus names found already on disk while searching; add()
     * returning false is how duplicates are skipped.
     */
    public final Set requestedFiles = Collections.synchronizedSet(new HashSet());

    /**
     * When true, pages are served before articles; prioritizePage sets it and prioritizeArticle
     * clears it.
     */
    public volatile boolean pagesFirst;
    public volatile Page currentPage;
    public volatile Article currentArticle;

    /**
     * Resolves the files of an article (kind 0) or of a downloadable page (any other kind).
     */
    private final class DownloadTarget {
        private final int kind;
        private final DownloadQueue owner = DownloadQueue.this;

        DownloadTarget(int kind) {
            this.kind = kind;
        }

        /**
         * index is a position in issue.getArticles() for kind 0, and otherwise a position in
         * downloadablePages rather than in issue.getPages().
         */
        Set filesFor(Integer index) {
            switch (this.kind) {
                case 0:
                    return (Set) this.owner.issue.getArticles().get(index.intValue()).getFiles();
                default:
                    return (Set) ((Page) this.owner.downloadablePages.get(index.intValue())).getFiles();
            }
        }
    }

    public DownloadQueue(Issue issue) {
        this.pagesFirst = true;
        this.issue = issue;
        this.downloadablePages = issue.getDownloadablePages();

        Page currentPage = issue.getCurrentPage();
        if (currentPage != null) {
            this.resourceFiles.addAll(currentPage.getFiles());
        }

        // Non-html digital issues get the two fixed files; every other issue gets its listed
        // resource files.
        if (!issue.getPageType().equalsIgnoreCase("html") && issue.isDigital()) {
            this.resourceFiles.add("script.js");
            this.resourceFiles.add("articleview.css");
        } else {
            for (String resourceFile : issue.getResourceFiles()) {
                this.resourceFiles.add(resourceFile);
            }
        }

        int i;
        for (i = 0; i < this.downloadablePages.size(); ++i) {
            this.pendingPageIndices.addLast(i);
        }

        // Needs at least one downloadable page, and that page must have at least one article, or
        // the get(0) calls here and below throw.
        this.currentPage = (Page) this.downloadablePages.get(0);

        for (i = 0; i < issue.getArticles().size(); ++i) {
            this.pendingArticleIndices.addLast(i);
        }

        this.currentArticle = ((Page) this.downloadablePages.get(0)).getArticles().get(0);
    }

    /**
     * Moves the indices to the end of the queue ordered by their distance to the given index.
     */
    public static void requeueNeighbors(int index, ArrayDeque queue) {
        // Moves every element exactly once, nearest first and the higher index first at equal
        // distance, so the whole queue is reordered with index at its head. Example: [0,1,2,3,4]
        // around 2 moves 2, 3, 1, 4, 0 in turn and ends as [2,3,1,4,0]. The loop stops once the
        // move count equals the size, which requires the queue to hold distinct integers.
        synchronized (queue) {
            int moved = 0;
            for (int distance = 0; moved < queue.size(); ++distance) {
                // remove(Object) takes the boxed value, not a position, and returns false when
                // that value is not in the queue.
                if (queue.remove(index + distance)) {
                    queue.addLast(index + distance);
                    ++moved;
                }
                // at distance 0 the index itself was already moved above
                if (distance > 0 && queue.remove(index - distance)) {
                    queue.addLast(index - distance);
                    ++moved;
                }
            }
        }
    }

    public final String takeNextFile(ArrayDeque deque, ArrayDeque done, DownloadTarget target) {
        synchronized (deque) {
            while (!deque.isEmpty()) {
                // The head index stays queued while it still has unrequested files, so the next
                // call resumes with the same page or article.
                Integer index = (Integer) deque.peek();
                Set files = target.filesFor(index);
                Iterator fileIterator = files.iterator();
                while (fileIterator.hasNext()) {
                    String fileName = (String) fileIterator.next();
                    // The name is marked as requested even when its file already exists, so
                    // existing files are skipped here and never returned later.
                    if (!this.requestedFiles.add(fileName))
                        continue;
                    if (!this.issue.getFile(fileName).exists()) {
                        return fileName;
                    }
                }
                // every file of this index has been requested
                deque.pop();
                synchronized (done) {
                    done.addLast(index);
                }
            }
            return null;
        }
    }

    public final void markCompleted(ArrayDeque deque, DownloadTarget target) {
        // Scans the downloaded queue in order and removes only the first index whose files all
        // exist, so each call sends at most one notification. An index that is handed out but
        // still has files missing stays queued for a later call.
        Integer index = null;
        synchronized (deque) {
            Iterator iterator = deque.iterator();
            while (iterator.hasNext()) {
                Integer candidate = (Integer) iterator.next();

                Set files = target.filesFor(candidate);
                boolean exists = true;
                Iterator fileIterator = files.iterator();
                while (fileIterator.hasNext()) {
                    String fileName = (String) fileIterator.next();
                    if (!this.issue.getFile(fileName).exists()) {
                        exists = false;
                        break;
                    }
                }

                if (exists) {
                    iterator.remove();
                    index = candidate;
                    break;
                }
            }
        }

        if (index != null) {
            // Articles are reported by their position in issue.getArticles(). Pages are reported
            // by their position in issue.getPages(), found from the downloadable page, together
            // with the issue's download percentage.
            switch (target.kind) {
                case 0:
                    Notifier.articleDownloaded(target.owner.issue.getId(), index.intValue());
                    break;
                default:
                    DownloadQueue owner = target.owner;
                    Notifier.pageDownloaded(owner.issue.getId(), owner.issue.getPages().indexOf(owner.downloadablePages.get(index.intValue())), owner.issue.getDataState().getPercentDownloaded());
                    break;
            }
        }
    }

    public String nextFileName() {
        // Completion checks run before anything else, so finished pages and articles are reported
        // on every request, even when no file is left to hand out.
        markCompleted(this.downloadedPageIndices, new DownloadTarget(1));
        markCompleted(this.downloadedArticleIndices, new DownloadTarget(0));

        synchronized (this.resourceFiles) {
            // Resource files are popped for good; a name that was already requested or is already
            // on disk is dropped, and the next one is tried.
            while (!this.resourceFiles.isEmpty()) {
                String fileName = (String) this.resourceFiles.pop();
                if (this.requestedFiles.add(fileName) && !this.issue.getFile(fileName).exists()) {
                    return fileName;
                }
            }
        }

        // Falls back to the other queue only when the preferred one has no file left.
        if (this.pagesFirst) {
            String fileName = takeNextFile(this.pendingPageIndices, this.downloadedPageIndices, new DownloadTarget(1));
            if (fileName != null) {
                return fileName;
            }
            fileName = takeNextFile(this.pendingArticleIndices, this.downloadedArticleIndices, new DownloadTarget(0));
            if (fileName != null) {
                return fileName;
            }
        } else {
            String fileName = takeNextFile(this.pendingArticleIndices, this.downloadedArticleIndices, new DownloadTarget(0));
            if (fileName != null) {
                return fileName;
            }
            fileName = takeNextFile(this.pendingPageIndices, this.downloadedPageIndices, new DownloadTarget(1));
            if (fileName != null) {
                return fileName;
            }
        }
        return null;
    }

    public void prioritizeArticle(@NonNull Article article) {
        // The flag changes even when the article is already current; only the requeue is skipped.
        this.pagesFirst = false;

        if (article == this.currentArticle) return;

        this.currentArticle = article;
        this.currentPage = article.getPage();
        // Reorders the article queue by article.getIndex() and the page queue by the index of the
        // article's page, so both queues resume around that article.
        requeueNeighbors(this.currentArticle.getIndex(), this.pendingArticleIndices);
        requeueNeighbors(this.currentPage.getIndex(), this.pendingPageIndices);
    }

    public void prioritizePage(@NonNull Page page) {
        this.pagesFirst = true;

        if (page == this.currentPage) return;

        this.currentPage = page;
        requeueNeighbors(this.currentPage.getIndex(), this.pendingPageIndices);

        // The article queue is reordered only for pages that CCIPageManager reports as having real
        // articles; otherwise currentArticle keeps its previous value.
        if (CCIPageManager.INSTANCE.pageHasRealArticles(page)) {
            this.currentArticle = page.getArticles().get(0);
            requeueNeighbors(this.currentArticle.getIndex(), this.pendingArticleIndices);
        }
    }
}
