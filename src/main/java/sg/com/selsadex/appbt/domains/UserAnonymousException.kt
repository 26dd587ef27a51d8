/*
 * Exception carrying a message, empty by default, and an optional Android string resource id.
 */
package sg.com.selsadex.appbt.domains

import androidx.annotation.StringRes

class UserAnonymousException(
    message: String? = "",
    @StringRes val stringResource: Int? = null,
) : Exception(message)
