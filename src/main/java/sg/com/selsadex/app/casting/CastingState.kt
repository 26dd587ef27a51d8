/*
 * A closed set of casting states: connection status, an error that carries its cause, and playback
 * phases.
 */
package sg.com.selsadex.app.casting

sealed class CastingState {
    object Disconnected : CastingState()
    object Connected : CastingState()
    class Error(val ex: Throwable) : CastingState()
    object Loading: CastingState()
    object Play : CastingState()
    object Pause: CastingState()
}
