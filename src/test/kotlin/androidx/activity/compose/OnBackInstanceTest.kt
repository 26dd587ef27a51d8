/*
 * Checks that OnBackInstance passes each sent BackEventCompat to its handler's progress flow in
 * send order, and that close ends that flow so the code after collect runs.
 */
package androidx.activity.compose

import androidx.activity.BackEventCompat
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OnBackInstanceTest {
    @Test
    fun sentBackEventsReachOnBackInOrderAndCloseEndsItsFlow() {
        val received = mutableListOf<Float>()
        var completed = false
        runBlocking {
            // The timeout turns a flow that never ends after close into a failure instead of a
            // hung test.
            withTimeout(5_000) {
                val instance = OnBackInstance(this, true) { progress ->
                    progress.collect { received += it.progress }
                    completed = true
                }
                instance.send(BackEventCompat(10f, 20f, 0.25f, BackEventCompat.EDGE_LEFT))
                instance.send(BackEventCompat(30f, 20f, 0.5f, BackEventCompat.EDGE_LEFT))
                instance.close()
            }
        }
        assertEquals(listOf(0.25f, 0.5f), received)
        assertTrue(completed)
    }
}
