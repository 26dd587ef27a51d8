/*
 * Adapts a no-argument callback into a Boolean listener; the checked value is dropped and only the
 * wrapped callback runs.
 */
package sg.com.selsadex.platform.android.mysph.login.ui.screen

private class RowItemCheckedChangeLambda(private val onCheckedChange: () -> Unit) :
    Function1<Boolean, Unit> {
    fun onCheckedChanged(checked: Boolean) {
        onCheckedChange()
    }

    override fun invoke(p1: Boolean) {
        onCheckedChanged(p1)
    }
}
