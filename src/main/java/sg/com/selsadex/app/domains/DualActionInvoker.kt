/*
 * Turns a one-argument callback into one of two actions picked by an integer selector. Selector 0
 * launches a coroutine only when a remote-config flag is on. Any other selector fills an analytics
 * record with the helper's chapters, fixed listing and free labels, and visitor category.
 */
package sg.com.selsadex.app.domains

import kotlinx.coroutines.launch
import sg.com.selsadex.bigbrother.core.data.AnalyticsData
import sg.com.selsadex.bigbrother.core.data.ContentCategory
import sg.com.selsadex.bigbrother.core.data.ContentType
import timber.log.Timber

/**
 * Callback shared by [AlvatorInitializer] (selector 0) and [AnalyticHelper] (any other selector).
 */
internal class DualActionInvoker(
    private val target: Any,
    private val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                (p1 as Boolean)
                (target as AlvatorInitializer).run { if (remoteConfigProviderLazy.value.getBooleanValue("enable_send_neuron")) {
                    // The flag is queried on every invoke, not once at construction.
                    scope.launch(block = neuronEnableBlock)
                }
                else {
                    Timber.d("Neuron is remotely disabled.")
                }
                }
            }

            else -> {
                val data = p1 as AnalyticsData
                ((target as AnalyticHelper)).run {
                    // Writes into the caller's record in place; nothing is returned.
                    data.apply {
                        chapter1 = this@run.chapter1
                        chapter2 = this@run.chapter2
                        chapter3 = this@run.chapter3
                        contentType = ContentType.LISTING
                        contentCategory = ContentCategory.FREE
                        visitorCategory = this@run.userManager.getVisitorCategory()
                    }
                }
            }

        }
    }
}
