/*
 * Binds a settings row that shows a title, a subscription name, an optional icon and a divider,
 * and routes taps to the optional OnSettingsClickListener. bind stores the item so that onClick
 * can later pass its iapSubscriptionId, together with the view's context, to
 * manageSubscriptionClicked. A click on any other view id reports the holder's layoutPosition to
 * clicked.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.viewholders

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener

open class SubscriptionViewHolder(
    private val view: View,
    private val settingsClickListener: OnSettingsClickListener? = null
) : BaseViewHolder(view), View.OnClickListener {

    /**
     * Set on each bind and null until the first one, in which case onClick passes a null
     * subscription id.
     */
    private var settingItem: SettingItem? = null

    override fun bind(data: SettingItem) {
        settingItem = data
        view.findViewById<GambitTextView>(R.id.txtManageSubscription).setOnClickListener(this)
        view.findViewById<GambitTextView>(R.id.txtTitle).apply {
            text = data.title
            visibility = View.VISIBLE
        }
        view.findViewById<GambitTextView>(R.id.txtSubscriptionName).apply {
            text = data.subTitle
            visibility = View.VISIBLE
        }

        view.findViewById<View>(R.id.viewBottomLine).apply {
            // The last row of a group hides its divider.
            visibility = if (data.isLast) View.GONE else View.VISIBLE
        }

        // An iconResourceId of 0 means no icon, so the image is hidden rather than left showing an
        // icon from an earlier bind.
        if (data.iconResourceId != 0) {
            view.findViewById<AppCompatImageView>(R.id.imageIcon).apply{
                visibility = View.VISIBLE
                setImageResource(data.iconResourceId)
            }
        } else {
            view.findViewById<AppCompatImageView>(R.id.imageIcon).visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        val safeClickListener = settingsClickListener
        when (v.id) {
            R.id.txtManageSubscription -> {
                safeClickListener?.manageSubscriptionClicked(view.context, settingItem?.iapSubscriptionId)
            }
            else -> {
                safeClickListener?.clicked(layoutPosition)
            }
        }
    }
}
