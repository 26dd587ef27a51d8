package sg.com.selsadex.app.views.compose

import androidx.annotation.DrawableRes

/** What the login dialog asks the reader to log in for; LoginDialogCompose picks its image and texts by it. */
enum class LoginDialogType { Gift, Bookmark, EPaper, Default }

/** The image and the three texts that LoginDialogCompose resolves for a [LoginDialogType]. */
internal data class LoginDialogArgs(
    @DrawableRes val imageRes: Int,
    val title: String,
    val loginText: String,
    val subscribeText: String,
)
