/*
 * Turns an (Int) -> Unit callback into a FlowCollector<Int>, so it can be passed to collect on a
 * Flow<Int>.
 */
package sg.com.selsadex.android.card.compose.horizontalsnippetcarousel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted int to the callback.
 */
public class IntEmitterCollector(
    public val mode: Int,
    public val callback: (Int) -> Unit
) : FlowCollector<Int> {
    /**
     * Runs in the collecting coroutine, once for each value, in the order the values are emitted.
     */
    override suspend fun emit(value: Int) {
        when (mode) {
            0 -> callback(value)
            else -> callback(value)
        }
    }
}
