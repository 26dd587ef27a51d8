/*
 * Invoking this class runs no code and just returns Unit.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.screen

internal class NoOpAction7 {

    operator fun invoke() = Unit
}
