/*
 * Three fixed singleton states, so a when over them can be exhaustive.
 */
package sg.com.selsadex.app.views.details.compose

/**
 * States a button can be in.
 */
sealed interface ButtonState {
    data object Enabled : ButtonState
    data object Checked : ButtonState
    data object Disabled : ButtonState
}
