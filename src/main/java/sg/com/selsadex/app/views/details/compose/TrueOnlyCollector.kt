/*
 * Passes a value downstream only when it is true. T must really be Boolean, or the cast throws.
 */
package sg.com.selsadex.app.views.details.compose

import kotlinx.coroutines.flow.FlowCollector

internal class TrueOnlyCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) downstream.emit(value)
    }
}
