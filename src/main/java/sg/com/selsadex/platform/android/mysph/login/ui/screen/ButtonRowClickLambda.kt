/*
 * A shared no-argument callback whose invoke returns Unit with no effect.
 */
package sg.com.selsadex.platform.android.mysph.login.ui.screen

internal object ButtonRowClickLambda : () -> Unit {
    override fun invoke() {}
}
