/*
 * Builds the source label view for an article detail screen. Its one static factory inflates the
 * layout against the parent without attaching it, can reveal a divider, and sets the source text.
 */
package sg.com.selsadex.appbt.views.details.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import sg.com.selsadex.appbt.R

/**
 * ViewHolder for Article's source label
 */
internal class ArticleSourceViewHolder {
    companion object {
        fun createView(
            context: Context,
            parent: ViewGroup,
            showDivider: Boolean,
            source: String,
        ): View {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_article_detail_source, parent, false)
            // The divider is only ever made visible here; when showDivider is false it keeps
            // whatever visibility the layout declares.
            if (showDivider) {
                view.findViewById<AppCompatTextView>(R.id.textDivider)?.visibility = View.VISIBLE
            }
            view.findViewById<AppCompatTextView>(R.id.textSource)?.text = source
            return view
        }
    }
}
