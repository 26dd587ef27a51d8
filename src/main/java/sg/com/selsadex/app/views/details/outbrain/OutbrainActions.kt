/*
 * Result of loading Outbrain recommendations, holding either the recommended list or the error.
 */
package sg.com.selsadex.app.views.details.outbrain

sealed class OutbrainActions {

    class Success(
        val list: List<OutbrainRecommended>
    ) : OutbrainActions()

    class Failure(
        val error: Throwable
    ): OutbrainActions()
}
