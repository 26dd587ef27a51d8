/*
 * Binds a text row with a title, message and subtitle, and turns taps into listener calls by view
 * id. A tap on the title or subtitle calls subscribeClicked, while the message, like any other id,
 * calls clicked, each with the holder's layoutPosition. Click listeners are set again on every
 * bind, before the texts are filled in.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.viewholders

import android.view.View
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener

open class TextViewHolder(
    private val view: View,
    private val settingsClickListener: OnSettingsClickListener? = null
) : BaseViewHolder(view), View.OnClickListener {

    override fun bind(data: SettingItem) {
        with(view) {
            findViewById<GambitTextView>(R.id.txtTitle).setOnClickListener(this@TextViewHolder)
            findViewById<GambitTextView>(R.id.txtMessage).setOnClickListener(this@TextViewHolder)
            findViewById<GambitTextView>(R.id.txtSubTitle).setOnClickListener(this@TextViewHolder)

            findViewById<GambitTextView>(R.id.txtTitle).text = data.title
            findViewById<GambitTextView>(R.id.txtMessage).text = data.message
            // Only layouts that contain txtPremiumAccessDescription apply
            // subscriberTextVisibility, used as a View visibility value, to both it and
            // txtSubTitle. Other layouts leave the subtitle's visibility unchanged.
            if (findViewById<GambitTextView>(R.id.txtPremiumAccessDescription) != null) {
                findViewById<GambitTextView>(R.id.txtSubTitle).visibility =
                    data.subscriberTextVisibility
                findViewById<GambitTextView>(R.id.txtPremiumAccessDescription).visibility =
                    data.subscriberTextVisibility
            }
            // The last row hides its divider.
            findViewById<View>(R.id.viewBottomLine).visibility =
                if (data.isLast) View.GONE else View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        val safeClickListener = settingsClickListener
        when (v.id) {
            R.id.txtSubTitle -> {
                safeClickListener?.subscribeClicked(layoutPosition)
            }
            R.id.txtTitle -> {
                safeClickListener?.subscribeClicked(layoutPosition)
            }
            else -> {
                safeClickListener?.clicked(layoutPosition)
            }
        }
    }
}
