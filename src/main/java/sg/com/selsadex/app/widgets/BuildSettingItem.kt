/*
 * Picks the row composable for a SettingItem from its itemType and routes that row's events to
 * OnSettingsClickListener. Clicks and toggles carry the row index. Subscription, font size and
 * language rows call dedicated listener methods instead. Any type not matched falls through to a
 * plain text row.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import java.util.Locale
import sg.com.selsadex.appbt.domains.enums.ChineseLanguageOption
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.views.bnavigation.account.GamificationUiState
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnReaderClubListener
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.app.widgets.setting.SettingHeaderItem
import sg.com.selsadex.app.widgets.setting.SettingItemDescription
import sg.com.selsadex.app.widgets.setting.SettingItemWithImage
import sg.com.selsadex.app.widgets.setting.SettingItemWithText
import sg.com.selsadex.app.widgets.setting.SettingItemWithToggle
import sg.com.selsadex.app.widgets.setting.SettingSectionDivider
import sg.com.selsadex.app.widgets.setting.SettingTopLayout
import sg.com.selsadex.theme.AppTheme

@Composable
fun BuildSettingItem(
	item: SettingItem,
	index: Int,
	listener: OnSettingsClickListener,
	enabled: Boolean,
	readerClubListener: OnReaderClubListener?,
	modifier: Modifier = Modifier,
	gamificationUiState: GamificationUiState? = null
) {
	// Each branch emits exactly one row. HEADER, LINE, DESCRIPTION and BULLET_LIST rows get no
	// listener.
	when (item.itemType) {
		SettingsType.HEADER -> SettingHeaderItem(item)
		SettingsType.LINE -> SettingSectionDivider()
		SettingsType.DESCRIPTION -> SettingItemDescription(item)
		// Bullet lists reuse the description row, with a fresh Modifier and the third argument set
		// to true.
		SettingsType.BULLET_LIST -> SettingItemDescription(item, Modifier, true)
		SettingsType.WITH_IMAGE -> SettingItemWithImage(item, { listener.clicked(index) })
		// The toggle reports its new checked value together with the index.
		SettingsType.TOGGLE -> SettingItemWithToggle(item) { listener.switch(index, it) }
		// The top layout receives the listener and index directly, plus the reader club listener
		// and gamification state, either of which may be null.
		SettingsType.TOP_SETTING_LAYOUT -> SettingTopLayout(item, listener, index, Modifier, readerClubListener, gamificationUiState)
		SettingsType.SUBSCRIPTION -> {
			// The context is read during composition because the click lambda runs outside it. The
			// lambda captures it and passes it to manageSubscriptionClicked with the item's
			// subscription id.
			val context = LocalContext.current
			SubscriptionSetting(item, { listener.manageSubscriptionClicked(context, item.iapSubscriptionId) })
		}
		SettingsType.APPEARANCE -> {
			val padding = dimensionResource(R.dimen.font_size_adjustment_padding_start_end)
			// currentIndex is seeded once from item.selectedIndex and is kept across
			// recompositions. It is updated before the listener is notified, so the slider moves
			// without waiting for a new item.
			var currentIndex by remember { mutableIntStateOf(item.selectedIndex) }
			FontSizeAdjustment(
				fontSize = currentIndex,
				modifier = Modifier
					.background(AppTheme.colors.zaobao.backgroundPrimary)
					.padding(start = padding, top = 40.dp, end = padding, bottom = 16.dp),
				isSliderEnabled = true,
				onFontSizeChange = { newIndex ->
					currentIndex = newIndex
					listener.onFontSizeClick(newIndex)
				}
			)
		}
		// The language choice reports the chosen locale, without a row index.
		SettingsType.CHINESE_LANGUAGE_SETTINGS -> ChineseLanguageSettings(item, { listener.localeChanged(if (it == ChineseLanguageOption.TRADITIONAL_CHINESE) Locale.TRADITIONAL_CHINESE else Locale.SIMPLIFIED_CHINESE) })
		else -> SettingItemWithText(item, { listener.clicked(index) })
	}
}
