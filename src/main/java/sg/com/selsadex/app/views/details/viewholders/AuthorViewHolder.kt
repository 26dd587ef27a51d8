/*
 * Supplies a factory that inflates the author card layout unattached and wraps it in a holder
 * whose binding and click routing come entirely from BaseAuthorViewHolder.
 */
package sg.com.selsadex.app.views.details.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.details.listeners.AuthorClickListener

class AuthorViewHolder(view: View, listener: AuthorClickListener) :
    BaseAuthorViewHolder(view, listener) {

    companion object {
        /**
         * This uses the same layout as BaseAuthorViewHolder.inflate, but it returns the subclass.
         */
        fun inflate(context: Context, parent: ViewGroup, listener: AuthorClickListener) =
            AuthorViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_detail_author, parent, false),
                listener
            )
    }
}
