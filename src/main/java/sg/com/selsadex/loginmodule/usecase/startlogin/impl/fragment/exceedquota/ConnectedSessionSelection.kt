/*
 * Pairs a connected session with a selection flag that starts unselected.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota

import sg.com.selsadex.network.model.login.ConnectedSession

internal data class ConnectedSessionSelection(
    val connectedSession: ConnectedSession,
    val selected: Boolean = false
)
