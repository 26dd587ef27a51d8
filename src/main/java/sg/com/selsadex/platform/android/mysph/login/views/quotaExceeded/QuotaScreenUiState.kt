/*
 * Models every state of the quota-exceeded screen as one sealed hierarchy, so a `when` over it
 * must handle each case; only Loaded, Error and Success carry a payload.
 */
package sg.com.selsadex.platform.android.mysph.login.views.quotaExceeded

import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginData
import sg.com.selsadex.platform.android.mysph.login.backend.data.QuotaExceededData

sealed class QuotaScreenUiState {
    data object Initial : QuotaScreenUiState() {
        override fun toString(): String {
            return "Initial"
        }
    }

    data object Loading : QuotaScreenUiState() {
        override fun toString(): String {
            return "Loading"
        }
    }

    /**
     * The stateless cases are objects, so one shared instance stands for each of them.
     */
    data class Loaded(val data: QuotaExceededData) : QuotaScreenUiState()

    data class Error(val message: String) : QuotaScreenUiState()

    data object Cancelled : QuotaScreenUiState() {
        override fun toString(): String {
            return "Cancelled"
        }
    }

    data class Success(val loginData: LoginData) : QuotaScreenUiState()
}
