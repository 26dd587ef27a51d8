/*
 * QueryEffect whose segment, view, session and lookalike state starts empty and is set by callers,
 * with the clock injected as a function.
 */
package com.welredor.queryengine.queries

class DefaultQueryEffect(
    private val currentTimeProvider: () -> Number
) : QueryEffect {
    override var segments: Map<String, Map<String, Boolean>> = emptyMap()
    override var segmentsArray: Map<String, List<String>> = emptyMap()
    override var currentView: String? = null
    override var currentSession: String? = null
    override var lookalikeModels: Map<String, Map<String, Map<String, Double>>> = emptyMap()
    override var setSegmentActivation: (String, String, String) -> Unit = { _, _, _ -> Unit }

    /**
     * Any Number the provider returns is converted to Long, so a Double such as 1.9 becomes 1.
     */
    override fun currentTime(): Long = currentTimeProvider().toLong()
}
