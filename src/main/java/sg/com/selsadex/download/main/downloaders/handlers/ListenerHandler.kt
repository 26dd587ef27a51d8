/*
 * Sends download events (cancel, error, progress, state change) to each listener that
 * ListenerManager returns. Every call launches a coroutine on the provided main context, so
 * listeners run there and not on the caller's thread.
 */
package sg.com.selsadex.download.main.downloaders.handlers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sg.com.selsadex.download.domains.enums.STATE
import sg.com.selsadex.download.main.downloaders.ListenerManager
import sg.com.selsadex.download.utils.CoroutineContextProvider

class ListenerHandler constructor(
  private val listenerManager: ListenerManager,
  contextProvider: CoroutineContextProvider = CoroutineContextProvider()
) {
  /**
   * Each method returns at once, and its listeners are called later, when the main context runs
   * the launched coroutine.
   */
  private val scope = CoroutineScope(contextProvider.main)

  fun cancel(downloadId: String) {
    scope.launch {
      // Listeners come as map entries, and only each entry's value is called.
      listenerManager.getListeners().forEach {
        it.value.onCancel(downloadId)
      }
    }
  }

  fun error(downloadId: String, throwable: Throwable) {
    scope.launch {
      listenerManager.getListeners().forEach {
        it.value.onError(downloadId, throwable)
      }
    }
  }

  fun progress(downloadId: String, current: Long, total: Long) {
    scope.launch {
      listenerManager.getListeners().forEach {
        it.value.onProgress(downloadId, current, total)
      }
    }
  }

  fun update(downloadId: String, state: STATE) {
    scope.launch {
      listenerManager.getListeners().forEach {
        it.value.onStateChanged(downloadId, state)
      }
    }
  }

}
