/*
 * Wraps an inflated comma separator view placed between author names. The companion factory
 * inflates the separator layout without attaching it to the parent, and the view property hands
 * that root back for the caller to add.
 */
package sg.com.selsadex.appbt.views.details.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.appbt.R

/**
 * ViewHolder for Article's author's name separator
 */
internal class AuthorNameSeparatorCommaViewHolder(private val rootView: View) {
    companion object {
        fun inflate(context: Context, parent: ViewGroup): AuthorNameSeparatorCommaViewHolder {
            return AuthorNameSeparatorCommaViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_detail_author_name_separator_comma, parent, false)
            )
        }
    }

    val view: View get() = rootView
}
