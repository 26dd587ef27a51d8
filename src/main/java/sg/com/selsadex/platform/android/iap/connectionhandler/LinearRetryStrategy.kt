/*
 * Retries an action a bounded number of times, each after the same fixed delay, with at most one
 * attempt pending. Every scheduled retry uses up one of the maxRetries, and only reset restores
 * the full count.
 */
package sg.com.selsadex.platform.android.iap.connectionhandler

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LinearRetryStrategy(
    private val maxRetries: Int = 3,
    private val retryDelay: Duration = 1.seconds,
) : RetryStrategy {

    private var retryJob: Job? = null
    private var retryCount = 0
    /**
     * Retry actions run on the main thread, and SupervisorJob keeps one failed retry from
     * cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun cancel() {
        retryJob?.cancel()
        retryJob = null
    }

    override fun reset() {
        retryCount = 0
        cancel()
    }

    override fun retryIfNeeded(retryAction: () -> Unit) {
        // With the defaults, calls one to three each schedule the action one second later, and the
        // fourth call returns here.
        if (retryCount >= maxRetries) return

        retryCount++
        cancel()

        retryJob = scope.launch {
            delay(retryDelay)
            retryAction()
        }
    }
}
