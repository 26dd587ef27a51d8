package androidx.activity.compose

import androidx.activity.BackEventCompat
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

/**
 * Runs an onBack block in a job that lives as long as the enclosing composable function.
 *
 * @property enabled whether this instance is enabled
 */
internal class OnBackInstance(
    scope: CoroutineScope,
    val enabled: Boolean,
    onBack: suspend (Flow<BackEventCompat>) -> Unit
) {
    /**
     * Overflow suspends the sender instead of dropping events, so a slow onBack collector still
     * sees every back event in order.
     */
    private val channel = Channel<BackEventCompat>(
        capacity = Channel.BUFFERED,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * Launched at construction. The flow from `consumeAsFlow` can be collected only once, so
     * `onBack` gets the single consumer.
     */
    private val job: Job = scope.launch {
        onBack(channel.consumeAsFlow())
    }

    /**
     * Cancel the onBack invocations for the associated Composable.
     */
    fun cancel() {
        // Cancelling the channel first discards buffered events and ends the flow before the job
        // itself is cancelled.
        channel.cancel(CancellationException("onBack cancelled"))
        job.cancel()
    }
}
