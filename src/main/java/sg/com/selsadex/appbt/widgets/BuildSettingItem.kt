/*
 * Chooses which settings row to draw for one SettingItem by its itemType, and wires that row's
 * user actions back to the shared OnSettingsClickListener, keyed by the item's position in the
 * list. Header and line rows take no callbacks; clickable, toggle and appearance rows report the
 * position along with any new value, and the subscription row passes the current Context with the
 * item's subscription id. Any type without its own branch is drawn as a plain text row.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import java.util.Locale

import sg.com.selsadex.app.widgets.ChineseLanguageSettings
import sg.com.selsadex.app.widgets.HeaderItem
import sg.com.selsadex.app.widgets.Line
import sg.com.selsadex.app.widgets.Subscription
import sg.com.selsadex.app.widgets.ToggleItem
import sg.com.selsadex.app.widgets.TopLayout
import sg.com.selsadex.app.widgets.WithImageItem
import sg.com.selsadex.app.widgets.WithTextItem
import sg.com.selsadex.appbt.domains.enums.ChineseLanguageOption
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnReaderClubListener
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener

@Composable
fun BuildSettingItem(
    item: SettingItem, position: Int,
    listener: OnSettingsClickListener,
    enableReaderClub: Boolean,
    onReaderClickListener: OnReaderClubListener?
) {
    when (item.itemType) {
            SettingsType.HEADER -> {HeaderItem(item)}
            SettingsType.LINE -> {Line()}
            SettingsType.WITH_IMAGE -> {
                WithImageItem(
                    data = item,
                    onClick = { listener.clicked(position) }
                )
            }

            SettingsType.TOGGLE -> {
                ToggleItem(
                    data = item,
                    onValueChanged = { listener.switch(position, it)})
            }

            SettingsType.TOP_SETTING_LAYOUT -> {
                // TopLayout receives the whole listener, the position and the nullable reader club
                // listener instead of a single callback.
                TopLayout(
                    data = item, settingsClickListener = listener, position = position,
                    onReaderClickListener = onReaderClickListener
                )
            }

            SettingsType.SUBSCRIPTION -> {
                // The Context is read here during composition because a composition local can't be
                // read inside the click lambda, which only captures it.
                val context = LocalContext.current
                Subscription(
                    data = item, onClick = { listener.manageSubscriptionClicked(
                        context,item.iapSubscriptionId
                    )
                })
            }

            // Toggle and slider changes go out with the same position, so the listener tells them
            // apart by method, switch versus progressUpdate.
            SettingsType.APPEARANCE ->{
                Appearance(item = item,
                    onToggleClick = { listener.switch(position, it) },
                    onProgressUpdate = { progress -> listener.progressUpdate(position,progress) })
            }

            SettingsType.CHINESE_LANGUAGE_SETTINGS -> {
                // Only the two listed options change the locale; any other option is ignored.
                ChineseLanguageSettings(item = item, onLanguageOptionChanged = {
                    when(it){
                        ChineseLanguageOption.SIMPLIFIED_CHINESE ->listener.localeChanged(Locale.ENGLISH)
                        ChineseLanguageOption.TRADITIONAL_CHINESE->listener.localeChanged(Locale.TRADITIONAL_CHINESE)
                        else-> Unit
                    }
                 })
            }
            else -> { (WithTextItem(
                data = item,
                onClick = { listener.clicked(position) }
                ))
            }
        }
}
