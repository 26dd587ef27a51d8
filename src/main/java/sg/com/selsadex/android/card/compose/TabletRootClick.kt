/*
 * Click handler that forwards every call to the wrapped onRootClicked callback.
 */
package sg.com.selsadex.android.card.compose

private class TabletRootClick(
    private val onRootClicked: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onRootClicked()
    }
}
