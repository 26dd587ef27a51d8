/*
 * Keeps an in-memory registry of downloaded issues and coordinates their background downloads. A
 * lazily built singleton first moves old-layout issue folders, then rebuilds the registry from
 * storage, dropping corrupted, unopenable or auto-deletable issues. Three maps keyed by issue id
 * are shared: issues holds loaded issues, downloaders holds running downloaders, and a key in
 * callbacks marks a download as started for that issue. startBackgroundDownload registers the
 * callback and runs asynchronous initialisation. Later, finishedDownloading or failedDownloading
 * reports the outcome, stops the downloader and removes the callback. suspendDownloading and
 * resumeBackgroundDownloads pause and restart downloads, and getIssueInformationInJSONFormat
 * groups issues by publication into JSON.
 */
package com.valtalia.enews.protocol.internal;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtalia.enews.activities.pageview.NavigationHistoryController;
import com.valtalia.enews.api.CCIIssueDataState;
import com.valtalia.enews.api.CCIIssueManager;
import com.valtalia.enews.authentication.CCIAccessProtocolManager;
import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.IssueDataState;
import com.valtalia.enews.model.DradaVoState;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.protocol.http.BackgroundDownloader;
import com.valtalia.enews.protocol.http.DownloadInitializer;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.CCIeNewsAndroidResourceManager;
import com.valtalia.enews.util.FileManager;
import com.valtalia.enews.util.StorageUtil;
import com.valtalia.enews.util.logger.TimberUtils;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import issue.download.AppUtils;
import issue.download.IssueInitCallback;
import issue.download.DradaVoStarter;
import issue.download.ResumeDownloadCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

@Instrumented
public class IssueManager implements CCIIssueManager {

    /**
     * Shared instance built by getInstance and cleared by resetTheInstance.
     */
    public static IssueManager instance = null;
    /**
     * Issue id to loaded issue. It is null until loadIssues runs, and each loadIssues call
     * replaces it with a new synchronized map.
     */
    public Map<String, Issue> issues;
    /**
     * Issue id to its running downloader. stopDownloader removes the entry, and prioritizeArticle
     * and prioritizePage use it to steer a download.
     */
    public Map<String, BackgroundDownloader> downloaders;
    /**
     * Issue id to the caller's download callback. startBackgroundDownload and
     * resumeBackgroundDownloads treat a key here as a download already in progress.
     */
    public Map<String, DradaVoCallback> callbacks;
    public NavigationHistoryController navigationHistoryController;

    /**
     * Both maps and the controller are assigned before migrateIssueFolders and loadIssues run,
     * because loadIssues clears callbacks and calls getInstance again on this thread. Since
     * instance is already set, that inner call returns it instead of building a second one.
     */
    public static synchronized CCIIssueManager getInstance() {
        if(instance == null) {
            instance = new IssueManager();
            instance.issues = null;
            instance.downloaders = Collections.synchronizedMap(new HashMap<String, BackgroundDownloader>());
            instance.callbacks = Collections.synchronizedMap(new HashMap<String, DradaVoCallback>());
            instance.navigationHistoryController = new NavigationHistoryController();
            instance.migrateIssueFolders();
            instance.loadIssues();
        }
        return instance;
    }

    /**
     * Only the static reference is cleared, so the next getInstance builds a new manager and
     * reloads issues from storage. The maps of the old instance are not touched here.
     */
    public static synchronized void resetTheInstance() {
        if (null != instance) {
            instance = null;
        }
    }


    /**
     * Marks the issue FAILED and stops its downloader. It notifies the registered callback at most
     * once, then removes it so the issue no longer counts as running and resumeBackgroundDownloads
     * can restart it.
     */
    public final void handleDownloadFailure(Issue issue, CCIeNewsErrorInformation error) {
        issue.getDataState().setDownloadState(DradaVoState.FAILED);
        stopDownloader(issue.getId());
        if(callbacks.get(issue.getId()) != null) {
            callbacks.get(issue.getId()).downloadFailed(issue.getId(), error);
        }
        callbacks.remove(issue.getId());
    }

    /**
     * Rebuilds issues from the states found on storage. An issue is kept only if its data is not
     * corrupted and page 0 has resources. Otherwise its folder is deleted, either directly or
     * through delete, which also stops a downloader.
     */
    public final void loadIssues() {
        callbacks.clear();
        issues = Collections.synchronizedMap(new HashMap<>());

        List<CCIIssueDataState> issueStates = Collections.synchronizedList(getIssueDataStates());
        for (CCIIssueDataState intState : issueStates) {
            try {
                // With auto delete on, the limit is checked against a fresh storage scan for each
                // state, not a count taken before the loop. For example, with a limit of 5, the
                // check holds for a state while a scan finds 5 or more issues, and
                // AppUtils.shouldAutoDelete decides whether that issue goes.
                if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isIssueAutoDeleteEnabled()) {
                    boolean checkIssuesLimitReached = getInstance().getIssueDataStates().size() >= CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getNumberOfIssueSavedBeforeAutoDelete();
                    if (checkIssuesLimitReached && AppUtils.shouldAutoDelete(intState)) {
                        FileManager.getInstance().delete(intState.getIssueIdentifier());
                        continue;
                    }
                }

                // Building the Issue can throw JSONException. The catch below then deletes that
                // issue's folder and the loop moves to the next state.
                Issue issue = new Issue(intState.getIssueIdentifier(), intState.getCCIObjectsJsonUrl());
                // Delete corrupted issues
                if (issue.getDataState().isDataCorrupted()) {
                    Timber.w(TimberUtils.processTimberLogMessage("Deleting issue as corrupted : "  + issue.getId()));
                    delete(issue.getId());
                } else if (issue.hasResourcesForPage(0)) {
                    // this image is needed for displaying the issue in the shelve
                    issues.put(intState.getIssueIdentifier(), issue);
                } else {
                    // this issue cannot be opened, so delete it
                    LogInstrumentation.e("IssueManager", "Issue " + intState.getIssueIdentifier() + " cannot be opened and is deleted");
                    Timber.w(TimberUtils.processTimberLogMessage( " cannot be opened and is deleted : " + issue.getId()));
                    FileManager.getInstance().delete(intState.getIssueIdentifier());
                }
            } catch (JSONException e) {
                LogInstrumentation.e("IssueManager", "Could not parse '" + intState.getIssueIdentifier() + "/OPS/cciobjects.json' and issue " + intState.getIssueIdentifier() + " is deleted", e);
                Timber.w(TimberUtils.processTimberLogMessage("Could not parse '" + intState.getIssueIdentifier() + "/OPS/cciobjects.json' and issue " + intState.getIssueIdentifier() + " is deleted " + e.toString()));
                FileManager.getInstance().delete(intState.getIssueIdentifier());
            }
        }
    }

    /**
     * Only states with a blank identifier are migrated. Their folder is named by the last segment
     * of the stored URL, and OPS/cciobjects.json is appended to that URL. The id derived from the
     * new URL becomes both the identifier and the target folder name.
     */
    public final void migrateIssueFolders() {
        for (CCIIssueDataState issueState : getIssueDataStates()) {
            if (issueState.getIssueIdentifier().trim().isEmpty()) {
                Uri issueURI = Uri.parse(issueState.getCCIObjectsJsonUrl());
                File fromDir = FileManager.getInstance().getFile(issueURI.getLastPathSegment());
                Uri newURI = issueURI.buildUpon().appendPath("OPS").appendPath("cciobjects.json").build();
                String newID = InternalURLHandler.issueIdFromIssueUrl(newURI.toString());
                IssueDataState intState = (IssueDataState) issueState;
                intState.setIssueIdentifier(newID);
                intState.setCCIObjectsJsonUrl(newURI.toString());
                File toDir = FileManager.getInstance().getFile(newID);
                LogInstrumentation.d("IssueManager", "moving issue from: " + fromDir.getAbsolutePath() + " to new path:" + toDir.getAbsolutePath());
                // A failed rename is only logged. The state has already been given the new
                // identifier and URL, whether or not the folder moved.
                if (!fromDir.renameTo(toDir)) {
                    LogInstrumentation.e("IssueManager", "failed to move " + fromDir.getAbsolutePath() + " to " + toDir.getAbsolutePath());
                }
            }
        }
    }

    @Override
    public void clearCallbacks() {
        callbacks.clear();
    }

    public void clearIssueAutoDeleteIntent() {
        LogInstrumentation.d("IssueManager", "Issue auto delete feature has been canceled.");
    }

    /**
     * Serialises the structure built by getIssueInformationInJSONFormat into a string.
     */
    public String createIssuesJson() {
        JSONObject json = getIssueInformationInJSONFormat();
        return JSONObjectInstrumentation.toString(json);
    }

    /**
     * A URL that does not already end in /cciobjects.json is turned into one, and the issue id
     * comes from the result. The initializer gets a DradaVoStarter carrying the priority page and
     * headers.
     */
    public final void initDownload(String url, int priorityPageIndex, Map<String, String> additionalHeaders, DradaVoInitializationCallback callback) {
        if (!url.endsWith("/cciobjects.json")) {
            url = InternalURLHandler.objectsJsonUrlFromEpubUrl(url);
        }

        String issueID = InternalURLHandler.issueIdFromIssueUrl(url);
        DownloadInitializer initializer = new DownloadInitializer(
                issueID,
                url,
                additionalHeaders,
                new DradaVoStarter(IssueManager.this, callback, priorityPageIndex, issueID, additionalHeaders)
        );


        // Initialisation runs as an AsyncTask. The caller's callback is reached only through
        // DradaVoStarter.
        AsyncTaskInstrumentation.execute(initializer);
    }

    /**
     * The downloader is stopped before the files are deleted, and the in-memory entry is dropped
     * last. The null check covers calls made before loadIssues has assigned issues.
     */
    @Override
    public void delete(String issueID) {
        stopDownloader(issueID);
        FileManager.getInstance().delete(issueID);
        if (issues != null) {
            issues.remove(issueID);
        }
        Timber.w(TimberUtils.processTimberLogMessage("Issue deleted : " + issueID));
    }

    /**
     * Does nothing when no downloader is registered. Otherwise it stops the downloader and removes
     * its entry, so a later prioritize call for this issue does nothing.
     */
    public final void stopDownloader(String issueID) {
        BackgroundDownloader backgroundDownloader = downloaders.get(issueID);
        if (backgroundDownloader != null) {
            LogInstrumentation.d("IssueManager", "stopping download...");
            backgroundDownloader.stop();
            downloaders.remove(issueID);
        }
    }

    /**
     * Runs the local failure handling first, then broadcasts the failure through Notifier.
     */
    public void failedDownloading(Issue issue, CCIeNewsErrorInformation error) {
        handleDownloadFailure(issue, error);
        Notifier.downloadFailed(issue.getId(), error);
    }

    /**
     * The callback receives the completed issue before temporary files are removed. The broadcast
     * then reports the final percentage downloaded.
     */
    public void finishedDownloading(Issue issue) {
        stopDownloader(issue.getId());
        issue.getDataState().setDownloadState(DradaVoState.DOWNLOADED);
        if(callbacks.get(issue.getId()) != null) {
            callbacks.get(issue.getId()).downloadCompleted(issue);
        }
        callbacks.remove(issue.getId());
        // after completed we delete the old files
        FileManager.getInstance().deleteTemp(issue.getId());

        Notifier.downloadCompleted(issue.getId(), issue.getDataState().getPercentDownloaded());
    }

    /**
     * Returns null for an id that is not loaded.
     */
    @Override
    public Issue get(String id) {
        return issues.get(id);
    }

    /**
     * Returns null when the id is not loaded instead of throwing.
     */
    @Override
    public CCIIssueDataState getIssueDataState(String id) {
        if(issues.get(id) == null) {
            return null;
        }
        return issues.get(id).getDataState();
    }

    /**
     * Scans the top-level entries of the app folder. A state is returned only for a directory
     * whose name does not contain "temp", which has OPS/cciobjects.json, is not corrupted and has
     * more than zero downloaded bytes.
     */
    @Override
    public List<CCIIssueDataState> getIssueDataStates() {
        List<CCIIssueDataState> states = new ArrayList<>();
        File appDir = FileManager.getInstance().getFile("");
        try {
            // If listFiles returns null, the loop throws. The catch below then logs storage
            // permission and folder details, and the method returns whatever states were
            // collected, possibly none.
            for (File obj : appDir.listFiles()) {
                String issueIdentifier = obj.getName();
                if (FileManager.getInstance().getFile(issueIdentifier + "/OPS/cciobjects.json").exists()) {
                    // only add valid issues (it would be better to somehow delete corrupted issues, but this
                    // is not practicable for library based applications which just want to view things)
                    if(obj.isDirectory() && !(obj.getName().contains("temp"))) {
                        IssueDataState intState = new IssueDataState(FileManager.getInstance().getPath(issueIdentifier));
                        if (!intState.isDataCorrupted() && intState.getDownloadedBytes() > 0) {
                            states.add(intState);
                        }
                    }
                }
            }
        }catch (Exception e){
            StringBuilder getIssueDataStateFailedMsgBuilder = new StringBuilder("");
            getIssueDataStateFailedMsgBuilder.append(StorageUtil.INSTANCE.storageReadPermissionInfo(CCIeNewsAndroidResourceManager.getInstance().getContextWeakReference().get()))
                    .append(System.lineSeparator() + StorageUtil.INSTANCE.externalStorageInfo());
            if(null == appDir){
                getIssueDataStateFailedMsgBuilder.append(System.lineSeparator() + "appDir is null");
            }else{
                getIssueDataStateFailedMsgBuilder.append(System.lineSeparator() + appDir.getAbsolutePath() + " can read : " + appDir.canRead());
            }
            TimberUtils.logExceptionWithMessage(e,getIssueDataStateFailedMsgBuilder.toString());
        }
        return states;
    }

    /**
     * Helper method to create the issues to JSON format for user administration purposes.
     */
    public JSONObject getIssueInformationInJSONFormat() {
        // The "states" object maps each download state's human string to its number, so readers
        // can decode the numeric "state" of each issue.
        JSONObject result = new JSONObject();
        try {
            JSONObject state = new JSONObject();
            for (DradaVoState s : DradaVoState.values()) {
                state.put(s.getHumanString(), s.getNumber());
            }
            result.put("states", state);

            Map<String, JSONArray> issuesAndPublications = new HashMap<>();
            Map<String, String> publicationIds = new HashMap<>();
            // The map is copied while holding its lock, because iterating a synchronized map needs
            // manual locking. A null map yields an empty publication list.
            Map<String, Issue> currentIssues = issues;
            List<Issue> list;
            if (currentIssues == null) {
                list = new ArrayList<Issue>();
            } else {
                synchronized (currentIssues) {
                    list = new ArrayList<Issue>(issues.values());
                }
            }

            for (Issue issue : list) {
                JSONObject eachIssue = new JSONObject();
                IssueDataState dataState = (IssueDataState) getIssueDataState(issue.getId());
                String issueIdentifier = "";
                String publicationIdentifier = "";
                if(dataState != null) {
                    // The issue id is the fifth path segment of the stored URL and the publication
                    // id is the third. For example, segments a/b/c/d/e give publication id "c" and
                    // issue id "e".
                    issueIdentifier = Uri.parse(dataState.getCCIObjectsJsonUrl()).getPathSegments().get(4);
                    publicationIdentifier = Uri.parse(dataState.getCCIObjectsJsonUrl()).getPathSegments().get(2);
                }

                eachIssue.put("issueId", issueIdentifier);
                eachIssue.put("id", issue.getId());
                eachIssue.put("issue", issue.getPublicationDate());
                eachIssue.put("date", issue.getUniformDate());
                eachIssue.put("state", issue.getDataState().getDownloadState().getNumber());
                eachIssue.put("thumbnail", issue.getThumbnail());
                eachIssue.put("thumbnail-aspect-ratio", issue.getThumbnailAspectRatio());
                // Progress is cut, not rounded, to two decimals. For example, 57.678 becomes
                // 5767.8, then 5767 as a long, then 57.67.
                eachIssue.put("progress", Double.toString( (long)(issue.getDataState().getPercentDownloaded()*100)/100.));
                eachIssue.put("totalbytes", issue.getDataState().getDownloadedBytes());
                // Bytes are shown as whole megabytes. For example, 5,242,880 bytes divided by
                // 1,048,576 gives "5 MB".
                eachIssue.put("size", String.format("%.0f MB", issue.getDataState().getDownloadedBytes() / (1024.0 * 1024)));

                // Issues are grouped by publication name. If issues with the same name carry
                // different publication ids, the last one processed is kept.
                if (!issuesAndPublications.containsKey(issue.getPublicationName())) {
                    issuesAndPublications.put(issue.getPublicationName(), new JSONArray());
                }
                issuesAndPublications.get(issue.getPublicationName()).put(eachIssue);
                publicationIds.put(issue.getPublicationName(), publicationIdentifier);
            }
            JSONArray publications = new JSONArray();
            for (Map.Entry<String, JSONArray> entry : issuesAndPublications.entrySet()) {
                JSONObject publication = new JSONObject();
                publication.put("publicationName", entry.getKey());
                publication.put("publicationId" , publicationIds.get(entry.getKey()));
                publication.put("issues", entry.getValue());
                publications.put(publication);
            }
            result.put("publications", publications);

            return result;
        } catch (JSONException e) {
            LogInstrumentation.e("IssueManager", "Could not create the publications JSON string for administration", e);
            throw new RuntimeException("Could not create the publications JSON string for administration", e);
        }
    }

    public NavigationHistoryController getNavigationHistoryController() {
        return navigationHistoryController;
    }

    /**
     * Returns 0 before loadIssues has assigned issues.
     */
    public int getNumberOfCurrentIssues() {
        return issues == null ? 0 : issues.size();
    }

    public void initIssueAutoDelete() {
        LogInstrumentation.d("IssueManager", " Issue auto delete feature has been initiated.");
    }

    /**
     * An issue is openable when its priority page has resources, or when that page's background
     * resource is downloaded. An unknown id gives false.
     */
    @Override
    public boolean isIssueOpenAble(String issueID) {
        Issue i = issues.get(issueID);
        return i != null && (i.hasResourcesForPage(i.getPriorityPageIndexForDownload())
                            || i.getPages().get(i.getPriorityPageIndexForDownload()).getBackgroundResourceDownloaded());
    }

    /**
     * Returns true only for a SuccessResult whose data is a non-empty ArrayList. Every other
     * result, including failures and null data, gives false.
     */
    @Override
    public boolean isIssueUpdated(@NonNull Issue issue, @Nullable Map<String, String> additionalHeaders) {
        IssueUpdateManager.Result result = IssueUpdateManager.Companion.checkForUpdates(issue, additionalHeaders);
        if (result instanceof IssueUpdateManager.Result.SuccessResult
                && ((IssueUpdateManager.Result.SuccessResult) result).getData() != null
                && ((IssueUpdateManager.Result.SuccessResult) result).getData() instanceof ArrayList) {
            return !((ArrayList) ((IssueUpdateManager.Result.SuccessResult) result).getData()).isEmpty();
        }
        return false;
    }

    /**
     * Drops the issue from memory and stops its downloader, but its files and any registered
     * callback stay. Returns the removed issue, or null if it was not loaded.
     */
    public Issue issueModified(String issueID) {
        Issue issue = issues.remove(issueID);
        stopDownloader(issueID);
        Timber.w(TimberUtils.processTimberLogMessage(" Issue modified : " + issueID));
        return issue;
    }


    /**
     * Has no effect when the issue has no running downloader.
     */
    public void prioritizeArticle(Issue issue, Article a) {
        BackgroundDownloader backgroundDownloader = downloaders.get(issue.getId());
        if (backgroundDownloader != null) {
            backgroundDownloader.prioritizeArticle(a);
        }
    }

    /**
     * Has no effect when the issue has no running downloader.
     */
    public void prioritizePage(Issue issue, Page page) {
        BackgroundDownloader backgroundDownloader = downloaders.get(issue.getId());
        if (backgroundDownloader != null) {
            backgroundDownloader.prioritizePage(page);
        }
    }

    @Override
    public void resumeBackgroundDownloads(Map<String, String> additionalHeaders, ResumeBackgroundDownloadsCallback callback) {
        List<Issue> list;
        synchronized (issues) {
            list = new ArrayList<Issue>(issues.values());
        }
        for (Issue i : list) {
            if (callbacks.containsKey(i.getId())) {
                // download already running
                callback.onIssueDownloaderAlreadyExists(i, i.getDataState());
            } else if ((i.getDataState().getDownloadState() == DradaVoState.SUSPENDED || i.getDataState().getDownloadState() == DradaVoState.FAILED)) {
                // Only SUSPENDED or FAILED issues are restarted. initDownload goes through
                // ResumeDownloadCallback, which is given the caller's callback and the issue.
                initDownload(i.getDataState().getCCIObjectsJsonUrl(), 0, additionalHeaders, new ResumeDownloadCallback(this, callback, i));
            } else {
                if(callback != null) {
                    Timber.w(TimberUtils.processTimberLogMessage("Download resume failed for issue : "  + i.getId()));
                    callback.onDradaVoEvent(i, i.getDataState(), new CCIeNewsErrorInformation("Download resume failed", "Issue sate is not suitable for resume", "Please check issue state", -100, null));
                }
            }
        }
    }

    @Override
    public void resumeDownloading(String issueID, DradaVoCallback callback) {
        // Routing through startBackgroundDownload applies its rule that no second download starts
        // for an id that already has a callback.
        CCIIssueManager m = getInstance();
        // This throws NullPointerException when the ID is not in issues. The download restarts
        // with the provider's headers, or with no extra headers when no provider is set.
        String url = get(issueID).getDataState().getCCIObjectsJsonUrl();
        Map<String, String> headers = Collections.<String, String>emptyMap();
        if (CCIAccessProtocolManager.INSTANCE.getHeaderProvider() != null) {
            headers = CCIAccessProtocolManager.INSTANCE.getHeaderProvider().getHeaders(issueID);
        }
        m.startBackgroundDownload(url, 0, headers, callback);
    }

    @Override
    public void startBackgroundDownload(String url, int priorityPageIndex, Map<String, String> additionalHeaders, DradaVoCallback callback) {
        Timber.w(TimberUtils.processTimberLogMessage("startBackgroundDownload : + " + url + " Count " + getNumberOfCurrentIssues()));
        String objectsJsonUrl = url;
        if (!objectsJsonUrl.endsWith("/cciobjects.json")) {
            objectsJsonUrl = InternalURLHandler.objectsJsonUrlFromEpubUrl(objectsJsonUrl);
        }

        String issueID = InternalURLHandler.issueIdFromIssueUrl(objectsJsonUrl);

        // With a callback already registered and a downloader running, the caller is told to open
        // the issue if it is openable, and its callback replaces the old one. If initialisation is
        // still running and there is no downloader yet, the call returns without storing the new
        // callback.
        if (callbacks.containsKey(issueID)) {
            if (downloaders.containsKey(issueID)) {

                if (isIssueOpenAble(issueID)) {
                    callback.openIssue(issues.get(issueID));
                }

                callbacks.put(issueID, callback);
            }

            return;
        }
        // The callback is registered before initialisation starts, so a repeat call during
        // initialisation hits the early return above.
        callbacks.put(issueID, callback);

        initDownload(url, priorityPageIndex, additionalHeaders, new IssueInitCallback(this, issueID, priorityPageIndex));
    }

    @Override
    public void suspendDownloading(String issueID) {
        Issue issue = issues.get(issueID);
        if (issue != null) {
            BackgroundDownloader backgroundDownloader = downloaders.get(issueID);
            if (backgroundDownloader != null) {
                backgroundDownloader.stop();
            }
            issue.getDataState().setDownloadState(DradaVoState.SUSPENDED);
        }
        callbacks.remove(issueID);
    }

}
