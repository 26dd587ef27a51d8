/*
 * Runs each runnable by mode: 0 posts it through Util.postOnUiThread, 1, 2, 4 and 5 run it at once
 * on the calling thread, and any other value posts it to a main-looper Handler.
 */
package app.common

import android.os.Handler
import android.os.Looper

import com.bumptech.glide.util.Util

import java.util.concurrent.Executor

class DispatchExecutor(val mode: Int) : Executor {

    override fun execute(runnable: Runnable) {
        when (mode) {
            HANDLER_MODE -> Util.postOnUiThread(runnable)
            DIRECT_RUNNING_MODE, 2, 4, 5 -> runnable.run()
            else -> Handler(Looper.getMainLooper()).post(runnable)
        }
    }

    companion object {
        private const val HANDLER_MODE = 0
        private const val DIRECT_RUNNING_MODE = 1
    }
}
