/*
 * An instance can be called like a function and does nothing.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.screen

internal class NoOpAction6 {

    operator fun invoke() = Unit
}
