/*
 * A shared no-argument callback whose invoke returns Unit with no effect.
 */
package sg.com.selsadex.platform.android.mysph.login.ui.screen

internal object QuotaExceededFullViewClickLambda3 : () -> Unit {
    override fun invoke() {}
}
