/*
 * Concrete name-chip holder; all binding and click handling come from BaseAuthorNameViewHolder.
 */
package sg.com.selsadex.app.views.details.viewholders

import android.view.View
import sg.com.selsadex.app.views.details.listeners.AuthorClickListener

class AuthorNameViewHolder(view: View, val listener: AuthorClickListener) :
    BaseAuthorNameViewHolder(view, listener)
