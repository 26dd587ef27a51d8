/*
 * Function object whose invoke forwards straight to the wrapped share callback.
 */
package sg.com.selsadex.android.card.compose

internal class ContentContainerShareClick(private val onShareClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onShareClick()
    }
}
