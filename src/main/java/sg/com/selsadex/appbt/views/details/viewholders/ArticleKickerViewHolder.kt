/*
 * Builds a standalone kicker label view for an article detail screen. Its one static factory
 * inflates the kicker layout against the given parent without attaching it, then writes the kicker
 * string into the label.
 */
package sg.com.selsadex.appbt.views.details.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import sg.com.selsadex.appbt.R

/**
 * ViewHolder for Article's kicker label
 */
internal class ArticleKickerViewHolder {
    companion object {
        fun createView(
            context: Context,
            parent: ViewGroup,
            articleKicker: String,
        ): View {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_detail_kicker, parent, false)
            view.findViewById<AppCompatTextView>(R.id.kickerLabel)?.text = articleKicker
            return view
        }
    }
}
