/*
 * Calling an instance, as in action(), does nothing and returns Unit.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.screen

internal class NoOpAction3 {

    operator fun invoke() = Unit
}
