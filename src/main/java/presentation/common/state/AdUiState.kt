/*
 * Ad screen states. These nested Loading, Error and Success types are distinct from UiState's own
 * cases of the same names.
 */
package presentation.common.state

import com.valtalia.enews.model.Ad
import com.valtalia.enews.model.Issue
import java.io.File

sealed class AdUiState : UiState<AdUiState>() {
    data object Loading : AdUiState()
    data class Error(val message: String) : AdUiState()
    data class Success(
        val ad: Ad, val issue: Issue, val cutoutFile: File
    ) : AdUiState()
}
