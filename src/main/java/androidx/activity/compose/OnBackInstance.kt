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
     * Buffered events wait in order for a slow onBack collector; once the buffer is full, send
     * reports failure instead of overwriting older events.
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
     * Passes a back event of the gesture on to the onBack flow.
     */
    fun send(backEvent: BackEventCompat) = channel.trySend(backEvent)

    /**
     * Ends the onBack flow normally once the gesture is committed.
     */
    fun close() = channel.close()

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
