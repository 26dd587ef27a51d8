/*
 * Inflates the kicker row without attaching it to the parent and puts the given text in its label;
 * the caller must add the returned view itself.
 */
package sg.com.selsadex.app.views.details.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import sg.com.selsadex.app.R

class ArticleKickerViewHolder {

    companion object {

        fun createView(
            context: Context,
            parent: ViewGroup,
            articleKicker: String
        ): View {
            val rootView = LayoutInflater.from(context)
                .inflate(R.layout.item_detail_kicker, parent, false)
            val textView = rootView.findViewById<AppCompatTextView>(R.id.kickerLabel)
            // A missing kickerLabel id is skipped silently rather than failing.
            textView?.text = articleKicker
            return rootView
        }
    }
}
