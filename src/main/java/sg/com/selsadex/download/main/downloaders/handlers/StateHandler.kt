/*
 * Keeps the stored state and listener events in step: each method writes the state to DownloadRepo
 * first, then tells listeners through ListenerHandler.
 */
package sg.com.selsadex.download.main.downloaders.handlers

import sg.com.selsadex.download.data.repo.download.DownloadRepo
import sg.com.selsadex.download.domains.enums.STATE

class StateHandler constructor(
  private val listenerHandler: ListenerHandler,
  private val downloadRepo: DownloadRepo
) {
  /**
   * Any error stores FAILED, whatever the throwable.
   */
  fun error(downloadId: String, ex: Throwable) {
    downloadRepo.updateState(downloadId, STATE.FAILED)
    listenerHandler.error(downloadId, ex)
  }

  fun update(downloadId: String, state: STATE) {
    downloadRepo.updateState(downloadId, state)
    listenerHandler.update(downloadId, state)
  }

}
