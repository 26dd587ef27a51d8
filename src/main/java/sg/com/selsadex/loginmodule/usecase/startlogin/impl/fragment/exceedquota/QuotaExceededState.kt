/*
 * Screen flags for loading and error, both false at first.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota

data class QuotaExceededState(
    val loadingState: Boolean = false,
    val errorState: Boolean = false,
)
