/*
 * Collects a Boolean flow and calls loadMore once for each true value emitted.
 */
package sg.com.selsadex.commonutil.pager

import kotlinx.coroutines.flow.FlowCollector

class LoadMoreCollector(private val loadMore: () -> Unit) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            loadMore()
        }
    }
}
