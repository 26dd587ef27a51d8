package sg.com.selsadex.appbt.domains.firebase.performance

import com.google.firebase.perf.metrics.Trace

/**
 * An event is an action that needs to be separately monitored
 */
class PerformanceEvent(_enclosingClass: String?, var enclosingFunction: String, var name: String) {
    /**
     * Set by the tracker when tracking starts; null until then.
     */
    var trace: Trace? = null
    /**
     * Stays empty when no enclosing class is given, so it is never null.
     */
    var enclosingClass = ""

    init {
        if (_enclosingClass != null) {
            this.enclosingClass = _enclosingClass

        }
    }

    fun addAttributes(key: String, value: String) {
        trace?.putAttribute(key, value)
    }

}
