/*
 * Calling this action has no effect beyond returning Unit.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.screen

internal class NoOpAction5 {

    operator fun invoke() = Unit
}
