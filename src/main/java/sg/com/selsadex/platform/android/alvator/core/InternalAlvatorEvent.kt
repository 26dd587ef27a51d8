package sg.com.selsadex.platform.android.alvator.core

/**
 * Events that Alvator sends by itself, never the app.
 */
internal enum class InternalAlvatorEvent : Event {
    ScreenViewSessionUpdate,
}
