package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.ui.graphics.Color
import sg.com.selsadex.platform.android.epaper.ui.theme.grey60
import sg.com.selsadex.platform.android.epaper.ui.theme.red10
import sg.com.selsadex.platform.android.epaper.ui.theme.red80
import sg.com.selsadex.platform.android.epaper.ui.theme.white40
import sg.com.selsadex.platform.android.epaper.ui.theme.white50

/**
 * A data class representing the colors of the tab row of EPaperTabs
 *
 * @property activeTabTextColorLight Color of the active tab text in light mode
 * @property activeTabTextColorDark Color of the active tab text in dark mode
 * @property inactiveTabTextColorLight Color of the inactive tab text in light mode
 * @property inactiveTabTextColorDark Color of the inactive tab text in dark mode
 * @property activeTabUnderlineColorLight Color of the active tab underline in light mode
 * @property activeTabUnderlineColorDark Color of the active tab underline in dark mode
 * @property inactiveTabUnderlineColorLight Color of the inactive tab underline in light mode
 * @property inactiveTabUnderlineColorDark Color of the inactive tab underline in dark mode
 * @property backgroundColorLight Color of the background in light mode
 * @property backgroundColorDark Color of the background in dark mode
 */
data class EPaperTabsColors(
    val activeTabTextColorLight: Color = grey60,
    val activeTabTextColorDark: Color = white50,
    val inactiveTabTextColorLight: Color = grey60,
    val inactiveTabTextColorDark: Color = white50,
    val activeTabUnderlineColorLight: Color = red80,
    val activeTabUnderlineColorDark: Color = red10,
    val inactiveTabUnderlineColorLight: Color = white40,
    val inactiveTabUnderlineColorDark: Color = white40,
    val backgroundColorLight: Color = Color.White,
    val backgroundColorDark: Color = Color.Black,
)
