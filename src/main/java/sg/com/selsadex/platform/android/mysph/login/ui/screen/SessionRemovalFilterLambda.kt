/*
 * A predicate over a ConnectedSessionSelection that keeps only the entries that are not selected.
 */
package sg.com.selsadex.platform.android.mysph.login.ui.screen

import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.ConnectedSessionSelection

internal object SessionRemovalFilterLambda : Function1<ConnectedSessionSelection, Boolean> {
    override fun invoke(connectedSessionSelection: ConnectedSessionSelection): Boolean {
        // For example, selected=true yields false and selected=false yields true.
        return !connectedSessionSelection.selected
    }
}
