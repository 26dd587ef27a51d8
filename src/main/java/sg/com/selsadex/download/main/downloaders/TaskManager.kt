/*
 * Schedules downloads: queue stores a request and marks it queued, then next pulls queued
 * downloads from the repository and starts them as lazy jobs until the concurrency limit is
 * reached. Running jobs are tracked by download id in a shared concurrent map, which cancel,
 * completeAndNext and failed clear before the next batch is picked. Each started job gets a
 * completion handler that refers back to this manager, and a failing download is routed through
 * failed, which records the failure and calls next again.
 */
package sg.com.selsadex.download.main.downloaders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sg.com.selsadex.download.data.repo.download.DownloadRepo
import sg.com.selsadex.download.domains.enums.STATE
import sg.com.selsadex.download.domains.exceptions.TerminateException
import sg.com.selsadex.download.domains.listeners.INetwork
import sg.com.selsadex.download.main.downloaders.handlers.ListenerHandler
import sg.com.selsadex.download.main.downloaders.listener.DownloadOnCompletion
import sg.com.selsadex.download.models.Download
import sg.com.selsadex.download.models.Request
import sg.com.selsadex.download.models.ZeusConfig
import sg.com.selsadex.download.utils.CoroutineContextProvider
import java.util.concurrent.ConcurrentHashMap

class TaskManager constructor(
    private val network: INetwork,
    private val zeusConfig: ZeusConfig,
    private val downloadRepo: DownloadRepo,
    private val listenerHandler: ListenerHandler,
    private val contextProvider: CoroutineContextProvider = CoroutineContextProvider()
) {
    private val scope = CoroutineScope(contextProvider.main)
    /**
     * Maps each download id to its running job; its size is what next compares with the
     * concurrency limit.
     */
    private val jobs = ConcurrentHashMap<String, Job>()

    fun cancel(downloadId: String) {
        // The entry is removed right after cancelling, and executeDownload calls failed only while
        // the id is still in this map.
        jobs.get(downloadId)?.cancel(TerminateException())
        jobs.remove(downloadId)

        CoroutineScope(contextProvider.io).launch {
            CancelTask(downloadRepo).execute(downloadId)
            listenerHandler.cancel(downloadId)
        }
    }

    fun completeAndNext(downloadId: String) {
        jobs.remove(downloadId)
        next()
    }

    fun failed(downloadId: String, ex: Throwable) {
        jobs.remove(downloadId)
        FailedTask(downloadRepo, listenerHandler).execute(downloadId, ex)
        next()
    }

    fun next() {
        scope.launch(contextProvider.main) {
            val downloads = async(contextProvider.io) { downloadRepo.getQueues() }.await()
            for (download in downloads) {
                // Stop starting new downloads once the concurrency limit is reached
                if (jobs.size >= zeusConfig.concurrencyLimit) return@launch
                // Ids that are already running are skipped; e.g. with limit 2, jobs {A} and queue
                // [A, B, C], A is skipped, B starts, then the size check stops before C.
                if (!jobs.containsKey(download.id)) {
                    // The job is lazy, so it is stored and given its completion handler before
                    // start, and it cannot finish while unregistered.
                    val job = executeDownload(download)
                    jobs.set(download.id, job)
                    job.invokeOnCompletion(DownloadOnCompletion(this@TaskManager, download.id))
                    job.start()
                }
            }
        }
    }

    fun queue(request: Request) {
        scope.launch(contextProvider.main) {
            withContext(contextProvider.io) {
                try {
                    RequestTask(downloadRepo).execute(request)
                    downloadRepo.updateState(request.id, STATE.QUEUE)
                    listenerHandler.update(request.id, STATE.QUEUE)
                    next()
                } catch (ex: Exception) {
                    downloadRepo.updateState(request.id, STATE.FAILED)
                    listenerHandler.error(request.id, ex)
                }
            }
        }
    }

    fun resume() {
        CoroutineScope(contextProvider.io).launch {
            val downloadIds = try {
                // A snapshot of the ids running now, handed to ResumeTask before next starts more.
                jobs.keys.toList()
            } catch (ex: Exception) {
                emptyList()
            }
            ResumeTask(downloadRepo, listenerHandler).execute(downloadIds)
            next()
        }
    }

    private fun executeDownload(download: Download): Job {
        return CoroutineScope(contextProvider.io).launch(start = CoroutineStart.LAZY) {
            try {
                DownloadTask(network, downloadRepo, listenerHandler).execute(this, download)
            } catch (ex: Exception) {
                if (jobs.containsKey(download.id)) failed(download.id, ex)
            }
        }
    }
}
