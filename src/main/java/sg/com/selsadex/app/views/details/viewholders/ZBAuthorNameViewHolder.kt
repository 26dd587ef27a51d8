/*
 * Builds an unattached author row from an AuthorGroup. The designation, if present, is shown ahead
 * of the names with a trailing slash. The comma-joined author names fill the second label, and
 * their text color can be overridden.
 */
package sg.com.selsadex.app.views.details.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import sg.com.selsadex.app.R
import sg.com.selsadex.platformdata.models.articles.AuthorGroup

class ZBAuthorNameViewHolder {

    companion object {
        fun createView(
            context: Context,
            parent: ViewGroup,
            authorGroup: AuthorGroup,
            @ColorRes authorTextColor: Int? = null
        ): View {
            val rootView = LayoutInflater.from(context)
                .inflate(R.layout.item_detail_author_designation, parent, false)
            rootView.findViewById<AppCompatTextView>(R.id.textBy)?.let {
                // For example, a designation of "Editor" shows "Editor/"; an empty designation
                // hides the label with GONE, so it takes no space.
                if (authorGroup.designation.isNotEmpty()) {
                    it.text = "${authorGroup.designation}/"
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
            rootView.findViewById<AppCompatTextView>(R.id.articleAuthors)?.let {
                it.text = authorGroup.authorsCommaSeparated
                // authorTextColor is a color resource id, resolved through ContextCompat for the
                // given context; null keeps the layout's default text color.
                authorTextColor?.let { color ->
                    it.setTextColor(ContextCompat.getColor(context, color))
                }
            }
            return rootView
        }
    }
}
