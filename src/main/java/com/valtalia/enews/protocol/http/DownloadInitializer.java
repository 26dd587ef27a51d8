/*
 * Loads an issue's cciobjects.json as an AsyncTask whose result is either an Issue or a
 * CCIeNewsErrorInformation. onPreExecute adds the task to a static set and tells the callback the
 * download was requested. doInBackground fetches and parses the file. onPostExecute removes the
 * task and reports success or failure. cleanup cancels every task still in the set.
 */
package com.valtalia.enews.protocol.http;

import android.os.AsyncTask;

import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.DradaVoInitializationCallback;
import com.valtalia.enews.util.FileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * Sets up an issue download: fetches the issue's cciobjects.json in the background into
 * ISSUE_ID/OPS/, builds the Issue from it and tells the callback on the main thread.
 */
public class DownloadInitializer extends AsyncTask<Object, Void, Object> {
    /**
     * Synchronized because the set is static and shared by every instance and by cleanup.
     */
    private static final Set<DownloadInitializer> running = Collections.synchronizedSet(new HashSet<DownloadInitializer>());

    private final String issueId;
    private final String url;
    private final Map<String, String> headers;
    private final DradaVoInitializationCallback callback;

    public DownloadInitializer(String issueId, String url, Map<String, String> headers, DradaVoInitializationCallback callback) {
        this.issueId = issueId;
        this.url = url;
        this.headers = headers;
        this.callback = callback;
    }

    /**
     * Cancels the initializations still running, so none of them reports to a stale callback.
     */
    public static void cleanup() {
        // Iterates over a copy, because onCancelled and onPostExecute remove entries from the set.
        for (DownloadInitializer initializer : new ArrayList<>(running)) {
            initializer.cancel(true);
        }
        running.clear();
    }

    @Override
    protected void onPreExecute() {
        // Added before the background work starts, so cleanup can reach the task from then on.
        running.add(this);
        callback.downloadRequested(issueId);
    }

    @Override
    protected Object doInBackground(Object... params) {
        File file = FileManager.getInstance().getFile(issueId + "/OPS/cciobjects.json");
        // A FailedResult becomes error information carrying its message and response code.
        HttpFileDownloader.Result result = new HttpFileDownloader().get(issueId, url, null, headers, file);
        if (result instanceof HttpFileDownloader.FailedResult) {
            HttpFileDownloader.FailedResult failed = (HttpFileDownloader.FailedResult) result;
            return new CCIeNewsErrorInformation(failed.message, failed.exceptionMessage, null, failed.responseCode, failed.exceptionMessage);
        }
        try {
            // A file that is not valid issue JSON is reported with NON_HTTP_ERROR_CODE.
            return new Issue(issueId, url, file);
        } catch (JSONException e) {
            return new CCIeNewsErrorInformation("Issue " + issueId + " could not be read", e.getMessage(), null, CCIeNewsNetworkingError.NON_HTTP_ERROR_CODE, e.getMessage());
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        // Removed on success and on failure alike. A cancelled task gets onCancelled instead of
        // this call, so it never reports to the callback.
        running.remove(this);
        if (result instanceof Issue) {
            callback.downloadInitialized((Issue) result);
        } else {
            // doInBackground returns only an Issue or error information, so this cast holds for
            // every non-Issue result.
            CCIeNewsErrorInformation error = (CCIeNewsErrorInformation) result;
            callback.downloadInitializationFailed(error.getErrorDescription(), error);
        }
    }

    @Override
    protected void onCancelled() {
        running.remove(this);
    }
}
