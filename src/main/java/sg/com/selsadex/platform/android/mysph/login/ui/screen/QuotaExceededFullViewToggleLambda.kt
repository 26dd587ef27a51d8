/*
 * invoke passes its Boolean and nullable Boolean to onToggle, whose body leaves both unused.
 */
package sg.com.selsadex.platform.android.mysph.login.ui.screen

internal object QuotaExceededFullViewToggleLambda : Function2<Boolean, Boolean?, Unit> {
    fun onToggle(u: Boolean, v: Boolean?) {
    }

    override fun invoke(p1: Boolean, p2: Boolean?) {
        onToggle(p1, p2)
    }
}
