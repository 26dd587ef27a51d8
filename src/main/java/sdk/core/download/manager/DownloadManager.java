/*
 * One static instance owns a single OkHttp client and a single worker thread, so queued downloads
 * run one at a time in the order they were queued. Each task streams the response body into a
 * sibling ".part" file. Only after the copy completes is that file renamed onto the target, and
 * then the download's callback runs on the worker thread. Any failure deletes the part file and is
 * only logged, so the caller is never told.
 */
package sdk.core.download.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import sdk.core.download.task.CoverDownload;

/** Runs the e-paper's downloads one after another off the main thread, each fetched with OkHttp into its file. */
public class DownloadManager {

    private static final String TAG = "DownloadManager";
    private static final DownloadManager instance = new DownloadManager();

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static DownloadManager getInstance() {
        return instance;
    }

    /** Queues the download; the file is written whole (through a part file) or not at all. */
    public void download(Context context, CoverDownload download) {
        executor.execute(() -> {
            // This check runs on the worker when the task starts. Because tasks run one at a time,
            // the same cover queued twice is fetched only once if the first download succeeded.
            if (download.isDownloaded()) return;
            File file = download.getFile();
            File part = new File(file.getPath() + ".part");
            try (Response response = client.newCall(new Request.Builder().url(download.getUrl()).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code());
                // The result of mkdirs is ignored, so a folder that cannot be made shows up as the
                // FileOutputStream failing below.
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                }
                if (!part.renameTo(file)) throw new IOException("cannot write " + file);
                if (download.getOnDownloaded() != null) download.getOnDownloaded().run();
            } catch (IOException | RuntimeException e) {
                // If the callback itself throws, the file is already in place and this delete
                // finds no part file to remove.
                part.delete();
                Log.e(TAG, "cover " + download.getDisplayDate() + " " + download.getUrl() + ": " + e);
            }
        });
    }
}
