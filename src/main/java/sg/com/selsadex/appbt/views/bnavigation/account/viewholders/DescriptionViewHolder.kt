/*
 * Shows the item's title as formatted text, so HTML tags in the title appear as styling rather
 * than literal markup.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.viewholders

import android.view.View
import androidx.core.text.HtmlCompat
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SettingItem

class DescriptionViewHolder(private val view: View) : BaseViewHolder(view) {

    override fun bind(data: SettingItem) {
        view.findViewById<GambitTextView>(R.id.txtDesc).text = HtmlCompat.fromHtml(data.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
