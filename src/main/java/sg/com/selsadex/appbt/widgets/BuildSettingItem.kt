package sg.com.selsadex.appbt.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import java.util.Locale

import sg.com.selsadex.appbt.domains.enums.ChineseLanguageOption
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnReaderClubListener
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener

/**
 * Chooses the row composable from itemType. Click callbacks pass position back so the listener
 * knows which row fired.
 */
@Composable
fun BuildSettingItem(
    item: SettingItem, position: Int,
    listener: OnSettingsClickListener,
    enableReaderClub: Boolean,
    onReaderClickListener: OnReaderClubListener?
) {
    // Types not listed fall through to a plain text row.
    when (item.itemType) {
            SettingsType.HEADER -> {HeaderItem(item)}
            SettingsType.LINE -> {Line()}
            SettingsType.WITH_IMAGE -> {
                WithImageItem(
                    item = item,
                    onItemClick = { listener.clicked(position) }
                )
            }

            SettingsType.TOGGLE -> {
                // The new toggle state is reported with the row position.
                ToggleItem(
                    item = item,
                    onToggleClick = { listener.switch_(position, it)})
            }

            SettingsType.TOP_SETTING_LAYOUT -> {
                TopLayout(
                    item = item, listener = listener, position = position,
                    onReaderClickListener = onReaderClickListener
                )
            }

            SettingsType.SUBSCRIPTION -> {
                // The context is read during composition, because a composition local cannot be
                // read inside the click lambda. The lambda captures it.
                val context = LocalContext.current
                Subscription(
                    item = item, onItemClick = { listener.manageSubscriptionClicked(
                        context,item.iapSubscriptionId
                    )
                })
            }

            SettingsType.APPEARANCE ->{
                Appearance(item = item,
                    onToggleClick = { listener.switch_(position, it) },
                    onProgressUpdate = { progress -> listener.progressUpdate(position,progress) })
            }

            SettingsType.CHINESE_LANGUAGE_SETTINGS -> {
                // Only the two listed options change the locale, and any other option is ignored.
                ChineseLanguageSettings(item = item, onItemClick = {
                    when(it){
                        ChineseLanguageOption.SIMPLIFIED_CHINESE ->listener.localeChanged(Locale.ENGLISH)
                        ChineseLanguageOption.TRADITIONAL_CHINESE->listener.localeChanged(Locale.TRADITIONAL_CHINESE)
                        else-> Unit
                    }
                 })
            }
            else -> { (WithTextItem(
                item = item,
                onItemClick = { listener.clicked(position) }
                ))
            }
        }
}
