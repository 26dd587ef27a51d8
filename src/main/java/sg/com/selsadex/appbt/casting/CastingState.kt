/*
 * Lists the states casting can be in; Error carries the Throwable behind the failure.
 */
package sg.com.selsadex.appbt.casting

sealed class CastingState {

    object Loading : CastingState()

    object Connected : CastingState()

    object Disconnected : CastingState()

    class Error(val ex: Throwable) : CastingState()

    object Play : CastingState()

    object Pause : CastingState()
}
