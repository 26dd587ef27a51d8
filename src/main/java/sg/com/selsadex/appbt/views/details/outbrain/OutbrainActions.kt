/*
 * Result of a recommendations load: either the parsed list or the error.
 */
package sg.com.selsadex.appbt.views.details.outbrain

sealed class OutbrainActions {
    class Success(val list: List<OutbrainRecommended>): OutbrainActions()
    class Failure(val error: Throwable) : OutbrainActions()
}
