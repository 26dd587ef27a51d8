/*
 * Keeps a lock-guarded queue of file names and hands out the next one whose file FileManager does
 * not yet report as present on disk. Names can be added at either end or removed before they are
 * served.
 */
package com.valtalia.enews.protocol.http;

import com.valtalia.enews.util.FileManager;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FileDownloadQueue {
    public final ArrayDeque files;
    public final Set requestedFiles;

    public FileDownloadQueue(List<String> fileNames) {
        this.files = new ArrayDeque();
        this.requestedFiles = Collections.synchronizedSet(new HashSet());
        this.files.addAll(fileNames);
    }

    public FileDownloadQueue() {
        this(Collections.EMPTY_LIST);
    }

    public void addFileIntoQueue(String fileName, boolean isFirst) {
        synchronized (this.files) {
            if (isFirst) {
                // A name added with isFirst is served before everything already in the queue.
                this.files.addFirst(fileName);
            } else {
                this.files.addLast(fileName);
            }
        }
    }

    public String nextFileName() {
        synchronized (this.files) {
            while (!this.files.isEmpty()) {
                // Names whose files already exist are dropped while searching; null means the
                // queue has run out.
                String fileName = (String) this.files.pop();
                if (!FileManager.getInstance().getFile(fileName).exists())
                    return fileName;
            }
            return null;
        }
    }

    public void removeFileFromQueue(String fileName) {
        synchronized (this.files) {
            // Removes only the first occurrence, so a name queued twice is still served once.
            this.files.removeFirstOccurrence(fileName);
        }
    }
}
