/*
 * Function object that forwards each invocation to the supplied start callback.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

class StartClickAction(
    private val onClickStart: () -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        onClickStart()
    }
}
