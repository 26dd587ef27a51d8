/*
 * Adds a reader club section to the shared top settings layout and shows or hides it by the
 * constructor flag. When the section is enabled, bind() shows the compose host and its template
 * and sets content built from this holder. When it is disabled, both are hidden.
 */
package sg.com.selsadex.app.views.bnavigation.account.viewholders

import android.view.View
import androidx.compose.runtime.currentComposer
import callbacks2.TopLayoutComposeContent
import sg.com.selsadex.app.databinding.ItemSettingsTopLayoutBinding
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnReaderClubListener
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener

class TopLayoutViewHolder(
    private val binding: ItemSettingsTopLayoutBinding,
    settingsClickListener: OnSettingsClickListener?,
    val readerClubListener: OnReaderClubListener?,
    val readerClubEnabled: Boolean
) : BaseTopLayoutViewHolder(binding, settingsClickListener) {

    override fun bind(data: SettingItem) {
        if (readerClubEnabled) {
            binding.viewReaderClubCompose.visibility = View.VISIBLE
            binding.layoutReaderClubTemplate.visibility = View.VISIBLE
            // setContent runs again on each bind, replacing any content set for a previous item.
            binding.viewReaderClubCompose.setContent(
                content = { TopLayoutComposeContent(this, 2).invoke(currentComposer, 0) }
            )
        } else {
            binding.viewReaderClubCompose.visibility = View.GONE
            binding.layoutReaderClubTemplate.visibility = View.GONE
        }
        // The base bind runs in both branches and only after the reader club views are set.
        super.bind(data)
    }
}
