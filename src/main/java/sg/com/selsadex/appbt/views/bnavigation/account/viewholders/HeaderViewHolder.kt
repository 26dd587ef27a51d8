/*
 * Shows a section title and an optional subtitle. An empty subtitle hides its view, and a
 * non-empty one sets the text and shows it again. A recycled row therefore never keeps a subtitle
 * left over from an earlier item.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SettingItem

class HeaderViewHolder(private val view: View) : BaseViewHolder(view) {

    override fun bind(data: SettingItem) {
        view.run {
            findViewById<GambitTextView>(R.id.txtTitle).text = data.title
            if (data.subTitle.isNotEmpty()) {
                findViewById<GambitTextView>(R.id.txtSubTitle).text = data.subTitle
                findViewById<GambitTextView>(R.id.txtSubTitle).visibility = View.VISIBLE
            } else {
                findViewById<GambitTextView>(R.id.txtSubTitle).visibility = View.GONE
            }
        }
    }
}
