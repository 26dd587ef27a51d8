/*
 * Wraps a Boolean flow so that collectors see only its true values.
 */
package sg.com.selsadex.app.views.details.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class TrueOnlyFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call wraps that caller's collector in a new filter and collects the source
        // again.
        source.collect(TrueOnlyCollector(collector))
    }
}
