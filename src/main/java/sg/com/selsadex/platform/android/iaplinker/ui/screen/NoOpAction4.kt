/*
 * Invoking an instance does nothing and simply returns Unit to the caller.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.screen

internal class NoOpAction4 {

    operator fun invoke() = Unit
}
