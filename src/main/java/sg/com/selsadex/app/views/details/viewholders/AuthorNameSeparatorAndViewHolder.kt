/*
 * Wraps an unattached inflation of the author-name "and" separator layout; the holder binds no
 * data and only exposes the view for the caller to attach.
 */
package sg.com.selsadex.app.views.details.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.app.R

class AuthorNameSeparatorAndViewHolder(
    val view: View
) {
    companion object {
        fun inflate(context: Context, parent: ViewGroup) = AuthorNameSeparatorAndViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_detail_author_name_separator_and,
                parent,
                false
            )
        )
    }
}
