/*
 * Accepts a list of any element type and returns Unit, leaving it untouched.
 */
package sg.com.selsadex.platform.android.mysph.login.ui.screen

internal object QuotaExceededFullViewListLambda : Function1<List<*>, Unit> {
    override fun invoke(it: List<*>) {}
}
