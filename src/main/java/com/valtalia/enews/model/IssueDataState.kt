/*
 * Keeps the download status of one issue in a state.json file inside the given directory and
 * mirrors it in memory. The constructor reads each key it finds, or creates the file holding {}
 * when it is missing. A JSON error only marks the data as corrupted and leaves the remaining
 * fields at their defaults. After loading, each change through a setter or an add/remove method
 * rewrites the whole file through persist. Fields are volatile for readers on other threads, while
 * the counter updates and persist are synchronized so increments and file writes do not
 * interleave.
 */
package com.valtalia.enews.model

import com.valtalia.enews.api.CCIIssueDataState
import com.valtalia.enews.settings.CCISettingsManager
import com.valtalia.enews.util.FileBatchIO
import com.valtalia.enews.util.JsonFileBatchIO
import com.valtalia.enews.util.logger.TimberUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

@Instrumented
class IssueDataState(pPath: String?) : CCIIssueDataState {
    private val stateFile: File
    /**
     * False while init runs, so the property setters assigned during loading do not call persist
     * and write a half-loaded state back to the file.
     */
    private var loaded = false
    /**
     * Set when reading or writing state.json raised a JSONException, and cleared by the next
     * successful read or write.
     */
    private var dataCorrupted = false

    @Volatile
    private var cciObjectsJsonUrl = ""

    @Volatile
    override var downloadedBytes: Long = 0
        private set

    @Volatile
    private var lastUpdated: String = ""

    @Volatile
    override var totalBytes: Long = 0
        set(value) {
            // Writes through to state.json, but only after init has finished loading.
            field = value
            if (loaded) persist()
        }

    /**
     * Defaults to DOWNLOADED, so a new state file, or one without a download_state key, reports
     * the issue as fully downloaded at 100 percent.
     */
    @Volatile
    private var currentDownloadState: DradaVoState = DradaVoState.DOWNLOADED

    override val downloadState: DradaVoState
        get() = currentDownloadState

    @Volatile
    override var issueIdentifier: String = ""
        set(value) {
            field = value
            if (loaded) persist()
        }

    @Volatile
    private var timeWhenDownloaded: Long = 0

    @Volatile
    override var lockedFromAutoDelete: Boolean = false
        set(value) {
            field = value
            if (loaded) persist()
        }

    @Volatile
    override var totalNumberOfFiles: Int = 0 // Total number of files to download
        set(value) {
            field = value
            if (loaded) persist()
        }

    @Volatile
    override var numberOfDownloadedFiles: Int = 0 // Number of downloaded files
        private set

    @Volatile
    var onlineArticleUrl: String = ""
        set(value) {
            field = value
            if (loaded) persist()
        }

    init {
        this.stateFile = File(pPath, "state.json")

        if (this.stateFile.exists()) {
            try {
                val json: JSONObject = JsonFileBatchIO.read(this.stateFile)
                if (json.has("download_state")) {
                    currentDownloadState = DradaVoState.fromSerialized(json.getString("download_state"))
                }
                if (json.has("original_url")) {
                    cciObjectsJsonUrl = json.getString("original_url")
                }
                if (json.has("downloaded_bytes")) {
                    downloadedBytes = json.getLong("downloaded_bytes")
                }
                if (json.has("downloaded_files")) {
                    // Read as text and converted with toInt; persist stores it as a number, which
                    // getString returns as text.
                    numberOfDownloadedFiles = json.getString("downloaded_files").toInt()
                }
                if (json.has("last_updated")) {
                    lastUpdated = json.getString("last_updated")
                }
                if (json.has("total_bytes")) {
                    totalBytes = json.getLong("total_bytes")
                }
                if (json.has("total_files")) {
                    totalNumberOfFiles = json.getInt("total_files")
                }
                if (json.has("issue_identifier")) {
                    issueIdentifier = json.getString("issue_identifier")
                }
                if (json.has("time_when_downloaded")) {
                    timeWhenDownloaded = json.getLong("time_when_downloaded")
                }
                if (json.has("locked_from_auto_delete")) {
                    lockedFromAutoDelete = json.getBoolean("locked_from_auto_delete")
                }
                if (json.has("online_article_url")) {
                    onlineArticleUrl = json.getString("online_article_url")
                }
                dataCorrupted = false
            } catch (e: JSONException) {
                dataCorrupted = true
                Timber.Forest.w(
                    TimberUtils.processTimberLogMessage(
                        "Exception initialising IssueDataState for : " + this.issueIdentifier + " with exception : " + e.message + "\n" + e.stackTraceToString()
                    )
                )
                Timber.Forest.w(
                    TimberUtils.processTimberLogMessage(
                        this.stateFile.getPath() + " : File contents that has JSONException : " + FileBatchIO.readText(
                            this.stateFile
                        )
                    )
                )
            }
        } else {
            // A missing file is created with an empty object so the next read parses; nothing else
            // is written until a setter or persist runs.
            this.stateFile.createNewFile()
            this.stateFile.writeText("{}")
        }
        loaded = true
    }

    @Synchronized
    fun persist() {
        val json = JSONObject()

        try {
            json.put("issue_identifier", issueIdentifier)
            json.put("download_state", downloadState.getSerializedString())

            // The URL is written only when it has a character above a space; a blank one leaves
            // the key out, and a later load keeps the empty default.
            if (this.cciObjectsJsonUrl.trim { it <= ' ' }.length != 0) {
                json.put("original_url", this.cciObjectsJsonUrl)
            }

            json.put("downloaded_bytes", this.downloadedBytes)
            json.put("last_updated", this.lastUpdated)
            json.put("total_bytes", this.totalBytes)
            json.put("downloaded_files", this.numberOfDownloadedFiles)
            json.put("total_files", this.totalNumberOfFiles)
            json.put("time_when_downloaded", this.timeWhenDownloaded)
            json.put("locked_from_auto_delete", this.lockedFromAutoDelete)
            json.put("online_article_url", this.onlineArticleUrl)
            JsonFileBatchIO.write(json, this.stateFile)
            dataCorrupted = false
        } catch (e: JSONException) {
            LogInstrumentation.e("Could not persist '", this.stateFile.getPath() + "'", e)
            dataCorrupted = true
            Timber.Forest.w(TimberUtils.processTimberLogMessage("Exception writing IssueDataState for : " + this.issueIdentifier))
        }
    }

    @Synchronized
    fun addToDownloadedBytes(additionallyDownloaded: Long) {
        downloadedBytes += additionallyDownloaded
        persist()
    }

    @Synchronized
    fun addToNumberOfDownloadedFiles(pNumberOfDownloadedFiles: Int) {
        numberOfDownloadedFiles += pNumberOfDownloadedFiles
        persist()
    }

    override val cCIObjectsJsonUrl: String
        get() = cciObjectsJsonUrl

    /**
     * A DOWNLOADED state always gives 100. Otherwise the download progress notification setting
     * picks the measure: Files divides file counts, and any other value divides bytes.
     */
    override fun getPercentDownloaded(): Double {
        val percent: Double

        if (this.downloadState == DradaVoState.DOWNLOADED) {
            percent = 100.0
        } else if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getDownloadProgressNotificationType() == "Files") {
            if (this.totalNumberOfFiles == 0) {
                percent = 0.0
            } else {
                // For example, 3 of 12 files gives 25.0.
                percent = this.numberOfDownloadedFiles.toDouble() / this.totalNumberOfFiles * 100
            }
        } else {
            // For example, 512 of 2048 bytes gives 25.0. A totalBytes of 0 gives 0.0.
            percent = if (this.totalBytes == 0L) 0.0 else this.downloadedBytes.toDouble() / this.totalBytes * 100.0
        }

        return percent
    }

    override fun getTimestampWhenDownloaded(): Long {
        return timeWhenDownloaded
    }

    override val lastUpdatedDate: String
        get() = lastUpdated

    override fun isDataCorrupted(): Boolean {
        return dataCorrupted
    }

    @Synchronized
    fun removedUpdatedResourcesFileSize(size: Long) {
        downloadedBytes -= size
        persist()
    }

    /**
     * Kotlin index-assignment form, called as state[downloadState, url, bytes] = files. It stores
     * all four values directly, without the SUSPENDED check of setDownloadState, and persists
     * once.
     */
    operator fun set(
        downloadState: DradaVoState,
        originalUrl: String,
        downloadedBytes: Long,
        numberOfDownloadedFiles: Int
    ) {
        this.currentDownloadState = downloadState
        this.cciObjectsJsonUrl = originalUrl
        this.downloadedBytes = downloadedBytes
        this.numberOfDownloadedFiles = numberOfDownloadedFiles
        persist()
    }

    fun setCCIObjectsJsonUrl(pCCIObjectsJsonUrl: String) {
        this.cciObjectsJsonUrl = pCCIObjectsJsonUrl
        persist()
    }

    fun setDownloadState(downloadState: DradaVoState) {
        // Setting the state it already has writes nothing.
        if (currentDownloadState != downloadState) {
            // SUSPENDED is only accepted while downloading
            if (downloadState != DradaVoState.SUSPENDED || currentDownloadState === DradaVoState.DOWNLOADING) {
                currentDownloadState = downloadState
                persist()
            }
        }
    }

    fun setLastUpdated(pLastUpdated: String) {
        this.lastUpdated = pLastUpdated
        persist()
    }

    override fun toString(): String {
        return "DownloadState:" + downloadState.getHumanString() + " totalBytes:" + this.totalBytes + " lastUpdatedDate:" + this.lastUpdated
    }

    /**
     * Stores the time as given and persists it; getTimestampWhenDownloaded returns it unchanged.
     */
    fun setTimeWhenDownload(timeStamp: Long) {
        this.timeWhenDownloaded = timeStamp
        persist()
    }

    companion object
}
