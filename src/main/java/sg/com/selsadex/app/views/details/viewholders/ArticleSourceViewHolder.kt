/*
 * Inflates the source row unattached, optionally shows its divider, and sets the source text; the
 * caller adds the returned view to a parent.
 */
package sg.com.selsadex.app.views.details.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import sg.com.selsadex.app.R

class ArticleSourceViewHolder {

    companion object {

        fun createView(
            context: Context,
            parent: ViewGroup,
            showDivider: Boolean,
            source: String
        ): View {
            val rootView = LayoutInflater.from(context)
                .inflate(R.layout.item_article_detail_source, parent, false)
            // Only ever makes the divider visible; when false, the divider keeps whatever
            // visibility the layout defines, since nothing here hides it.
            if (showDivider) {
                rootView.findViewById<AppCompatTextView>(R.id.textDivider)?.visibility = View.VISIBLE
            }
            rootView.findViewById<AppCompatTextView>(R.id.textSource)?.text = source
            return rootView
        }
    }
}
