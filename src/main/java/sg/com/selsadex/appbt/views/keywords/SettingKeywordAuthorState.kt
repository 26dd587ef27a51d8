/*
 * Author-settings screen state: loading, failure, or success that exposes followed and recommended
 * authors as flows plus a limit.
 */
package sg.com.selsadex.appbt.views.keywords

import kotlinx.coroutines.flow.Flow
import sg.com.selsadex.appbt.model.Author

sealed class SettingKeywordAuthorState {
    object Loading : SettingKeywordAuthorState()
    class Success(
        val followedAuthors: Flow<List<Author>>,
        val recommendAuthors: Flow<List<Author>>,
        val limit: Int
    ) : SettingKeywordAuthorState()
    class Error(val throwable: Throwable) : SettingKeywordAuthorState()
}
