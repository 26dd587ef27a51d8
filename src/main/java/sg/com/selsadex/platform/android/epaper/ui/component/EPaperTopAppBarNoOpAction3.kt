/*
 * Declares a private function object whose invocation does nothing.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

private object EPaperTopAppBarNoOpAction3 : () -> Unit {
    override fun invoke() = Unit
}
