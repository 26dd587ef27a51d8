package sdk.core.download.task;

import java.io.File;

/** A cover image to fetch from its address into a file of the cover folder (DownloadManager runs it). */
public class CoverDownload {

    private final String url;
    private final File file;
    private final Runnable onDownloaded;
    private final String displayDate;

    /** onDownloaded (may be null) runs on the download's thread once the file is written. */
    public CoverDownload(String url, String folder, String fileName, Runnable onDownloaded, String displayDate) {
        this.url = url;
        this.file = new File(folder, fileName);
        this.onDownloaded = onDownloaded;
        this.displayDate = displayDate;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }

    public Runnable getOnDownloaded() {
        return onDownloaded;
    }

    /** The folder date, for the log. */
    public String getDisplayDate() {
        return displayDate;
    }

    /** Whether the image is already in its file. */
    public boolean isDownloaded() {
        return file.isFile() && file.length() > 0;
    }
}
