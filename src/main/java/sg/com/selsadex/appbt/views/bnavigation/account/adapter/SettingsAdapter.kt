package sg.com.selsadex.appbt.views.bnavigation.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.databinding.ItemSettingsChineseLanguageSettingsBinding
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnReaderClubListener
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.appbt.views.bnavigation.account.viewholders.AppearanceViewHolder
import sg.com.selsadex.appbt.views.bnavigation.account.viewholders.BaseViewHolder
import sg.com.selsadex.appbt.views.bnavigation.account.viewholders.ChineseLanguageViewHolder
import sg.com.selsadex.appbt.views.bnavigation.account.viewholders.DescriptionViewHolder
import sg.com.selsadex.appbt.views.bnavigation.account.viewholders.HeaderViewHolder
import sg.com.selsadex.appbt.views.bnavigation.account.viewholders.ImageViewHolder
import sg.com.selsadex.appbt.views.bnavigation.account.viewholders.LineViewHolder
import sg.com.selsadex.appbt.views.bnavigation.account.viewholders.SpeechSpeedViewHolder
import sg.com.selsadex.appbt.views.bnavigation.account.viewholders.SubscriptionViewHolder
import sg.com.selsadex.appbt.views.bnavigation.account.viewholders.SwitchViewHolder
import sg.com.selsadex.appbt.views.bnavigation.account.viewholders.TextBoldViewHolder
import sg.com.selsadex.appbt.views.bnavigation.account.viewholders.TextViewHolder
import sg.com.selsadex.appbt.views.bnavigation.account.viewholders.TopLayoutViewHolder

/**
 * The rows of a settings list, one view holder per setting type; clicks go to the listener set.
 */
class SettingsAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private val items = mutableListOf<SettingItem>()
    private var listener: OnSettingsClickListener? = null
    private var readerClubListener: OnReaderClubListener? = null
    private var readerClubEnabled = false

    fun setAll(list: List<SettingItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnSettingClickListener(listener: OnSettingsClickListener) {
        this.listener = listener
        notifyDataSetChanged()
    }

    /** Whether the account header shows the reader club entry (a remote flag). */
    fun isReaderClubEnabled(enabled: Boolean) {
        readerClubEnabled = enabled
        notifyDataSetChanged()
    }

    fun setOnReaderClickListener(listener: OnReaderClubListener) {
        readerClubListener = listener
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].itemType.toInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        fun row(layout: Int): View = inflater.inflate(layout, parent, false)
        return when (SettingsType.toType(viewType)) {
            SettingsType.HEADER -> HeaderViewHolder(row(R.layout.item_settings_header))
            SettingsType.WITH_IMAGE -> ImageViewHolder(row(R.layout.item_settings_image), listener)
            SettingsType.TOGGLE -> SwitchViewHolder(row(R.layout.item_settings_switch), listener)
            SettingsType.APPEARANCE -> AppearanceViewHolder(row(R.layout.item_settings_appearance), listener)
            SettingsType.TEXT_TO_SPEECH -> SpeechSpeedViewHolder(row(R.layout.item_settings_speech_speed), listener)
            SettingsType.WITH_TEXT_BOLD -> TextBoldViewHolder(row(R.layout.item_settings_text_bold), listener)
            SettingsType.LINE -> LineViewHolder(row(R.layout.item_settings_line))
            SettingsType.DESCRIPTION, SettingsType.BULLET_LIST -> DescriptionViewHolder(row(R.layout.item_settings_desc))
            SettingsType.TOP_SETTING_LAYOUT ->
                TopLayoutViewHolder(row(R.layout.item_settings_top_layout), listener, readerClubListener, readerClubEnabled)
            SettingsType.SUBSCRIPTION -> SubscriptionViewHolder(row(R.layout.item_settings_subscription), listener)
            SettingsType.CHINESE_LANGUAGE_SETTINGS -> ChineseLanguageViewHolder(
                ItemSettingsChineseLanguageSettingsBinding.inflate(inflater, parent, false), listener
            )
            SettingsType.WITH_TEXT, SettingsType.DEFAULT -> TextViewHolder(row(R.layout.item_settings_text), listener)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(items[position])
}
