/*
 * Function object whose invoke forwards straight to the wrapped bookmark callback.
 */
package sg.com.selsadex.android.card.compose

internal class ContentContainerBookmarkClick(private val onBookmarkClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBookmarkClick()
    }
}
