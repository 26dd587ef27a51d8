/*
 * Function object whose invoke forwards straight to the wrapped category callback.
 */
package sg.com.selsadex.android.card.compose

internal class ContentContainerCategoryClick(private val onCategoryClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCategoryClick()
    }
}
