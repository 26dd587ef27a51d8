/*
 * Holds a FullyDrawnReporter open while a snapshot-reading condition is false, and releases it
 * once the condition turns true. Construction registers as a report-drawn listener, adds a
 * reporter, and evaluates the block under a SnapshotStateObserver. Every snapshot change to state
 * the block read re-runs it through observeReporter. When the block first returns true, or when
 * the reporter fires this listener, observation is cleared and stopped.
 */
package androidx.activity.compose

import androidx.activity.FullyDrawnReporter
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import kotlin.jvm.internal.Ref

internal class ReportDrawnComposition(
    private val reporter: FullyDrawnReporter,
    private val block: () -> Boolean
) : () -> Unit {
    private val snapshotStateObserver = SnapshotStateObserver { command ->
        command()
    }.also { it.start() }

    /**
     * Re-evaluates a condition and passes itself as the change callback, so each change to state
     * the condition read triggers another check. The reporter is removed only while drawing has
     * not already been reported.
     */
    private val observeReporter: ((() -> Boolean) -> Unit) = { function: () -> Boolean ->
        val passed = Ref.BooleanRef()
        snapshotStateObserver.observeReads(
            scope = function,
            onValueChangedForScope = this.observeReporter,
            block = {
                passed.element = function()
            }
        )
        if (passed.element) {
            snapshotStateObserver.clear(function)
            if (!reporter.isFullyDrawnReported) {
                reporter.removeReporter()
            }
            snapshotStateObserver.clear()
            snapshotStateObserver.stop()
        }
    }

    init {
        reporter.addOnReportDrawnListener(this)
        if (!reporter.isFullyDrawnReported) {
            reporter.addReporter()
            val needsRecheck = Ref.BooleanRef()
            snapshotStateObserver.observeReads(
                scope = block,
                onValueChangedForScope = observeReporter,
                block = {
                    needsRecheck.element = block()
                }
            )
            if (needsRecheck.element) {
                snapshotStateObserver.clear(block)
                if (!reporter.isFullyDrawnReported) {
                    reporter.removeReporter()
                }
                snapshotStateObserver.clear()
                snapshotStateObserver.stop()
            }
        }
    }

    override fun invoke() {
        snapshotStateObserver.clear()
        snapshotStateObserver.stop()
    }
}
