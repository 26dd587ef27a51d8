/*
 * Times named events with Firebase Performance traces. Each running event is kept in a map keyed
 * by its name, so a later stop call with a different PerformanceEvent instance of the same name
 * still finds the started trace.
 */
package sg.com.selsadex.appbt.domains.firebase.performance

import com.google.firebase.perf.FirebasePerformance
import java.util.HashMap

class PerformanceTrackerImpl(val performance: FirebasePerformance) : PerformanceTracker {
    private val events: HashMap<String, PerformanceEvent> = hashMapOf()

    override fun getEventByName(name: String) = events[name]

    override fun removeEventByName(name: String) {
        events.remove(name)
    }

    override fun startTracking(event: PerformanceEvent) {
        // Restarting a running name drops the old event without stopping its trace.
        removeEventByName(event.name)

        val trackName = event.name
        // A blank name starts nothing, so stopping it later does nothing.
        if (trackName.isNotBlank()) {
            event.trace = performance.newTrace(trackName)
            events[trackName] = event
            event.trace!!.start()
        }
    }

    override fun stopTracking(event: PerformanceEvent) {
        val existedEvent = getEventByName(event.name)
        existedEvent?.let {
            // Records the stopper's class and function on the started trace.
            it.addAttributes("stopper_class", event.enclosingClass)
            it.addAttributes("stopper_function", event.enclosingFunction)
            it.trace?.stop()
            events.remove(it.name)
        }
    }

}
