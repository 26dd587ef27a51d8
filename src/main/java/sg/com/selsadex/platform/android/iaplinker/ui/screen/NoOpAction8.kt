/*
 * Calling an instance has no side effects and returns Unit.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.screen

internal class NoOpAction8 {

    operator fun invoke() = Unit
}
