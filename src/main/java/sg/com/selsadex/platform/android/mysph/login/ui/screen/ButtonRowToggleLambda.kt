/*
 * invoke forwards its Boolean and nullable Boolean to onToggle, which ignores both.
 */
package sg.com.selsadex.platform.android.mysph.login.ui.screen

internal object ButtonRowToggleLambda : Function2<Boolean, Boolean?, Unit> {
    fun onToggle(u: Boolean, v: Boolean?) {
    }

    override fun invoke(p1: Boolean, p2: Boolean?) {
        onToggle(p1, p2)
    }
}
