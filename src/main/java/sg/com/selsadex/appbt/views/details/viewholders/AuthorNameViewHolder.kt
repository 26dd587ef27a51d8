package sg.com.selsadex.appbt.views.details.viewholders

import android.view.View
import sg.com.selsadex.appbt.views.details.listeners.AuthorClickListener

/**
 * ViewHolder for Article's author's name
 */
internal class AuthorNameViewHolder(
    view: View,
    val listener: AuthorClickListener
) : BaseAuthorNameViewHolder(view, listener)
