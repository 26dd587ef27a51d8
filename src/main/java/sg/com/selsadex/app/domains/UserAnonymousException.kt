/*
 * An Exception with a message that defaults to empty and an optional string resource id.
 */
package sg.com.selsadex.app.domains

import androidx.annotation.StringRes

class UserAnonymousException(
    message: String? = "",
    @StringRes val stringResource: Int? = null
) : Exception(message)
