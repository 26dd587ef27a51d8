/*
 * Binds a tappable settings row with a title, an image, an optional icon, an optional message and
 * a divider. Each optional view is shown or hidden in both branches, so a recycled row is fully
 * reset for its new item. A tap anywhere on the row reports the row's layoutPosition to the
 * listener.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.viewholders

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener

class ImageViewHolder(private val view: View, private val listener: OnSettingsClickListener? = null) : BaseViewHolder(view), View.OnClickListener {

    init {
        // The whole row is the click target, not just one of its child views.
        view.setOnClickListener(this)
    }

    override fun bind(data: SettingItem) {
        view.run {
            findViewById<GambitTextView>(R.id.txtTitle).text = data.title
            findViewById<AppCompatImageView>(R.id.imageView).setImageResource(data.resourceId)

            // The divider is hidden under the last item of a group.
            if (data.isLast) findViewById<View>(R.id.line).visibility = View.GONE else findViewById<View>(R.id.line).visibility = View.VISIBLE
            // An iconResourceId of 0 means the item has no icon.
            if (data.iconResourceId != 0) {
                findViewById<AppCompatImageView>(R.id.imageIcon).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.imageIcon).setImageResource(data.iconResourceId)
            } else {
                findViewById<AppCompatImageView>(R.id.imageIcon).visibility = View.GONE
            }
            // An empty message hides the message view instead of showing blank space.
            if (data.message.isNotEmpty()) {
                findViewById<GambitTextView>(R.id.txtMessage).text = data.message
                findViewById<GambitTextView>(R.id.txtMessage).visibility = View.VISIBLE
            } else {
                findViewById<GambitTextView>(R.id.txtMessage).visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        listener?.clicked(layoutPosition)
    }
}
