/*
 * Builds the author line for the ZB format: a job title prefix followed by the group's
 * comma-separated author names, with an optional colour override. Its one static factory inflates
 * the layout without attaching it, fills both labels and returns the view for the caller to add.
 */
package sg.com.selsadex.appbt.views.details.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.AuthorGroup

/**
 * ViewHolder for Article's author's name & job title in ZB format
 */
internal class ZBAuthorNameViewHolder {
    companion object {
        fun createView(
            context: Context,
            parent: ViewGroup,
            authorGroup: AuthorGroup,
            @ColorRes authorTextColor: Int? = null,
        ): View {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_detail_author_designation, parent, false)
            view.findViewById<AppCompatTextView>(R.id.textBy)?.let {
                // A designation such as "Editor" becomes "Editor/" in front of the names; an empty
                // designation hides the prefix.
                if (authorGroup.designation.isNotEmpty()) {
                    it.text = "${authorGroup.designation}/"
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
            view.findViewById<AppCompatTextView>(R.id.articleAuthors)?.let {
                it.text = authorGroup.authorsCommaSeparated
                // authorTextColor is a colour resource id resolved through the context; when it is
                // null, the layout's own text colour stays.
                if (authorTextColor != null) {
                    it.setTextColor(ContextCompat.getColor(context, authorTextColor))
                }
            }
            return view
        }
    }
}
