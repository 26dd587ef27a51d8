/*
 * Author card holder that adds only a factory. The factory inflates the author layout without
 * attaching it and pairs it with the click listener, so binding and click routing come from
 * BaseAuthorViewHolder.
 */
package sg.com.selsadex.appbt.views.details.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.details.listeners.AuthorClickListener

/**
 * ViewHolder for Article's author
 */
internal class AuthorViewHolder(
    view: View,
    listener: AuthorClickListener
) : BaseAuthorViewHolder(view, listener) {
    companion object {
        fun inflate(
            context: Context,
            parent: ViewGroup,
            listener: AuthorClickListener
        ): AuthorViewHolder {
            return AuthorViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_detail_author, parent, false),
                listener
            )
        }
    }
}
