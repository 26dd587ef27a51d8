/*
 * Downloads up to three CSS files named by the remote sync_css config when its cssVersion is newer
 * than the version last stored, and records that version once the downloads are done. execute
 * builds one Zeus request per non-empty URL, enqueues each one and keeps its id in a pending list.
 * A listener registered under TAG_NAME removes ids as they complete; once the list is empty, it
 * saves the version and unregisters itself. If a download never completes, the stored version
 * stays old, so a later execute enqueues the files again.
 */
package sg.com.selsadex.appbt.domains.usecases

import android.content.Context

import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.model.SyncCssConfig
import sg.com.selsadex.appbt.utils.compareVersion
import sg.com.selsadex.download.domains.enums.FileAction
import sg.com.selsadex.download.domains.enums.STATE
import sg.com.selsadex.download.domains.listeners.OnZeusListener
import sg.com.selsadex.download.main.Zeus
import sg.com.selsadex.download.models.Request
import sg.com.selsadex.download.utils.GlobalDirectory
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

class SyncCssUseCase(
    private val context: Context,
    private val remoteConfigProvider: RealtimeRemoteConfigProvider,
    private val storageProvider: StorageProvider,
    private val zeus: Zeus
) {

    fun execute() {
        val syncCss = remoteConfigProvider.getObject("sync_css", SyncCssConfig::class.java)
        syncCss?.run {
            val lastVersion = storageProvider.getString(KEY_CSS_VERSION)
            // Only a stored version that compares lower than cssVersion starts a sync; an equal or
            // newer one does nothing.
            if (lastVersion.compareVersion(cssVersion) < 0) {
                val list = mutableListOf<Request>()
                if (cssUrlMain.isNotEmpty()) {
                    list.add(buildCssRequest(cssUrlMain, "style.css"))
                }
                if (cssUrlDay.isNotEmpty()) {
                    list.add(buildCssRequest(cssUrlDay, "style-day.css"))
                }
                if (cssUrlNight.isNotEmpty()) {
                    list.add(buildCssRequest(cssUrlNight, "style-night.css"))
                }
                // Captured so the listener saves the version this run downloaded.
                val currentVersion = cssVersion
                val pendingIds = mutableListOf<String>()
                list.forEach {
                    pendingIds.add(it.id)
                    zeus.enqueue(it)
                }
                // Only COMPLETED removes an id; any other state leaves it pending, so the version
                // is saved only after every enqueued file has completed.
                zeus.registerListener(TAG_NAME, object : OnZeusListener {
                    override fun onStateChanged(downloadId: String, state: STATE) {
                        when (state) {
                            STATE.COMPLETED -> {
                                pendingIds.remove(downloadId)
                            }
                            else -> {}
                        }
                        if (pendingIds.isEmpty()) {
                            storageProvider.setString(KEY_CSS_VERSION, currentVersion)
                            zeus.unregisterListener(TAG_NAME)
                        }
                    }

                    override fun onProgress(downloadId: String, progress: Long, total: Long) {}
                    override fun onError(downloadId: String, e: Throwable) {}
                    override fun onCancel(downloadId: String) {}
                })
            }
        }
    }

    private fun buildCssRequest(url: String, fileName: String): Request {
        return Request(
            url, GlobalDirectory.getInternalDirectory(context, GlobalDirectory.Type.CSS), fileName
        ).also {
            // Each request uses FileAction.Replace with a fixed file name in the internal CSS
            // directory, so every sync writes to the same paths.
            it.fileAction = FileAction.Replace
        }
    }

    companion object {

        /**
         * Storage key for the last fully synced CSS version.
         */
        const val KEY_CSS_VERSION = "css_version"
        const val TAG_NAME = "SyncCssUseCase"

    }
}
