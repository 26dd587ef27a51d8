/*
 * Binds a text settings row and routes taps on its parts to an optional listener by view id. Each
 * bind() registers the holder as click listener on the title, message and subtitle, then fills the
 * text and visibilities. Taps on the subtitle or title go to subscribeClicked, and any other tap
 * goes to clicked, each with the row's layoutPosition.
 */
package sg.com.selsadex.app.views.bnavigation.account.viewholders

import android.view.View
import sg.com.selsadex.app.R
import sg.com.selsadex.app.databinding.ItemSettingsTextBinding
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.appbt.views.bnavigation.account.viewholders.BaseViewHolder

open class TextViewHolder(
    val binding: ItemSettingsTextBinding,
    val settingsClickListener: OnSettingsClickListener? = null
) : BaseViewHolder(binding.root), View.OnClickListener {
    override fun bind(data: SettingItem) {
        binding.run {
            txtTitle.setOnClickListener(this@TextViewHolder)
            txtMessage.setOnClickListener(this@TextViewHolder)
            txtSubTitle.setOnClickListener(this@TextViewHolder)
            txtTitle.text = data.title
            txtMessage.text = data.message
            // subscriberTextVisibility goes straight into setVisibility for both the subtitle and
            // the premium description, so it must be View.VISIBLE, INVISIBLE or GONE.
            txtSubTitle.visibility = data.subscriberTextVisibility
            txtPremiumAccessDescription.visibility = data.subscriberTextVisibility
            viewBottomLine.visibility = if (data.isLast) View.GONE else View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.txtSubTitle -> {
                settingsClickListener?.subscribeClicked(layoutPosition)
            }

            R.id.txtTitle -> {
                settingsClickListener?.subscribeClicked(layoutPosition)
            }

            else -> {
                settingsClickListener?.clicked(layoutPosition)
            }
        }

    }
}
